/*
 * Declares the operations shared code calls on a flavor-specific implementation. They cover list
 * contents for tabs, menus, settings and home sections, plus dialogs, page navigation, push
 * notifications, app startup steps and user-state queries. As an interface it holds no state, and
 * any call order or side effects come from the implementing class.
 */
package com.health.sleeptracker

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.notify.item.RetentionPush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment
import poly.ad.callback.AdShowCallBack

/**
 * 按 flavor 提供差异化实现的公共接口。
 */
interface IFlavorCommon {

    /**
     * The list getters return star-projected ArrayLists, so callers read elements as Any? and must
     * cast them to the item type they expect.
     */
    fun getTabItems(): ArrayList<*>

    fun getMenuItems(activity: AppCompatActivity): ArrayList<*>
    fun getSettingItems(): ArrayList<*>


    fun getArticleItems(): ArrayList<*>

    fun getRecommendItems(): ArrayList<*>


    /**
     * SleepItemDecoration's constructor keeps this adapter and reads view types from it. Pass the
     * adapter attached to the RecyclerView being decorated, or rows get spacing for the wrong
     * type.
     */
    fun getSleepItemDecoration(adapter: SubSleepMainFragment.RvAdapter): SleepItemDecoration
    fun shouldShowPush(type: PushType): Boolean
    fun prepareData()
    fun resetData()
    fun getSleepItems(): ArrayList<*>
    fun getDrinkItems(): ArrayList<*>
    fun getMoreItems(): ArrayList<*>
    fun getWidgetItems(): ArrayList<*>

    /**
     * May return null, so callers must cope with no config map at all, not just an empty one.
     */
    fun getConfigMap(): Map<String, String>?


    fun loadAvatar(iconShape: ShapeableImageView, bgShape: AppCompatImageView, avatarUrl: String)
    fun loadAds()
    fun bindShapeImages(iconShape: ShapeableImageView, bgShape: AppCompatImageView)
    fun refreshHome()


    fun showDialog(activity: AppCompatActivity, handler: MainDialogActionHandler)
    /**
     * buyAction is a plain callback while adCallback is nullable, so implementations must work
     * when no ad callback is supplied.
     */
    fun createUnlockDialog(
        scene: String,
        force: Boolean,
        buyAction: () -> Unit,
        adCallback: AdShowCallBack?,
        from: OpenFrom
    ): SleepAdUnlockDialog


    fun attachActivity(activity: Activity)
    fun registerCallback(activity: AppCompatActivity, call: () -> Unit)
    /**
     * The outcome arrives through callback as a Boolean rather than as a return value, so callers
     * continue their work inside the callback.
     */
    fun runWithPermission(activity: AppCompatActivity, callback: (Boolean) -> Unit)


    fun openArticle(type: ArticlesType)
    fun openSleepPage(context: Context, from: OpenFrom)
    fun openRecordPage(activity: AppCompatActivity, type: RecordFragment.RecordType)


    fun startAnalysisPage(activity: Context, bundle: Bundle?)
    fun createRecordFragment(type: RecordFragment.RecordType): BaseFragment<*>
    fun recordWaterSource(type: WaterFromType)
    /**
     * Returns a nullable Boolean, so callers must treat null as a third outcome, distinct from
     * true and false.
     */
    fun interceptIntent(activity: AppCompatActivity, it: Intent): Boolean?
    fun getSleepTargetMinutes(): Int
    fun isVipUser(): Boolean
    fun getAppVersionCode(context: Context): Int
    fun bindApplication(app: CustomApp)
    fun setupCrashReporting()
    fun onStartup()
    fun initNetwork()
    fun isDebugBuild(): Boolean
    fun initAds()
    fun initPlatform()
    fun registerBackCallback(dispatcher: OnBackPressedDispatcher)


    fun createRetentionPush(pushType: PushType): RetentionPush
    fun reportPushSource(source: PushSource)
    /**
     * Like interceptIntent, the result is a nullable Boolean, and null must be handled apart from
     * true and false.
     */
    fun handlePushIntent(it: Intent, source: PushType): Boolean?
    fun configureNotification(
        builder: NotificationCompat.Builder,
        contentIntent: PendingIntent
    )

    fun isPushEnabled(pushType: PushType): Boolean
    fun isFeatureEnabled(): Boolean
    fun onAppForeground()
    fun onAppBackground()

    fun setupMainTabs(activity: MainActivity)

    fun clearSession()
}
