/*
 * Dispatches the callbacks of RecordTagAndContentActivity by a fixed integer kind, and each branch
 * works on the activity's viewModel, view binding and helper methods. One handler instance is
 * bound to one kind. The argument p1 carries that callback's data: a DeleteMoodTag for kind 0, a
 * String for kinds 1 and 2, and a Long for kind 12; other kinds ignore it. Some branches chain to
 * others by building a new handler, so the time dialog of kind 6 feeds kind 12 and the tag sheet
 * of kind 14 feeds kind 1. Kinds 0 and 1 hand tag changes to the viewModel inside lifecycleScope
 * coroutines, while the other branches act directly.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.DeleteMoodTag
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonTipDialog
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.AddSleepTagBottomDialog
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagDeleteActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Handles the callbacks of [RecordTagAndContentActivity]; [kind] selects which one.
 */
class RecordTagAndContentHandler(
    private val activity: RecordTagAndContentActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts p1 to the type it expects, so passing another type for that kind throws
     * ClassCastException. Any kind outside 0 to 14 falls to the else branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(activity) {
                val moodTags = (p1 as DeleteMoodTag).moodTags
                // A null or empty tag list skips the delete, but refreshViews still runs in both
                // cases.
                if (!moodTags.isNullOrEmpty()) {
                    lifecycleScope.launch { viewModel.deleteTags(moodTags) }
                }
                refreshViews()
            }

            1 -> with(activity) {
                lifecycleScope.launch { viewModel.addNewTag(p1 as String) }
            }

            2 -> with(activity) {
                (p1 as String).also { input ->
                    viewModel.record?.recordContent = input
                }
                // The counter shows the content length out of 2000, so 12 typed characters show
                // 12/2000. A null record and empty content both show 0/2000.
                if (viewModel.record?.recordContent.isNullOrEmpty()) {
                    mViewBind.textFive.text = "0/2000"
                } else {
                    mViewBind.textFive.text = "${viewModel.record?.recordContent!!.length}/2000"
                }
                refreshViews()
            }

            3 -> with(activity) {
                // The mode argument is 3 when pageMode is 1 and 4 otherwise. The record's current
                // mood tag and time are passed along with result.
                RecordMoodActivity.start(
                    this,
                    if (viewModel.pageMode == 1) 3 else 4,
                    fromType,
                    viewModel.record!!.dbMoodIconBean.tag,
                    viewModel.record!!.recordTime,
                    result
                )
            }

            4 -> with(activity) {
                EventReport.reportEvent(
                    "Mood_EditMood_Save_Click",
                    "from" to fromType.from,
                    "Style1" to style1,
                    "Style2" to style2,
                )
                // The VIP tip dialog appears only for non-VIP users whose stored don't-show flag
                // is false, which is its default. With the dialog, showAdAndSave runs through the
                // dialog's callback; otherwise it runs at once.
                if (!UserControl.isVip && !MMKVUtils.getBoolean("key_vip_tip_dialog_not_show", false, true)) {
                    VipTipDialog({ showAdAndSave() })
                        .show(supportFragmentManager, "VipTipDialog")
                } else {
                    showAdAndSave()
                }
            }

            5 -> with(activity) {
                // finish sits in the ad callback, so the activity closes only when requestInter
                // invokes it.
                AdControl.requestInter(this, "Mood_Back") { finish() }
            }

            6 -> with(activity) {
                EventReport.reportEventToAll("Mood_EditMood_Time_Click")
                // recordTimeState must already hold a value here. get2024StartMillis sets the
                // earliest selectable time, and the confirmed value goes to a new kind-12 handler.
                DateTimeDialog(recordTimeState.value!!, DateTimeDialog.Type.Time, minTime = DateUtils.get2024StartMillis(), onConfirm = { RecordTagAndContentHandler(this, 12).invoke(it) })
                    .show(supportFragmentManager, "DateTimeDialog")
            }

            7 -> with(activity) {
                // Without a record there is nothing to show, so the screen closes and the rest of
                // the branch is skipped.
                if (viewModel.record == null) {
                    finish()
                    return
                }
                refreshViews()
                mViewBind.apply {
                    updateTitle()
                    updateRecordTime()
                    // The edit text gets an empty string when the content is null, and this
                    // happens before updateInput runs.
                    inputEdit.setText(viewModel.record?.recordContent ?: "")
                    updateInput()
                }
            }

            8 -> with(activity) {
                updateTitle()
                refreshViews()
            }

            9 -> with(activity) {
                updateInput()
                refreshViews()
            }

            10 -> with(activity) {
                // The message comes from the top activity, so if no activity is tracked the toast
                // is given null.
                ToastUtils.showShort(CtxActivityManger.topActivity?.getString(R.string.saved_successfully))
                finish()
            }

            11 -> with(activity) {
                ToastUtils.showShort(CtxActivityManger.topActivity?.getString(R.string.delete_successfully))
                finish()
            }

            12 -> with(activity) {
                viewModel.record?.recordTime = p1 as Long
                updateRecordTime()
            }

            13 -> with(activity) {
                val builder = CommonTipDialog.Builder(
                    R.string.title_dialog_tip_delete_symptom,
                    R.string.content_dialog_tip_delete_symptom,
                    null,
                )
                builder.confirmText = CTX.appContext.getString(R.string.delete)
                // Confirming the dialog hands off to RecordTagAndContentAction with kind 0.
                builder.confirmCallback = RecordTagAndContentAction(this, 0)
                builder.setCancelTextId(R.string.cancel)
                builder.build()
                    .show(supportFragmentManager, "")
            }

            14 -> with(activity) {
                EventReport.reportEventToAll("Mood_EditMood_Add_Click")
                // A selected tag goes through kind 1, which adds it in a coroutine.
                AddSleepTagBottomDialog(onTagSelected = { RecordTagAndContentHandler(this, 1).invoke(it) })
                    .show(supportFragmentManager, "AddSleepTagBottomDialog")
            }

            else -> with(activity) {
                EventReport.reportEventToAll("Mood_EditMood_Delete_Click")
                // The displayed tags go to the delete screen as an array, or as null when
                // displayTags is null.
                SleepTagDeleteActivity.start(this, 2, entitys = viewModel.displayTags?.toTypedArray())
            }
        }
    }
}
