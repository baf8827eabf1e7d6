/*
 * Routes one callback type to many unrelated bodies, selected by the integer fixed at
 * construction. The two stored values and the runtime argument mean different things in each
 * branch. In the database branches they are a DAO, the entities or a date, and the open SQLite
 * connection, and the DAO helper's result is passed back. In the UI branches they are an activity,
 * fragment, view or adapter plus its data, and the argument is an event, state, index or unused
 * value. Because every value is cast at call time, a mismatched pairing fails only when invoked.
 */
package com.health.sleeptracker.dp.table

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import callbacks.PrimaryActionLambda
import callbacks.SecondaryActionLambda
import com.android.billingclient.api.ProductDetails
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentRecordBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.network.manager.NetState
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamView
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.record.RecordGlucoseAdapter
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.NotNetActivity
import com.health.sleeptracker.ui.main.me.MineSleepAdapter
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.utils.MMKVUtils
import kotlin.jvm.internal.Ref
import lambdas.SaveAction

// Shared lambda: holds two captured values and dispatches on lambdaIndex to one of several bodies (DAO writes and UI callbacks).
class DaoDispatchLambda : Function1<Any?, Any?> {
    /**
     * The first captured value: a DAO in branches 0 to 20, otherwise the UI object or list the
     * branch acts on.
     */
    @JvmField val target: Any?
    @JvmField val value: Any?
    @JvmField val lambdaIndex: Int

    @Suppress("UNCHECKED_CAST")
    constructor(target: Any?, value: Any?, lambdaIndex: Int) {
        this.target = target
        this.value = value
        this.lambdaIndex = lambdaIndex
    }

    /**
     * Returns the DAO helper's result for branches 0 to 20, an Int of 1 or 0 for branch 24, and
     * Unit everywhere else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        val target: Any? = target
        val value: Any? = value
        // Branches 0 to 28 are matched exactly; any other index, including a negative one, falls
        // through to the record-page branch at the end.
        when (lambdaIndex) {
            // Branches 0 to 20 share one shape: the DAO, the entity, array, list or key, and the
            // connection passed in as the argument go straight to a static helper on that DAO.
            0 -> return SleepNewTagRecordDao_Impl.updateEntityBlock(target as SleepNewTagRecordDao_Impl?, value as SleepNewTagRecordEntity, param as SQLiteConnection)
            1 -> return SleepNewTagRecordDao_Impl.insertOrUpdateTagsBlock(target as SleepNewTagRecordDao_Impl?, value as Array<SleepNewTagRecordEntity?>?, param as SQLiteConnection)
            2 -> return SleepPlanDao_Impl.runInsertOrUpdate(target as SleepPlanDao_Impl?, value as SleepPlanEntity, param as SQLiteConnection)
            3 -> return SleepPlanDao_Impl.runInsertSleepPlanEntity(target as SleepPlanDao_Impl?, value as MutableList<SleepPlanEntity?>, param as SQLiteConnection)
            // Unlike its neighbours this branch passes a date string as the key, so its result is
            // whatever the query helper returns for that date.
            4 -> return SleepPlanDao_Impl.runQueryByTaskDate(target as SleepPlanDao_Impl?, value as String, param as SQLiteConnection)
            5 -> return SleepSeeMobileDao_Impl.runInsertOrUpdate(target as SleepSeeMobileDao_Impl?, value as Array<SleepSeeMobileEntity?>?, param as SQLiteConnection)
            6 -> return SleepSoundDao_Impl.insertSleepSoundFileStatement(target as SleepSoundDao_Impl?, value as Array<SleepSoundFileEntity?>?, param as SQLiteConnection)
            7 -> return SleepSoundDao_Impl.insertSleepSoundVolumeDispatch(target as SleepSoundDao_Impl?, value as Array<SleepSoundVolumeEntity?>?, param as SQLiteConnection)
            8 -> return SleepSoundDao_Impl.insertSleepSoundDispatch(target as SleepSoundDao_Impl?, value as Array<SleepSoundEntity?>?, param as SQLiteConnection)
            9 -> return SleepSyncDao_Impl.insertSleepEntities(target as SleepSyncDao_Impl?, value as Array<SleepSyncEntity?>?, param as SQLiteConnection)
            10 -> return SleepSyncDao_Impl.insertUnDetectEntities(target as SleepSyncDao_Impl?, value as Array<SleepSyncUnDetectEntity?>?, param as SQLiteConnection)
            11 -> return SleepSyncDao_Impl.insertClassifyEventEntities(target as SleepSyncDao_Impl?, value as Array<SleepSyncClassifyEventEntity?>?, param as SQLiteConnection)
            12 -> return SleepSyncSoundDao_Impl.insertSoundFileEntitiesWith(target as SleepSyncSoundDao_Impl?, value as Array<SleepSyncSoundFileEntity?>?, param as SQLiteConnection)
            13 -> return SleepSyncSoundDao_Impl.insertSoundEntitiesWith(target as SleepSyncSoundDao_Impl?, value as Array<SleepSyncSoundEntity?>?, param as SQLiteConnection)
            14 -> return SleepSyncSoundDao_Impl.insertSoundVolumeEntitiesWith(target as SleepSyncSoundDao_Impl?, value as Array<SleepSyncSoundVolumeEntity?>?, param as SQLiteConnection)
            15 -> return SnoreModelDao_Impl.insertSnoreModel(target as SnoreModelDao_Impl?, value as SnoreModelEntity, param as SQLiteConnection)
            16 -> return SoundFileSliceDao_Impl.insertSlices(target as SoundFileSliceDao_Impl?, value as Array<SoundFileSliceEntity?>?, param as SQLiteConnection)
            17 -> return WalkDao_Impl.runInsert(target as WalkDao_Impl?, value as Array<WalkEntity?>?, param as SQLiteConnection)
            18 -> return WaterDao_Impl.writeEntity(target as WaterDao_Impl?, value as WaterEntity, param as SQLiteConnection)
            19 -> return WaterDao_Impl.writeEntities(target as WaterDao_Impl?, value as Array<WaterEntity?>?, param as SQLiteConnection)
            20 -> return WeightDao_Impl.insertEntities(target as WeightDao_Impl?, value as Array<WeightEntity?>?, param as SQLiteConnection)
            21 -> {
                // Fills local price fields for each product from the billing details loaded
                // earlier into PayUtil.productDetailsMap.
                for (item in target as ArrayList<ProductGoods>) {
                    // Products with no loaded details keep their existing currency and price
                    // fields untouched.
                    val productDetails = PayUtil.productDetailsMap[item.productId] as ProductDetails?
                    if (productDetails != null) {
                        if (productDetails.productType == "subs") {
                            // For subscriptions only the first pricing phase of the first offer is
                            // read; missing offers or phases leave phase null and trigger the
                            // fallbacks below.
                            val phase = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                            AppHelpers.debugLog("googleGood=========", GsonUtils.toJson(phase))
                            item.currency = phase?.priceCurrencyCode ?: "US\$"
                            item.formattedPrice = phase?.formattedPrice ?: ""
                            // Micros count millionths of the currency unit, so 1990000 means 1.99;
                            // 0 is stored when no price is available.
                            item.priceAmountMicros = phase?.priceAmountMicros ?: 0L
                        } else {
                            val price = productDetails.oneTimePurchaseOfferDetails
                            AppHelpers.debugLog("googleGood=========", GsonUtils.toJson(price))
                            // One-time products keep the item's current currency when none is
                            // reported, while subscriptions fall back to the fixed default above.
                            item.currency = price?.priceCurrencyCode ?: item.currency
                            item.formattedPrice = price?.formattedPrice ?: ""
                            item.priceAmountMicros = price?.priceAmountMicros ?: 0L
                        }
                    }

                    (value as Runnable).run()
                }
                return Unit
            }
            22 -> {
                val state = param as NetState
                // The BooleanRef remembers the last known connectivity, so nothing happens unless
                // the new state differs from it.
                if ((target as Ref.BooleanRef).element != state.connected) {
                    val ctActivity = value as BaseActivity<*>
                    // Either the reported state or a live check counts as online.
                    if (state.connected || NetworkUtils.isConnected()) {
                        // If the main screen is still open, closing the offline screen is enough;
                        // otherwise the app restarts from the splash screen.
                        if (CtxActivityManger.hasActivity(MainActivity::class.java.getName())) {
                            CtxActivityManger.finishActivity(NotNetActivity::class.java)
                        } else {
                            ctActivity.startActivity(Intent(ctActivity, SplashActivity::class.java))
                        }
                    } else {
                        ctActivity.startActivity(Intent(ctActivity, NotNetActivity::class.java))
                    }

                    // The stored flag comes from the live check rather than the event, so the next
                    // comparison uses the device's actual state.
                    target.element = NetworkUtils.isConnected()
                }

                return Unit
            }
            23 -> {
                val it = param as RefreshHomeAudioEvent
                // Only views opened from the home sources react to the refresh event; the refresh
                // runs in the activity's lifecycleScope, so it is cancelled when that activity is
                // destroyed.
                if ((target as DreamView).source === DreamDetailActivity.Source.Home
                    || target.source === DreamDetailActivity.Source.HomeSleep
                ) {
                    target.refreshData(
                        (value as AppCompatActivity).lifecycleScope,
                        target.source,
                        target.position
                    )
                }

                return Unit
            }
            24 -> {
                val t = param as Dream
                // Reports 1 when the dream's id, as a string, is in either list, for example id 42
                // matches "42"; a null list counts as not containing it.
                return if ((target as ArrayList<String?>?)?.contains(t.id.toString()) == true
                    || (value as ArrayList<String?>?)?.contains(t.id.toString()) == true
                ) 1 else 0
            }
            25 -> {
                run {
                    val index = param as Int
                    // Index 0 maps to Male and any other index to FeMale; the enum's ordinal is
                    // what gets stored.
                    val gender = if (index == 0) UserInfoManager.Gender.Male else UserInfoManager.Gender.FeMale
                    // The same index then selects the label from the captured list, so an index
                    // beyond its size throws.
                    CacheControl.setUserGender(gender.ordinal)
                    (target as GlucoseAddActivity).binding.unitText.text =
                        (value as ArrayList<Any>)[index] as CharSequence
                }
                return Unit
            }
            26 -> {
                EventReport.reportEventToAll("BS_Result_Save_Click")
                val activity = target as GlucoseAddActivity
                // The save step is wrapped in one object so it can run now or be handed to the
                // dialog below.
                val saveAction = SaveAction(activity, value as GlucoseAddActivity.Companion.FromType, 6)
                // The first save may ask for notification permission before saving
                if (CacheControl.isFirstAddGlucose) {
                    // The flag is cleared in memory and in storage before the permission check, so
                    // the clearing happens whether or not the dialog is shown.
                    CacheControl.isFirstAddGlucose = false
                    MMKVUtils.putBoolean("KEY_FIRST_ADD_GLUCOSE", false, false)
                    if (!NotificationUtils.isNotificationEnabled(activity)) {
                        NotifyRemindDialog(
                            NotifyRemindDialog.FromType.BS_SAVE,
                            PrimaryActionLambda(saveAction, 24),
                            SecondaryActionLambda(saveAction, 26)
                        ).show(activity.supportFragmentManager, "NotifyRemindDialog")
                        // Returning here leaves the save to the dialog's two actions, both built
                        // from the same save object.
                        return Unit
                    }
                }
                saveAction.invoke()
                return Unit
            }
            // Forwards the captured entity to the adapter's listener; when no listener is set the
            // click is ignored.
            27 -> {
                (target as RecordGlucoseAdapter).clickListener?.onGlucoseClick(value as BloodGlucoseEntity)
                return Unit
            }
            // Passes only the item's name to the adapter's listener, and does nothing if no
            // listener is set.
            28 -> {
                (target as MineSleepAdapter).listener?.itemClick((value as MineItem).name)
                return Unit
            }
            else -> {
                run {
                    val fragment = target as RecordFragment
                    // A fragment without a context is not attached, so the branch skips both the
                    // view change and the navigation.
                    if (fragment.context != null) {
                        (value as FragmentRecordBinding).linearLayoutSecond.visibility = View.GONE
                        // The record type is taken from the fragment's list at the pager's current
                        // position, so the page opened matches the visible tab.
                        CustomApp.getFlavor().openRecordPage(
                            fragment.getAppCompatActivity(),
                            fragment.recordTypes[value.viewPager.currentItem] as RecordFragment.RecordType
                        )
                    }
                }
                return Unit
            }
        }
    }
}
