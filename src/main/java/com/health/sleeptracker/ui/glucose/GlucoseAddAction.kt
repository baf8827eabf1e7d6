/*
 * Runs GlucoseAddActivity's click handlers and dialog results from one Function1 class, with the
 * branch fixed by the selector given at construction. Several branches open dialogs whose results
 * come back into a new instance of this class or of GlucoseAddCallback; for example, selector 5
 * opens a date-time picker whose confirmed value re-enters as selector 3. The unit branches, 1 and
 * 4, write the chosen unit to BloodGlucoseData, CacheControl and persistent storage before they
 * refresh the activity. The argument's type depends on the branch: an OnBackPressedCallback, a
 * View or a Long timestamp.
 */
package com.health.sleeptracker.ui.glucose

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.room.support.UiCallbackFunction
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.dp.table.DaoDispatchLambda
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.dialog.TextPickerDialog
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import java.util.Calendar
import java.util.Date

/**
 * The selector never changes after construction, and any value outside 0 to 8 falls to the
 * delete-confirmation branch.
 */
class GlucoseAddAction(private val activity: GlucoseAddActivity, private val selector: Int): Function1<Any?, Any> {
    /**
     * Always returns Unit; each branch casts the argument, so a caller passing the wrong type gets
     * a ClassCastException.
     */
    override fun invoke(i: Any?): Any {
        when (selector) {
            0 -> {
                val callback = i as OnBackPressedCallback
                val dialog = CommonTipsDialog(activity.getString(2130773014),
                    activity.getString(2130773013))
                // Confirm goes to GlucoseAddCallback selector 0, which reports the back event and
                // then finishes the activity through selector 1.
                dialog.setConfirmButton(activity.getString(2130773012), GlucoseAddCallback(activity, selector = 0))
                dialog.setCancelButton(activity.getString(2130773011), BMILazyFactory(3))
                dialog.showDialog(activity.supportFragmentManager)
            }
            1 -> {
                val mgView = i as View
                // The unit is written to three places so the in-memory unit, the cached id and the
                // stored id agree; id 1 pairs with MG_DL here and id 2 with MMOL_L in selector 4.
                BloodGlucoseData.unit = BloodGlucoseData.Unit.MG_DL
                CacheControl.bloodGlucoseUnitId = 1
                MMKVUtils.putInt(1, "KEY_BLOOD_GLUCOSE_UNIT_ID", false)
                activity.refreshUnitViews()
                activity.refreshDelayed(10L)
            }
            2 -> {
                // Receives the birth date in millis confirmed in the date dialog that selector 6
                // opens.
                val i = i as Long
                CacheControl.birthTime = i
                // The age is read only after birthTime has been cached, so the title shows the
                // value obtained after the update.
                activity.binding.titleText.text = UserInfoManager.getUserAge().toString()
            }
            3 -> {
                val i = i as Long
                // Only edit mode reports this event; add mode updates the time without reporting
                // it.
                if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BS_EditePage_SelectTime_Save_Click")
                }
                // The label and the entity's addTime get the same millis; when entity is null,
                // only the label changes.
                activity.binding.timeValueText.text = DateFormatUtil.formatDateTimeFromDate(Date(i))
                activity.entity?.addTime = i
            }
            4 -> {
                val mmolView = i as View
                BloodGlucoseData.unit = BloodGlucoseData.Unit.MMOL_L
                CacheControl.bloodGlucoseUnitId = 2
                MMKVUtils.putInt(2, "KEY_BLOOD_GLUCOSE_UNIT_ID", false)
                activity.refreshUnitViews()
                activity.refreshDelayed(10L)
            }
            5 -> {
                val function2 = i as View
                if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BS_EditePage_SelectTime_Show")
                }
                val currentTime = System.currentTimeMillis()
                // The picker starts at the current time rather than at the entity's addTime, and
                // selector 3 handles its confirmation.
                DateTimeDialog(time = currentTime, type = DateTimeDialog.Type.DateHM, onConfirm = GlucoseAddAction(activity, 3))
                    .show(activity.supportFragmentManager, "DateTimeDialog")
            }
            6 -> {
                val function1 = i as View
                // Uses the cached birth time unless it is 0; in that case it subtracts the user's
                // age in years from now, so an age of 30 gives today's date 30 years back.
                val prevTime = CacheControl.birthTime.takeIf { it != 0L } ?: Calendar.getInstance().apply {
                    add(Calendar.YEAR, -1 * UserInfoManager.getUserAge())
                }.timeInMillis
                DateTimeDialog(time = prevTime, type = DateTimeDialog.Type.Date, onConfirm = GlucoseAddAction(activity, selector = 2)).
                show(activity.supportFragmentManager, "DateTimeDialog")
            }
            7 -> {
                val function0 = i as View
                val mMmolData = arrayListOf(
                    activity.getString(2130773040),
                    activity.getString(2130773233),
                )
                // Male preselects index 0 and every other value index 1, so the order of the two
                // strings above must follow that mapping.
                val pickPosition = if(UserInfoManager.getGender() == UserInfoManager.Gender.Male) 0 else 1
                TextPickerDialog(pickPosition, mMmolData, DaoDispatchLambda(activity, mMmolData, 25)).show(activity.supportFragmentManager, "TextPickerDialog")
            }
            8 -> {
                val function1 = i as View
                val statuses = BloodGlucoseData.Status.values()
                val strings = statuses.map { activity.getString(it.titleId) }
                // The entity's current status is preselected by ordinal, and the entity must be
                // non-null or !! throws; statuses and strings share indexes and are both passed to
                // the pick handler.
                TextPickerDialog(BloodGlucoseData.getStatus(activity.entity!!.statusId).ordinal,
                    ArrayList(strings),
                    onPicked = { index -> UiCallbackFunction(activity, statuses, 5, strings).invoke(index) }
                ).show(activity.supportFragmentManager, "TextPickerDialog")
            }
            else ->{
                // Delete confirmation: confirm goes to GlucoseAddCallback selector 2, which
                // reports the delete event and then deletes through selector 3.
                val view = i as View
                val dialog = CommonTipsDialog(activity.getString(2130772772),
                    activity.getString(2130772998))
                dialog.setCancelButton(activity.getString(2130772939), BMILazyFactory(4))
                dialog.setConfirmButton(activity.getString(2130772996), GlucoseAddCallback(activity, selector = 2))
                dialog.showDialog(activity.supportFragmentManager)
                // This event is reported as soon as the dialog is shown, before the user answers
                // it.
                if (activity.dealType == GlucoseAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BS_EditePage_Delete_Click")
                }
            }
        }
        return Unit
    }
}
