/*
 * Hosts the home screen, where a bottom navigation bar switches between the fragments in the
 * flavor's homeFragment map by hiding the active one and showing or adding the chosen one.
 * initView builds the tabs, the simulated-monitor entry, the music controls and a receiver that
 * turns clock or time-zone changes into a SystemTimeChangeEvent on the app-wide event bus.
 * observeNetworkState subscribes to bus events that switch tabs, set the report badge, run
 * start-up steps, refresh the drag view and show dialogs. checkSleeping runs at creation, on every
 * resume and after tab switches or time changes. It either shows the current sleep-monitor record,
 * handles an expired monitor, or hands over to MainAction.process.
 */
package com.health.sleeptracker.ui.main

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityMainBinding
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.event.TimeRefreshEvent
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.FeedbackReq
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import kotlinx.coroutines.withContext
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.MainTask
import com.health.sleeptracker.event.MainTaskOver
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.event.RefreshHomeSleepGuide
import com.health.sleeptracker.event.ReportStartSleep
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.event.SystemTimeChangeEvent
import com.health.sleeptracker.event.UserStatusEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.UpdateDialog
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.articles.ArticlesFragment
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.score.ScoreGuideDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.widget.DragViewGroup
import com.health.sleeptracker.update.ui.VersionUpdateActivity
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityMainBinding
    override fun isAnimalRank(): Boolean = true
    /**
     * Keyed by bottom-navigation menu item id; tab switching, back handling and checkSleeping all
     * compare activeFragment against the entry for R.id.navigation_home.
     */
    val fragmentMap = CustomApp.flavor.homeFragment
    /**
     * Set in initView only when the map has a home entry; checkSleeping and the back callback read
     * it, so it must be set before they run or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var activeFragment: Fragment
    private lateinit var mTimeChangeReceiver: BroadcastReceiver
    var hasShownGuide = false
    /**
     * Holds the running bounce animation of the sleep guide so stopGuideAnimation can cancel it
     * from onDestroy, hideSleepHomeGuide or a restart.
     */
    private var guideAnimator: ObjectAnimator? = null
    /**
     * Read by checkShowAchieveDialog, which skips the achievement while this is an UpdateDialog,
     * and dismissed by checkSleeping when no monitor session is active.
     */
    var bottomDialog: BaseBottomDialogFragment? = null
    var isHandled = false
    /**
     * The guide animation is stopped first; the receiver unregistered here is the one registered
     * in initView.
     */
    override fun onDestroy() {
        stopGuideAnimation()
        super.onDestroy()
        unregisterReceiver(mTimeChangeReceiver)
    }

    /**
     * Each event is keyed by its class name, the same key that postEvent uses in this file, and is
     * delivered on Dispatchers.Main.immediate with the lifecycle state given to each subscription.
     */
    override fun observeNetworkState() {
        super.observeNetworkState()

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<MainSwitch>(
            this, MainSwitch::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) {
            // Setting selectedItemId fires the item-selected listener from initView, so the actual
            // fragment swap happens there.
            binding.bottomNavigation.selectedItemId = it.menuId
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<MainSwitched>(
            this, MainSwitched::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) {
            // After a tab switch this acts on the monitor only when home is the active tab; on any
            // other tab it just runs MainAction.process.
            checkSleeping(false)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<RedDotEvent>(
            this, RedDotEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) {
            // Shows the report tab badge in the accent color when isShow is true; otherwise the
            // badge is removed entirely.
            if (it.isShow) {
                binding.bottomNavigation.getOrCreateBadge(R.id.navigation_report).apply {
                    number = 0
                    backgroundColor =
                        ContextCompat.getColor(applicationContext, R.color.color_EF3362)
                }
            } else {
                binding.bottomNavigation.removeBadge(R.id.navigation_report)
            }
        }
        // Shared by the MainTask steps: set once the push step has handled a push click.
        val pushHandled = kotlin.jvm.internal.Ref.BooleanRef()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<MainTask>(
            this, MainTask::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            // each start-up step by its ordinal (the score guide is step 3)
            MainTaskHandler(this, pushHandled, 0).invoke(it)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<MainTaskOver>(
            this, MainTaskOver::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            checkShowAchieveDialog()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<VipChangeEvent>(
            this, VipChangeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            // The drag view depends on VIP status, so it is re-evaluated before the achievement
            // check.
            updateDragView()
            checkShowAchieveDialog()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<UserStatusEvent>(
            this, UserStatusEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            updateDragView()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<SystemTimeChangeEvent>(
            this, SystemTimeChangeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            checkSleeping(false)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<ReportStartSleep>(
            this, ReportStartSleep::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            // Reports a sleep-start attempt, tagged as coming from the home screen.
            EventReport.reportEvent(arrayOf("From" to "Home"), "Sleep_Start_Try", false)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent<SleepEndOver30MinuteEvent>(
            this, SleepEndOver30MinuteEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) {
            // Reports the sleep-cancel ad display.
            EventReport.reportEvent(emptyArray(), "Sleep_Cancel_Ad_Show", false)
        }
    }

    fun showScoreGuideDialog() {
        val dialog = ScoreGuideDialog(MainEventHandler(this, 9), MainDialogActionHandler(4))
        dialog.show(supportFragmentManager, "ScoreGuideDialog")
    }

    fun checkShowAchieveDialog() {
        // The unqualified call with the activity argument resolves to a separate
        // checkShowAchieveDialog overload, not back to this method, so there is no recursion; it
        // runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            // An update prompt on screen keeps its place; the achievement waits for the next check.
            if (bottomDialog !is UpdateDialog) {
                checkShowAchieveDialog(this@MainActivity)
            }
        }
    }

    fun checkSleeping(isKill: Boolean) {
        // Because && binds tighter than ||, this reads as (home active && !isKill) || isKill.
        // isKill forces the check on any tab; without it, only the home tab checks. For example,
        // isKill false on the report tab goes straight to the else branch.
        if (activeFragment == fragmentMap[R.id.navigation_home] && !isKill || isKill) {
            when {
                // A session is still being monitored, so its current record is shown inside a
                // coroutine because the call suspends.
                SleepMonitorController.checkSleepMonitoring() -> {
                    lifecycleScope.launch {
                        SleepMonitorController.showCurMonitorRecord(this@MainActivity)
                    }
                }
                // The monitor has expired. At creation (isKill), the monitor activity is reopened
                // with ReStart; otherwise an error record is shown on the main thread.
                SleepMonitorController.isMonitorExpired() -> {
                    if (isKill) {
                        SleepMonitorActivity.start(this, SleepMonitorActivity.OpenFrom.ReStart)
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            SleepMonitorController.showMonitorErrorRecord(this@MainActivity)
                        }
                    }
                }
                else -> {
                    // No session is active, so any bottom dialog is closed before the queued main
                    // actions run.
                    bottomDialog?.dismiss()
                    MainAction.process()
                }
            }
        } else {
            MainAction.process()
        }
    }

    fun updateDragView() {
        binding.run {
            dragViewGroup.run {
                // Shown only to logged-in non-VIP users who have not closed it. skipDragView is an
                // instance field, so a new MainActivity shows it again.
                if (UserControl.isLoggedIn() && !UserControl.isVip() && !skipDragView) {
                    setVisibleType(DragViewGroup.ActionType.ALL)
                        .setRightMargin()
                        .setBottomMargin()

                    visibility = View.VISIBLE

                    // Closing sets skipDragView and re-runs this method once, which now takes the
                    // GONE branch.
                    dragCloseButton.setDebouncedClickListener {
                        skipDragView = true
                        updateDragView()
                    }
                    // Tapping the content only hides the view without setting skipDragView, so the
                    // next updateDragView call, for example in onResume, shows it again.
                    dragContentView.setDebouncedClickListener {
                        dragViewGroup.visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }


    companion object {
        /**
         * NEW_TASK lets callers start the home screen from a non-activity context.
         */
        fun start(context: Context) {
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run { context.startActivity(this) }
        }

        /**
         * CLEAR_TOP finishes the activities stacked above an existing MainActivity in the task.
         */
        fun startClear(context: Context) {
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.run { context.startActivity(this) }
        }

        /**
         * Reads the notification id from the "key_type" extra, defaulting to -1. If no PushType
         * carries that id, the start is reported as coming from the app icon.
         */
        fun reportShow(intent: Intent) {
            val notifyId = intent.getIntExtra("key_type", -1)
            val type = PushType.values().find { it.notifyId == notifyId }
            if (type == null) {
                EventReport.reportEvent(arrayOf("From" to "Icon"), "Home_Show", false)
                return
            }
            try {
                // Branches are checked in order and the first matching id wins. The Retain group
                // and every unlisted type both report "Push". Any exception thrown while reporting
                // is caught and dropped, so the launch still proceeds.
                when {
                    type.notifyId == PushType.Resident.notifyId -> {
                        EventReport.reportEvent(arrayOf("From" to "NotificationBar"), "Home_Show", false)
                    }
                    type.notifyId == PushType.MEDIA_FAKE_ANSWER_1.notifyId || type.notifyId == PushType.MEDIA_FAKE_ANSWER_2.notifyId || type.notifyId == PushType.MEDIA_SLEEP_REPORT.notifyId || type.notifyId == PushType.MEDIA_FAKE_LUCK.notifyId || type.notifyId == PushType.MEDIA_FAKE_STORY.notifyId || type.notifyId == PushType.MEDIA_FAKE_MUSIC.notifyId || type.notifyId == PushType.MEDIA_FAKE_MEDITATION.notifyId -> {
                        EventReport.reportEvent(arrayOf("From" to "Media"), "Home_Show", false)
                    }
                    type.notifyId == PushType.Retain.notifyId || type.notifyId == PushType.RetainGender.notifyId || type.notifyId == PushType.RetainSplash.notifyId || type.notifyId == PushType.RetainInter.notifyId || type.notifyId == PushType.RetainNativeBanner.notifyId -> {
                        EventReport.reportEvent(arrayOf("From" to "Push"), "Home_Show", false)
                    }
                    type.notifyId == PushType.SHORT_STORY.notifyId || type.notifyId == PushType.SHORT_LUCK.notifyId || type.notifyId == PushType.SHORT_MEDITATION.notifyId || type.notifyId == PushType.SHORT_WHITE_NOISE.notifyId -> {
                        EventReport.reportEvent(arrayOf("From" to "Short"), "Home_Show", false)
                    }
                    else -> {
                        EventReport.reportEvent(arrayOf("From" to "Push"), "Home_Show", false)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * setIntent makes later getIntent calls see the new intent, and the new launch source is
     * reported again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        reportShow(intent)
    }

    // Does not call super, so no instance state is saved
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // Android Q and later use the shared menu; older versions use the flavor's own menu
            // resource.
            val menuResId =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    R.menu.menu_navigation
                } else {
                    CustomApp.flavor.menuResId
                }
            bottomNavigation.inflateMenu(menuResId)

            // initial fragment add
            fragmentMap[R.id.navigation_home]?.let {
                activeFragment = it
                supportFragmentManager.beginTransaction()
                    .add(R.id.nav_host_fragment, activeFragment, "home")
                    .commit()
            }

            miniPlayControl.apply {
                visibility = View.GONE
                if (visibility == View.VISIBLE) {
                    ensureRotationAnimator()
                }
                // Tapping the mini player opens the full music control.
                setDebouncedClickListener { musicPlayControl.visibility = View.VISIBLE }
            }

            menuImage.apply {
                visibility = View.GONE
                if (visibility == View.VISIBLE) {
                    getGuideView()
                }
                // Tapping the menu image dismisses the sleep guide for good.
                setDebouncedClickListener { hideSleepHomeGuide() }
            }

            viewStub.apply {
                // The simulated-monitor entry appears only when the flavor enables it;
                // setSleepingState can change this later.
                visibility =
                    if (CustomApp.flavor.simulateMonitorAvailable) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    animationView.playAnimation()
                }
                // Both the entry and its guide background image run the pending main actions.
                setDebouncedClickListener { MainAction.process() }
                if (visibility == View.VISIBLE) {
                    backgroundImage.setDebouncedClickListener { MainAction.process() }
                }
            }

            // Hides the current fragment, then shows the target if it was already added or adds it
            // without a tag otherwise. Returning false for an id with no fragment leaves the
            // selection unchanged.
            bottomNavigation.setOnItemSelectedListener { item ->
                val fragment = fragmentMap[item.itemId]
                // Re-selecting the active tab does nothing but still returns true.
                if (fragment != null && fragment != activeFragment) {
                    val transaction = supportFragmentManager.beginTransaction().hide(activeFragment)
                    if (fragment.isAdded) {
                        transaction.show(fragment)
                    } else {
                        transaction.add(R.id.nav_host_fragment, fragment)
                    }
                    transaction.commit()
                    activeFragment = fragment
                }
                fragment != null
            }
        }

        reportShow(intent)

        // An openAppTime of 0 means the app has never recorded an open, so the first-use event is
        // reported before the current time is stored and persisted.
        if (CacheControl.openAppTime == 0L) {
            EventReport.reportFirstEvent("NewUserGuide_EnterApp")
        }
        CacheControl.openAppTime = System.currentTimeMillis()
        MMKVUtils.putLong(CacheControl.openAppTime, "key_open_app_time", true)

        // The cold-start path: isKill true forces the monitor check regardless of tab, and an
        // expired monitor reopens SleepMonitorActivity.
        lifecycleScope.launch {
            checkSleeping(true)
        }

        // On the home tab, back sends the task to the background instead of finishing. On any
        // other tab it returns to home through the item-selected listener.
        onBackPressedDispatcher.addCallback {
            if (activeFragment == fragmentMap[R.id.navigation_home]) {
                moveTaskToBack(true)
            } else {
                binding.bottomNavigation.selectedItemId = R.id.navigation_home
            }
        }

        binding.apply {
            miniPlayerFrame.visibility = View.GONE
            // The music control calls back here to fold itself back to its small form.
            musicPlayControl.setShowMusicView { resetMusicView() }

            musicPlayControl.bind(this@MainActivity, OpenFrom.Home)
        }

        // The posted event reaches the SystemTimeChangeEvent subscription, which re-runs
        // checkSleeping(false).
        mTimeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                //当系统时间发生变化时，执行此广播接收器中的代码
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(SystemTimeChangeEvent(), SystemTimeChangeEvent::class.java.name)
            }
        }

        //设置广播接收器的过滤条件
        // 系统时间发生变化，执行广播
        // 系统时区发生变化，执行广播
        val filter = IntentFilter().apply {
            // These are the standard system broadcasts for a manual clock change and a time-zone
            // change.
            addAction("android.intent.action.TIME_SET")
            addAction("android.intent.action.TIMEZONE_CHANGED")
        }

        //注册广播接收器
        registerReceiver(mTimeChangeReceiver, filter)
        AdControl.refreshAd()
        ArticlesFragment.setCurrentType(0)
        AdControl.showDefaultBanner(binding.relativeContainer, "Home")
    }

    override fun createContentView(): View {
        // binding is assigned only here, and every other method reads it, so they all rely on this
        // having run first.
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }


    var skipDragView = false
    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if (CustomApp.flavor.useHorizonScreen()) {
            window.navigationBarColor = getColor(2131165320)
        }
        // The drag view, retention and push state, pending main actions and permission upload are
        // refreshed on every return to the screen, before the guide and the monitor check.
        updateDragView()
        RetentionControl.clear()
        PushControl.check()

        MainAction.process()
        PermissionReportHelper.uploadPermission(this, false)
        showSleepHomeGuide()

        lifecycleScope.launch {
            checkSleeping(false)
        }
    }

    fun showSleepHomeGuide() {
        // The guide is skipped while the first entry of CtxActivityManger.activityStack is a
        // VersionUpdateActivity.
        val topActivity = CtxActivityManger.activityStack.firstOrNull()
        // All conditions must hold, and a guide that is already visible fails the backgroundImage
        // check, so its animation is not restarted. When firstLaunchSleepHomeGuideHide is true,
        // the else branch clears and persists it. The guide is therefore held back on that call,
        // and the next call can show it.
        if (binding.viewStub.visibility == View.VISIBLE
            && !CacheControl.firstLaunchSleepHomeGuideHide
            && CacheControl.sleepHomeGuideShow
            && binding.backgroundImage.visibility != View.VISIBLE
            && binding.musicPlayControl.visibility != View.VISIBLE
            && (topActivity == null || topActivity !is VersionUpdateActivity)) {
            // 如果需要显示指南动画
            binding.backgroundImage.visibility = View.VISIBLE
            binding.backgroundImage.apply {
                // 停止动画
                stopGuideAnimation()

                // 设置新的动画
                guideAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("translationY",
                        0f,
                        -(15 * this@MainActivity.resources.displayMetrics.density),
                        0f)).apply {
                    duration = 2000L
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    start()
                }
            }
        } else if (CacheControl.firstLaunchSleepHomeGuideHide) {
            CacheControl.firstLaunchSleepHomeGuideHide = false
            MMKVUtils.putBoolean("key_first_launch_sleep_home_guide_hide",
                false,
                false)
        }
    }

    fun hideSleepHomeGuide() {
        // The persisted false flag stops showSleepHomeGuide from ever showing the guide again.
        // RefreshHomeSleepGuide tells other listeners on the bus that the guide is gone.
        if (CacheControl.sleepHomeGuideShow) {
            CacheControl.sleepHomeGuideShow = false
            MMKVUtils.putBoolean("key_sleep_home_guide_show", false, false)
            binding.backgroundImage.visibility = View.GONE
            stopGuideAnimation()
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(RefreshHomeSleepGuide(), RefreshHomeSleepGuide::class.java.name)
        }
    }

    // 停止动画的辅助方法
    fun stopGuideAnimation() {
        // Cancelling leaves guideAnimator set, so a later call cancels the same object again.
        guideAnimator?.cancel()
        guideAnimator?.removeAllListeners()
    }

    /**
     * Creates a plain View on first access; getGuideView and guideView both return this single
     * instance.
     */
    private val guideViewLazy = lazy {
        View(this)
    }

    var dragIntercept: Boolean = false
        set(intercept) {
            // The value is always stored, but it is forwarded to dragViewGroup only while that
            // view is visible.
            field = intercept
            if (binding.dragViewGroup.visibility == View.VISIBLE) {
                binding.dragViewGroup.setIntercept = intercept
            }
        }

    private val secondGuideLazy = lazy {
        View(this)
    }

    fun getGuideView(): View {
        return guideViewLazy.value
    }

    val guideView: View
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getGuideView() method,
         * which has the same signature.
         */
        @JvmName("guideViewProperty") get() = guideViewLazy.value

    /** The abort dialog of an interrupted sleep session while it is shown. */
    var abortDialog: BaseBottomDialogFragment? = null

    fun checkAchieveDialog() = checkShowAchieveDialog()

    fun checkSleepingStatus(isKill: Boolean) = checkSleeping(isKill)

    /**
     * Runs checkTabRedDot on the activity passed in, which need not be this instance.
     */
    suspend fun checkTabRedDotSuspend(activity: MainActivity) = activity.checkTabRedDot()

    suspend fun handleMainSwitch(event: MainSwitch) = createObserver(event)

    /** The start-up prompts are over: the report prompt, then any achievement. */
    fun handleTaskOver() {
        // Launched in a coroutine because checkReportPop suspends.
        lifecycleScope.launch { checkReportPop() }
    }

    /** Tells the report tab to load again (e.g. after a sleep session ended). */
    fun refreshReport() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(TimeRefreshEvent(), TimeRefreshEvent::class.java.name)
    }

    /** Sends the feedback typed in the low-score dialog. */
    suspend fun showScoreDialogSuspend(message: String) {
        // The feedback request runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            NetApi.request { it.submitFeedback(FeedbackReq(message, "")) }
        }
    }

    /** A new sleep report is waiting: the report tab is opened. */
    suspend fun checkReportPop() {
        if (CacheControl.sleepReportRed) {
            // Selecting the report tab goes through the item-selected listener. The achievement
            // check that follows still yields to an UpdateDialog.
            binding.bottomNavigation.selectedItemId = R.id.navigation_report
        }
        checkShowAchieveDialog()
    }

    /** Shows or hides the sleeping state of the home (the simulated-monitor entry). */
    fun setSleepingState(sleeping: Boolean) {
        // While the flavor enables the simulated monitor, the entry stays visible even when
        // sleeping is false.
        binding.viewStub.visibility =
            if (sleeping || CustomApp.flavor.simulateMonitorAvailable) View.VISIBLE else View.GONE
    }

    /** A tab's list scrolled: the music bar folds back to its small form. */
    fun onChildScrolled() {
        resetMusicView()
    }

    fun resetMusicView() {
        // Only flavors that use the play view have a music control to reset; other flavors ignore
        // the call.
        if (CustomApp.flavor.usePlayView()) {
            binding.musicPlayControl.reset()
        }
    }
}
