/*
 * Drives the splash screen: initView fetches device ids and starts the ad SDK, and the SDK's
 * completion calls handleLaunchAction. handleLaunchAction reports how the app was opened and
 * refreshes the session or resources. It then passes a notification-permission gate before a
 * launch action runs. checkNotifyPermission runs its continuation at once, asks for
 * POST_NOTIFICATIONS, or falls back to HomeSetupAction. startMain either closes the splash onto an
 * existing MainActivity or opens the next screen. pendingResume and adDisplayed are shared with
 * SplashAdShowCallback and let onResume rerun the launch flow when the app returns without an ad
 * having shown.
 */
package com.health.sleeptracker.ui.splash

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.ActivitySplashBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainAction
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.NotNetActivity
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.sleep.alarm.AlarmAndSplashResource
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.monitor.mood.MoodRepository
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.report.gaid.IUniqueIdCallback
import com.report.gaid.UniqueIdUtil
import com.sensorsdata.analysis.android.sdk.CoreEvents
import com.ui.basers.ioScope
import app.action3.ActionDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.core.ADType
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import com.google.gson.JsonObject

open class SplashBaseActivity : BaseActivity<BaseViewModel>() {

    var fadeAnimator : ValueAnimator ?= null
    var countdownAnimator:ValueAnimator?= null
    val initialDelay = 3000
    val shortTimeout = 6000
    val adTimeout = 12000
    val adTimeoutLong = 12000
    lateinit var binding: ActivitySplashBinding
    /**
     * onStop sets this when no ad has shown, and onResume reads it 400 ms later to rerun
     * handleLaunchAction. The ad callbacks set it back to false so that returning from an ad does
     * not restart the flow.
     */
    var pendingResume = false
    /**
     * Stays null until SplashAdShowCallback.onShown sets it to true. onStop treats null and false
     * the same way.
     */
    var adDisplayed: Boolean? = null
    var startTimeMillis: Long = 0
    var callback: SplashCallback? = null

    // 获取广告位 ID（子类可覆盖）
    open fun getAdPlacement(): String = "SplashScreen"

    // 无全屏通知权限时是否不继续流程（子类可覆盖）
    protected open fun canSkipPermission(): Boolean = false

    // 视图就绪后调用（子类可覆盖）
    protected open fun onViewReady() {}

    /** Fills the splash picture, date, quote and weather (subclasses); runs before [onViewReady]. */
    protected open fun updateSplashView() {}

    companion object {
        /**
         * This is process-wide, not per instance: onCreate sets it and the onDestroy of whichever
         * instance is destroyed clears it.
         */
        var isShowing: Boolean = false

        /**
         * The push's notifyId goes under "key_type". handleLaunchAction and startMain read it back
         * to choose reporting and routing.
         */
        fun start(context: Context, type: PushType) {
            val intentNews = Intent(context, SplashActivity::class.java)
            intentNews.putExtra("key_type", type.notifyId)
            context.startActivity(intentNews)
        }

        /**
         * No "key_type" is set here, so handleLaunchAction finds no push type and reports and
         * records the launch as an icon launch.
         */
        fun startForeground(context: Context) {
            val intentNews = Intent(context, SplashActivity::class.java)
            intentNews.putExtra("isForeground", true)
            context.startActivity(intentNews)
        }
    }

    override fun needsViewModel(): Boolean {
        return false
    }

    override fun isAnimalRank(): Boolean = true

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    override fun initData() {
        CustomApp.flavor.initSplashConfig()
        CustomApp.flavor.initSplashResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowing = true
    }




    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }

    /**
     * binding is lateinit, so SplashAdShowCallback reads binding.rootLayout only after this has
     * run.
     */
    override fun createContentView(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 记录首次启动时间
        if (CacheControl.firstStartAppTime <= 0) {
            // Only the first launch writes this value; later launches see a positive cached value
            // and skip the write.
            CacheControl.firstStartAppTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.firstStartAppTime, "key_first_start_app_time", false)
        }

        updateSplashView()
        onViewReady()

        // The launch flow is chained: ids first, then AdControl.initSdk, and only onInitComplete
        // starts handleLaunchAction. Nothing after the splash view runs until the ad SDK reports
        // that it is complete.
        UniqueIdUtil.getUniqueId(application, object : IUniqueIdCallback {
            override fun onResult(gaid: String, appsFlyerId: String) {
                // 上报通知状态
                EventReport.reportNotifyOpen()

                // 初始化广告
                AdControl.initSdk(application, object : IAdPolyInitCallback {
                    override fun onConfigLoaded(platform: JsonObject) {}

                    override fun onReportEvent(eventName: String, vararg params: Pair<String, Any?>) {
                        EventReport.reportEvent(params, eventName, false)
                    }

                    // Gives the ad SDK a fresh id lookup, passed on as the pair (gaid,
                    // appsFlyerId).
                    override fun getDeviceID(callback: SleepMonitorEventCallback) {
                        UniqueIdUtil.getUniqueId(this@SplashBaseActivity, object : IUniqueIdCallback {
                            override fun onResult(gaid: String, appsFlyerId: String) {
                                callback.invoke(Pair(gaid, appsFlyerId))
                            }
                        })
                    }

                    override fun onInitComplete() = handleLaunchAction()
                })
            }
        })
    }

    open fun onWaitTick(countdownMs: Int) {}

    /**
     * Called from ad SDK completion, from onResume after an ad-less stop, and from onNewIntent, so
     * one instance can run it more than once. Each run reports the open source again and goes
     * through the permission gate again.
     */
    fun handleLaunchAction() {
        // startMain writes openAppTime; while it is still 0, this launch counts as a first
        // install.
        val isFirstInstall = CacheControl.openAppTime == 0L
        SleepConfigRepository.checkAndCopyAssetVideoFile()
        val needsTokenRefresh = UserControl.getAuthResp()?.token.isNullOrEmpty()
        // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. For example, a lastInitTime 25 hours
        // old gives 90,000,000 > 86,400,000, which forces initUser.
        val isTokenExpired = System.currentTimeMillis() - CacheControl.lastInitTime  > 24 * 60 * 60 * 1000
        val isVersionChanged = 10013100L != CacheControl.lastInitVersionCode

        // Any one of these starts initUser in the background: no token, a session older than a
        // day, or a stored version code different from the constant. The resource checks and
        // retries in the else branch run only when none of the three holds.
        if (needsTokenRefresh || isTokenExpired || isVersionChanged) {
            ioScope.launch { UserControl.initUser() }
        } else {
            AlarmAndSplashResource.checkLoadResource()
            SleepConfigRepository.retryDownloadFailedAiModel()
            SleepConfigRepository.retryAiLabelDownload()
            AchieveRepository.launchUploadAchieve()
            ioScope.launch { MoodRepository.launcherLoadMoods() } // a new session loads them in initUser
        }

        // The value is -1 when the intent has no push extra. find also returns null for an unknown
        // id, and in both cases the icon branch below runs.
        val pushTypeId = intent.getIntExtra("key_type", -1)
        logDebugWithTag("pushType $pushTypeId", "SplashAd")
        val pushType = PushType.entries.find { it.notifyId == pushTypeId }
        logDebugWithTag("pushType $pushType", "SplashAd")

        // A BooleanRef lets the when branches set the flag. ActionDispatcher then receives the
        // same mutable holder.
        val isRetentionPush = Ref.BooleanRef()
        // A new deque copied from MainAction.actionQueue replaces whatever pendingActions held
        // from an earlier run.
        MainAction.pendingActions = LinkedBlockingDeque(MainAction.actionQueue)

        if (pushType != null) {
            // reportName is used when it is set; when it is empty, the enum name is used. That key
            // also names the per-push click-time entry stored below.
            val key = if (TextUtils.isEmpty(pushType.reportName)) pushType.name else pushType.reportName
            MMKVUtils.putLong(System.currentTimeMillis(), "PushControl_last_push_click_time_$key", true)

            val retentionType = intent.getStringExtra("key_retention_type")
            // Every push launch, whatever its type, records a Retain retention entry that carries
            // the intent extras.
            RetentionControl.addRetention(RetentionControl.Data(PushType.Retain, intent.extras))

            // 处理推送点击事件上报
            when {
                // The branches are tested in order. A "Style" extra of "Resident" therefore sends
                // any push here, even a retention or media type.
                pushType.notifyId == PushType.Resident.notifyId ||
                        intent.getStringExtra("Style") == "Resident" -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "NotificationBar")), "OpenScreen_Show", false)
                    // subID defaults to the article type from "key_push_resident_type" (type 0
                    // when the extra is missing). A push that only carries the Resident style
                    // reports its own enum name instead.
                    var subID = ArticlesType.fromType(intent.getIntExtra(
                        "key_push_resident_type", 0)
                    ).name
                    if (pushType.notifyId != PushType.Resident.notifyId) {
                        subID = pushType.name
                    }
                    logDebugWithTag("residentPushClick subID:$subID", "EventReport")
                    CoreEvents.trackSubBehaviorEvent(
                        "Sum_NotificationBar_Click_PNNkY",
                        subID,
                        null
                    )
                }

                // A non-null "key_retention_type" marks any push as a retention push, and its
                // click is reported as "Retain" instead of its key. The flag set here later keeps
                // the permission-first path off.
                retentionType != null ||
                        pushType.notifyId == PushType.Retain.notifyId ||
                        pushType.notifyId == PushType.RetainGender.notifyId ||
                        pushType.notifyId == PushType.RetainSplash.notifyId||
                        pushType.notifyId == PushType.RetainInter.notifyId ||
                        pushType.notifyId == PushType.RetainNativeBanner.notifyId-> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Push")), "OpenScreen_Show", false)
                    if (retentionType != null) {
                        EventReport.reportPushClick("Retain", null)
                    } else {
                        EventReport.reportPushClick(key, null)
                    }
                    isRetentionPush.element = true
                }

                pushType.notifyId == PushType.MEDIA_FAKE_STORY.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")), "OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "Story")), "Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.MEDIA_FAKE_LUCK.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")), "OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "Horoscope")), "Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.MEDIA_SLEEP_REPORT.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")),"OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "SleepReport")),"Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.MEDIA_FAKE_ANSWER_1.notifyId ||
                        pushType.notifyId == PushType.MEDIA_FAKE_ANSWER_2.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")),"OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "Answer")),"Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.MEDIA_FAKE_MUSIC.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")),"OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "Music")),"Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.MEDIA_FAKE_MEDITATION.notifyId -> {
                    EventReport.reportEvent(arrayOf(Pair("From" , "Media")),"OpenScreen_Show", false)
                    EventReport.reportEvent(arrayOf(Pair("From" , "Meditation")),"Sum_Media_Click", false)
                }

                pushType.notifyId == PushType.SHORT_STORY.notifyId ||
                        pushType.notifyId == PushType.SHORT_LUCK.notifyId ||
                        pushType.notifyId == PushType.SHORT_MEDITATION.notifyId ||
                        pushType.notifyId == PushType.SHORT_WHITE_NOISE.notifyId -> {
                    EventReport.reportEvent(arrayOf( Pair("From" , "Short")),"OpenScreen_Show", false)
                    when {
                        pushType.notifyId == PushType.SHORT_STORY.notifyId ->
                            EventReport.reportEventToAll("DesktopIcon_SleepStory_Click")
                        pushType.notifyId == PushType.SHORT_LUCK.notifyId ->
                            EventReport.reportEventToAll("DesktopIcon_Horoscope_Click")
                        pushType.notifyId == PushType.SHORT_MEDITATION.notifyId ->
                            EventReport.reportEventToAll("DesktopIcon_Meditation_Click")
                        pushType.notifyId == PushType.SHORT_WHITE_NOISE.notifyId ->
                            EventReport.reportEventToAll("DesktopIcon_WhiteNoise_Click")
                    }
                }

                else -> {
                    EventReport.reportEvent(arrayOf( Pair("From" , "Push")),"OpenScreen_Show", false)
                    // "key_pairs" holds a JSON object of string pairs; without it, an empty map is
                    // reported. Update pushes send their own event and ignore the pairs.
                    val pairMap = intent.getStringExtra("key_pairs")
                    var pairs: Map<String, String> = HashMap()
                    if (pairMap != null) {
                        pairs = GsonUtils.getGson().fromJson(
                            pairMap,
                            object : TypeToken<HashMap<String, String>?>() {}.type
                        )
                    }
                    if (pushType.notifyId != PushType.Update.notifyId ) {
                        EventReport.reportPushClick(key, pairs)
                    } else {
                        EventReport.reportEventToAll("Push_Click_Update")
                    }
                }
            }
        } else {
            // An icon launch has no push type and is recorded as a RetainSplash retention entry
            // with no extras.
            EventReport.reportEvent(arrayOf( Pair("From" , "Icon")),"OpenScreen_Show", false)
            RetentionControl.addRetention(RetentionControl.Data(PushType.RetainSplash, null))
        }

        if (isFirstInstall) {
        EventReport.reportEventToAll("NewUserGuide_OpenScreen_Show")
    }

        // If the notice settings were opened less than 60,000 ms ago, the permission-first path is
        // skipped. For example, returning 30 s after opening them gives 30,000 < 60,000.
        val isConfigExpired = System.currentTimeMillis() - CacheControl.lastGoToNoticeSetTime >= 60 * 1000
        val shouldShowPermission = isConfigExpired && !isRetentionPush.element && FirebaseHelper.canShowAd(ADType.OPEN, "")

        // 权限请求流程
        if (shouldShowPermission && !UserControl.isVip()) {
            // SplashShowAction is the continuation that runs once the gate passes. The gate is
            // entered only when ads may show, the launch is not a retention push, and the user is
            // not VIP.
            checkNotifyPermission(SplashShowAction(this, isFirstInstall, 0))
        } else {
            // When open ads may not show, this placement is added to pendingPlacements before the
            // gate, so it is already marked when ActionDispatcher runs.
            if (!FirebaseHelper.canShowAd(ADType.OPEN, "")) {
                AdControl.pendingPlacements.add(getAdPlacement())
            }
            checkNotifyPermission { ActionDispatcher(this, isRetentionPush, 19).invoke() }
        }
    }

    /** The wait for the splash ads ended (time is up or they loaded): the progress stops. */
    fun onSplashFinished() = cancelAnimators()

    /**
     * 取消所有动画
     */
    fun cancelAnimators() {
        // Listeners are removed before cancel, so cancelling here fires no end or cancel listener.
        // Only countdownAnimator is set to null, so a later call skips it.
        countdownAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        countdownAnimator = null

        fadeAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * checkNotifyPermission calls this before any prompt or fallback, so open, interstitial and
     * native ads start loading during that step. The extra refresh with a null type runs only when
     * a MainActivity is already in the stack.
     */
    fun initAds() {
        AdControl.initSdk(application,null)
        AdControl.refreshAd(ADType.OPEN, 2)
        AdControl.refreshAd(ADType.INTER, 2)
        AdControl.refreshAd(ADType.NATIVE, 2)
        if (CtxActivityManger.hasActivity(MainActivity::class.java.name)) {
            AdControl.refreshAd(null, 3)
        }
    }

    /**
     * The body is empty and super is not called, so the back key cannot leave the splash.
     */
    override fun onBackPressed() {
        // 禁用返回键
    }


    override fun onResume() {
        super.onResume()
        NewBarUtils.immersiveNavigationBar(this)
        lifecycleScope.launch {
            // onWaitTick(0) resets any countdown display a subclass shows before the delayed
            // check.
            onWaitTick(0)
            // pendingResume is checked 400 ms after resume, so an ad callback that arrives within
            // that window can still clear it and prevent a restart.
            delay(400)
            if (pendingResume) {
                pendingResume = false
                cancelAnimators()
                handleLaunchAction()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This is true unless an ad has been displayed: leaving the app before any ad shows
        // (adDisplayed null or false) makes the next onResume restart handleLaunchAction.
        pendingResume = !(adDisplayed == true)
        cancelAnimators()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebugWithTag("=onNewIntent= $intent","SplashAd")
        // setIntent comes first, so handleLaunchAction and a later startMain read the new
        // "key_type" and extras.
        setIntent(intent)
        cancelAnimators()
        handleLaunchAction()
    }

    /**
     * The gate runs function at once in three cases: notifications are active and full-screen
     * notifications are allowed, both request flags are stored, or the post flag is stored while
     * notifications are still off. Otherwise it preloads ads and then runs HomeSetupAction,
     * continues without asking, or asks for POST_NOTIFICATIONS.
     */
    private fun checkNotifyPermission(function: () -> Unit) {
        EventReport.reportNotifyOpen()
        val isEnable1Min = NotificationUtils.areNotificationsActive(this@SplashBaseActivity)

        // Both flags persist in MMKV across launches. onGranted below writes requestPostNotify as
        // true; requestFullScreenNotify is only read in this file.
        val requestPostNotifyBoolean =
            MMKVUtils.getBoolean("requestPostNotify", false, true);
        val requestFullScreenNotifyBoolean =
            MMKVUtils.getBoolean("requestFullScreenNotify", false, true);

        if ((isEnable1Min && DeviceUtils.isFullScreenAllowed(this))
            || (requestPostNotifyBoolean && requestFullScreenNotifyBoolean)
            || (requestPostNotifyBoolean && !NotificationUtils.areNotificationsActive(
                this
            ))
        ) {
            // 已允许通知权限，执行目标函数
            function()
            return
        }

        initAds()
        // HomeSetupAction is the fallback when no prompt is shown or the prompt is denied;
        // function is not called on those paths.
        val topAppTask = HomeSetupAction(this@SplashBaseActivity, 28)

        // Below Android 13 there is no runtime POST_NOTIFICATIONS permission, so with
        // notifications off the fallback runs instead of a prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !isEnable1Min) {

            topAppTask()
        } else {
            if (NotificationUtils.areNotificationsActive(this@SplashBaseActivity)
                && !DeviceUtils.isFullScreenAllowed(this)
            ) {
                // Notifications are on but full-screen is not allowed. function runs if the
                // full-screen flag is stored or the subclass does not allow skipping. Otherwise
                // nothing more happens in this method.
                if (requestFullScreenNotifyBoolean || !canSkipPermission()) {
                    function()
                }
            } else {
                // 请求通知权限
                XXPermissions.with(this).permission("android.permission.POST_NOTIFICATIONS").request(object : OnPermissionCallback {

                    // A denial leads to the fallback, not to function.
                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        topAppTask()
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        EventReport.reportNotifyOpen()
                        PermissionReportHelper.uploadPermission(CTX.getAppContext(), false)
                        EventReport.reportEvent(
                            arrayOf(Pair("From" , "Splash")),
                            "AllowNotice_Opened",
                            false
                        )
                        MMKVUtils.putBoolean("requestPostNotify", true, true);

                        // From Android 14 the full-screen permission is checked separately. When
                        // it is missing, function runs only if canSkipPermission returns false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            if (!DeviceUtils.isFullScreenAllowed(this@SplashBaseActivity)) {
                                if (!canSkipPermission()) {
                                    function()
                                }
                            } else {
                                // 已允许全屏通知权限，执行目标函数
                                function()
                            }
                        } else {
                            // 已允许通知权限，执行目标函数
                            function()
                        }
                    }
                })
            }
        }
    }

    /**
     * Ends the splash in one of two ways: it finishes onto an existing MainActivity, or it starts
     * the next screen and finishes 100 ms later. Both paths add one to the persisted launcher
     * count.
     */
    fun startMain() {
        PushControl.onAppStart()

        // 检查是否是从MainActivity启动的SplashActivity
        val tmp: Array<String> =
            SplashBaseActivity::class.java.name.split(".").toTypedArray()
        logDebugWithTag("class name:" + tmp.contentToString(),"SplashAd")
        var isFromMain = false
        if (tmp.size > 1) {
            val arrayList: MutableList<Activity> = ArrayList()
            // The scan runs over a reversed copy, so it reads the manager's order from the other
            // end and leaves activityStack unchanged.
            val list: MutableList<Activity> = LinkedList(CtxActivityManger.activityStack)
            Collections.reverse(list)

            for (element in list) {
                if (element.componentName.className
                        .contains(MainActivity::class.java.simpleName)
                ) {
                    arrayList.add(element)
                }
            }
            var top: String? = ""
            if (arrayList.isNotEmpty()) {
                val topsize = arrayList.size - 1
                if (topsize != -1) {
                    top = list[topsize].componentName.className
                }
            }
            // When no MainActivity is found, top stays "". "" does not contain "com.health", so
            // isFromMain is false.
            isFromMain = top!!.contains(tmp[0] + "." + tmp[1])
        }

        // 清除保留数据
        RetentionControl.clear()

        // 检查推送类型
        val pushTypeId = intent.getIntExtra("key_type", -1)
        // -1 means there is no push extra, so launchType is false for icon launches.
        val launchType = pushTypeId != -1
        val isRetentionPush = pushTypeId == PushType.Retain.notifyId ||
                pushTypeId == PushType.RetainSplash.notifyId ||
                pushTypeId == PushType.RetainInter.notifyId ||
                pushTypeId == PushType.RetainGender.notifyId||
                pushTypeId == PushType.RetainNativeBanner.notifyId

        logDebugWithTag("pushType $pushTypeId","SplashAd")

        // 如果没有推送或者是保留推送，且存在MainActivity，则直接结束
        if ((!launchType || isRetentionPush) && CtxActivityManger.hasActivity(MainActivity::class.java.name)) {
            // An icon or retention launch with an existing MainActivity stores the open time,
            // reports the show and finishes without starting another screen.
            CacheControl.openAppTime = System.currentTimeMillis()
            MMKVUtils.putLong(
                CacheControl.openAppTime,
                "key_open_app_time",
                true
            )
            MainActivity.reportShow(intent)
            finish()
            // finish() only schedules destruction, so the count update below still runs on this
            // path.
            CacheControl.launcherAppCount = CacheControl.launcherAppCount + 1
            MMKVUtils.putLong(
                CacheControl.launcherAppCount, "key_launcher_app_count3", true
            )
            cancelAnimators()
            return
        }

        // Only the MainActivity branch uses this intent; the analysis and no-network paths start
        // their own screens.
        val intents = Intent()

        // When the new user guide has been shown, the flavor's analysis page receives this
        // intent's extras. MainActivity is started here only while that flag is false.
        if (CacheControl.isNewUserGuideShown) {
            CustomApp.flavor.startAnalysisPage(this, intent.extras)
        } else {
            // 检查网络
            if (!NetworkUtils.isConnected()) {
                // Without a network the no-network screen opens instead, and the splash still
                // finishes below.
                startActivity(Intent(this, NotNetActivity::class.java))
            } else {
                // 正常跳转到MainActivity
                intents.setClass(this, MainActivity::class.java)
                // Push launches clear the whole task so that MainActivity starts as its new root;
                // CLEAR_TASK takes effect only together with NEW_TASK. Icon launches only clear
                // the activities above an existing MainActivity.
                intents.setFlags(
                    if (launchType) // 有推送类型
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    else
                        Intent.FLAG_ACTIVITY_CLEAR_TOP  // 清除顶部
                )
                // putExtras(intent) copies every extra, including "key_type", into the
                // MainActivity intent.
                intents.putExtras(intent)
                startActivity(intents)
            }
        }


        // Finishing waits 100 ms after the start call, then goes through CtxActivityManger for
        // tracked SplashBaseActivity instances, and then calls finish on this one.
        lifecycleScope.launch {
            // 短暂延迟后销毁Activity
            delay(100)
            CtxActivityManger.finishActivity(SplashBaseActivity::class.java)
            finish()
        }

        // 更新启动计数
        CacheControl.launcherAppCount = CacheControl.launcherAppCount + 1
        // Uses the same persisted key as the early-return path, so each call to startMain adds
        // exactly one to the count.
        MMKVUtils.putLong(
            CacheControl.launcherAppCount,
            "key_launcher_app_count3", true
        )
        cancelAnimators()
    }
}
