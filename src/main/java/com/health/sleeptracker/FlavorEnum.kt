package com.health.sleeptracker

import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.health.sleeptracker.ui.main.me.GenderActivity
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.DialogSleepAdUnlockBinding
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.item.RetentionPush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog
import com.health.sleeptracker.pay.ui.SubscribeActivity
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity
import com.health.sleeptracker.ui.glucose.record.RecordGlucoseFragment
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.articles.ArticlesActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.ui.main.health.HealthFragment
import com.health.sleeptracker.ui.main.home.HomeFragment
import com.health.sleeptracker.ui.main.me.MeFragment
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.main.report.SleepReportFragment
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.ui.pressure.record.RecordPressureFragment
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import com.health.sleeptracker.ui.rate.record.RecordRateFragment
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.sleeptracker.ui.splash.NoticeConfirmActivity
import com.health.sleeptracker.notify.NotificationUtils
import poly.ad.callback.AdShowCallBack

/**
 * The build flavors and, shared by all of them, the flavor implementation of [IFlavorCommon]
 * plus the flavor hooks the screens call through `CustomApp.flavor`.
 *
 * [FLAVOR_DEFAULT] is the one this app runs as. [FLAVOR_HASNO] is the variant without the
 * recommendation marks on the article tabs and with the article-tab ad check on switch
 * (see ArticlesFragment).
 *
 * Main tabs: home, health hub, articles, sleep report and me, keyed by the ids of the bottom
 * navigation menu `menu_navigation`.
 */
enum class FlavorEnum : IFlavorCommon {
    FLAVOR_DEFAULT,
    FLAVOR_HASNO;

    // ---- main shell ------------------------------------------------------------------------

    /** Menu item id -> tab fragment. Built anew on each read, so every MainActivity gets its own. */
    val homeFragment: Map<Int, Fragment>
        get() = linkedMapOf(
            R.id.navigation_home to HomeFragment(),
            R.id.navigation_heart to HealthFragment(),
            R.id.navigation_articles to ArticlesFragment(),
            R.id.navigation_report to SleepReportFragment(),
            R.id.navigation_me to MeFragment()
        )

    /** Bottom navigation menu below Android 10 (the same menu as later versions). */
    val menuResId: Int
        get() = R.menu.menu_navigation

    /** Whether the home shows the simulated-monitor entry over the tabs. */
    val simulateMonitorAvailable: Boolean
        get() = false

    /** Whether native ads are shown inside article lists (the ad layer still decides fill). */
    val isEnabled: Boolean
        get() = true

    fun useHorizonScreen(): Boolean = false

    fun usePlayView(): Boolean = true

    fun hasHealthTab(): Boolean = true

    fun shouldHighlightTab(): Boolean = false

    fun isNativeAdEnabled(): Boolean = true

    fun isVipEnabled(): Boolean = true

    fun isNewsEnabled(): Boolean = true

    /** True when the user does not see ads: VIP or removed ads. */
    fun isAdFree(): Boolean = UserControl.isVip()

    fun themeColor(): Int = ContextCompat.getColor(CTX.appContext, R.color.accent_color)

    fun getMainColor(context: Context): Int = ContextCompat.getColor(context, R.color.accent_color)

    fun initSplashConfig() {
        AdControl.refreshAd()
    }

    fun initSplashResource() {}

    fun handleBackPressed(dispatcher: OnBackPressedDispatcher) {
        dispatcher.onBackPressed()
    }

    /** Per-push-type switches shown in the settings; this flavor has none of its own. */
    fun pushSettings(): Any? = null

    // ---- VIP / subscription pages ------------------------------------------------------------

    fun openVipPage(context: Context, from: OpenFrom?) {
        SubscribeActivity.start(context, from ?: OpenFrom.Home)
    }

    fun openVip(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun open(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun openSubscribe(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun openSubscription(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun openSubscribePage(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun startVipPage(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun openPremium(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun startSubscription(context: Context, from: OpenFrom?) = openVipPage(context, from)

    fun createAdUnlockDialog(
        placeId: String,
        isShowWait: Boolean,
        onComplete: (() -> Unit)?,
        callback: AdShowCallBack?,
        openFrom: OpenFrom
    ): BaseBottomDialogFragment =
        SleepAdUnlockDialog.newInstance(placeId, isShowWait, onComplete, callback, openFrom)

    fun onSleepUnlockDialogSetupViews(binding: DialogSleepAdUnlockBinding, activity: Activity) {}

    // ---- articles ----------------------------------------------------------------------------

    /** Tabs of the articles pages. */
    fun getArticlesTypes(): List<ArticlesType> = listOf(
        ArticlesType.ALL,
        ArticlesType.Pressure,
        ArticlesType.Rate,
        ArticlesType.Sugar,
        ArticlesType.Water,
        ArticlesType.Walk
    )

    /** Opens the article list of [type] in its own screen. */
    fun openArticles(type: ArticlesType) {
        val activity = CtxActivityManger.getTopActivity() ?: return
        ArticlesActivity.start(activity, type)
    }

    /** Switches the main screen to the health tab, at the articles of [type]. */
    fun showArticles(type: ArticlesType) {
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(MainSwitch(R.id.navigation_heart, type), MainSwitch::class.java.name)
    }

    fun selectArticlesType(type: ArticlesType) = showArticles(type)

    // ---- trackers ----------------------------------------------------------------------------

    fun getRecordTypes(): List<RecordFragment.RecordType> = listOf(
        RecordFragment.RecordType.Rate,
        RecordFragment.RecordType.Pressure,
        RecordFragment.RecordType.Sugar
    )

    /** Reminder kinds offered in the reminder settings. */
    fun getRemindTypes(): List<ArticlesType> =
        listOf(ArticlesType.Water, ArticlesType.Rate, ArticlesType.Pressure, ArticlesType.Sugar)

    fun defaultRecordType(): RecordFragment.RecordType = RecordFragment.RecordType.Rate

    fun resolveRecordType(): RecordFragment.RecordType = defaultRecordType()

    fun showDrinkWater(fromType: WaterFromType) {
        WaterActivity.start(fromType)
    }

    fun getSleepMainListData(context: Context): ArrayList<SubSleepMainFragment.DataItem> =
        SubSleepMainFragment.createListData(context)

    // ---- music cover -------------------------------------------------------------------------

    fun showDefaultCover(cover: ShapeableImageView, background: ImageView) {
        cover.setImageDrawable(null)
        background.setImageDrawable(null)
    }

    fun showCover(cover: ShapeableImageView, background: ImageView, url: String?) {
        Glide.with(cover).load(url).into(cover)
        Glide.with(background).load(url).into(background)
    }

    // ---- pushes --------------------------------------------------------------------------------

    /** Opens the screen of the resident notification bar entry; null: not handled here. */
    fun handleResidentPush(activity: AppCompatActivity, intent: Intent): Boolean? = null

    /** A tapped local push goes to its handler (InPushControl); null lets the common routing run. */
    fun handlePushClick(intent: Intent, pushType: PushType): Boolean? =
        if (InPushControl.onClick(intent, pushType)) true else null

    /**
     * Asks for the notification permission once the main screen is up, then goes on with whether
     * notifications are allowed (the next step takes a Boolean).
     */
    fun handleNotificationPermission(activity: AppCompatActivity, next: MainDialogActionHandler) {
        if (NotificationUtils.areNotificationsActive(activity)) {
            next.invoke(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(activity).permission(Permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        next.invoke(true)
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        next.invoke(false)
                    }
                })
        } else {
            next.invoke(false)
        }
    }

    fun isPushDisabled(type: PushType): Boolean = !shouldShowPush(type)

    fun matchesCondition(type: PushType): Boolean = shouldShowPush(type)

    /** Bedtime pushes as full-screen alarm notifications. */
    fun useAlarmNotification(type: PushType): Boolean = true

    /** Wake-up pushes with snooze / dismiss buttons. */
    fun useButtonNotification(type: PushType): Boolean = true

    // ---- IFlavorCommon -----------------------------------------------------------------------

    override fun getTabItems(): ArrayList<*> = ArrayList(homeFragment.keys)

    override fun getMenuItems(activity: AppCompatActivity): ArrayList<*> = ArrayList<Any>()

    override fun getSettingItems(): ArrayList<*> = ArrayList<Any>()

    override fun getArticleItems(): ArrayList<*> = ArrayList(getArticlesTypes())

    override fun getRecommendItems(): ArrayList<*> = ArrayList<Any>()

    override fun getSleepItemDecoration(adapter: SubSleepMainFragment.RvAdapter): SleepItemDecoration =
        SleepItemDecoration(adapter, SizeUtils.dp2px(16f), SizeUtils.dp2px(8f))

    /** True: the standard notification layout; false: the flavor's custom push view. */
    override fun shouldShowPush(type: PushType): Boolean = true

    override fun prepareData() {}

    override fun resetData() {}

    override fun getSleepItems(): ArrayList<*> = ArrayList<Any>()

    override fun getDrinkItems(): ArrayList<*> = ArrayList<Any>()

    override fun getMoreItems(): ArrayList<*> = ArrayList<Any>()

    override fun getWidgetItems(): ArrayList<*> = ArrayList<Any>()

    override fun getConfigMap(): Map<String, String>? = null

    override fun loadAvatar(iconShape: ShapeableImageView, bgShape: AppCompatImageView, avatarUrl: String) {
        Glide.with(iconShape).load(avatarUrl).into(iconShape)
        Glide.with(bgShape).load(avatarUrl).into(bgShape)
    }

    override fun loadAds() {
        AdControl.refreshAd()
    }

    override fun bindShapeImages(iconShape: ShapeableImageView, bgShape: AppCompatImageView) {
        iconShape.setImageDrawable(null)
        bgShape.setImageDrawable(null)
    }

    override fun refreshHome() {}

    override fun showDialog(activity: AppCompatActivity, handler: MainDialogActionHandler) {
        handler.invoke(activity)
    }

    override fun createUnlockDialog(
        scene: String,
        force: Boolean,
        buyAction: () -> Unit,
        adCallback: AdShowCallBack?,
        from: OpenFrom
    ): SleepAdUnlockDialog = SleepAdUnlockDialog.newInstance(scene, force, buyAction, adCallback, from)

    override fun attachActivity(activity: Activity) {}

    override fun registerCallback(activity: AppCompatActivity, call: () -> Unit) {
        call()
    }

    /** Downloads go to the app's own storage, which needs no runtime permission. */
    override fun runWithPermission(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        callback(true)
    }

    override fun openArticle(type: ArticlesType) = showArticles(type)

    override fun openSleepPage(context: Context, from: OpenFrom) {
        MainActivity.start(context)
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(MainSwitch(R.id.navigation_home), MainSwitch::class.java.name)
    }

    override fun openRecordPage(activity: AppCompatActivity, type: RecordFragment.RecordType) {
        when (type) {
            RecordFragment.RecordType.Rate -> HeartRateTrackerActivity.start(activity)
            RecordFragment.RecordType.Pressure -> PressureRecordActivity.start(activity)
            RecordFragment.RecordType.Sugar -> GlucoseTrackerActivity.start(activity)
            RecordFragment.RecordType.Water -> WaterActivity.start(WaterFromType.HEALTH)
        }
    }

    /**
     * The new-user guide: gender, then age ([AgeActivity]), then the main screen. It is shown
     * once: from here on the splash (and a tapped push) goes straight to the main screen.
     */
    override fun startAnalysisPage(activity: Context, bundle: Bundle?) {
        CacheControl.isFirstShowNewUserGuide = false
        GenderActivity.start(activity, GenderActivity.Companion.FromType.SPLASH, bundle)
    }

    override fun createRecordFragment(type: RecordFragment.RecordType): BaseFragment<*> = when (type) {
        RecordFragment.RecordType.Rate -> RecordRateFragment.newInstance()
        RecordFragment.RecordType.Pressure -> RecordPressureFragment.newInstance()
        RecordFragment.RecordType.Sugar -> RecordGlucoseFragment.newInstance()
        RecordFragment.RecordType.Water -> throw IllegalArgumentException("no tracker page for water")
    }

    override fun recordWaterSource(type: WaterFromType) {}

    override fun interceptIntent(activity: AppCompatActivity, it: Intent): Boolean? = null

    override fun getSleepTargetMinutes(): Int = 8 * 60

    override fun isVipUser(): Boolean = UserControl.isVip()

    override fun getAppVersionCode(context: Context): Int {
        com.health.sleeptracker.utils.AppUtil.loadPackageInfo(context)
        return com.health.sleeptracker.utils.AppUtil.versionCode
    }

    override fun bindApplication(app: CustomApp) {}

    override fun setupCrashReporting() {
        Thread.setDefaultUncaughtExceptionHandler(com.health.UncaughtExceptionHandler())
    }

    override fun onStartup() {}

    override fun initNetwork() {}

    override fun isDebugBuild(): Boolean = BuildConfig.DEBUG

    override fun initAds() {}

    override fun initPlatform() {}

    override fun registerBackCallback(dispatcher: OnBackPressedDispatcher) {}

    override fun createRetentionPush(pushType: PushType): RetentionPush = RetentionPush(
        CTX.appContext,
        R.drawable.push_article_moon_logo,
        CTX.appContext.getString(R.string.app_name),
        R.string.app_name,
        Bundle().apply { putInt("key_type", pushType.notifyId) }
    )

    override fun reportPushSource(source: PushSource) {}

    override fun handlePushIntent(it: Intent, source: PushType): Boolean? = null

    override fun configureNotification(builder: NotificationCompat.Builder, contentIntent: PendingIntent) {
        builder.setFullScreenIntent(contentIntent, true)
    }

    override fun isPushEnabled(pushType: PushType): Boolean = true

    override fun isFeatureEnabled(): Boolean = true

    override fun onAppForeground() {}

    override fun onAppBackground() {}

    override fun setupMainTabs(activity: MainActivity) {}

    override fun clearSession() {}
}
