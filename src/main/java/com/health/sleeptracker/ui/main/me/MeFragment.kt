/*
 * Drives the Me tab: an account header (avatar, name, user id, VIP panels, last sync time), a sync
 * button, and two RecyclerView lists of MineItem rows whose clicks open other screens or dialogs.
 * observeData calls refreshUserInfo, which also calls initListItem to build fresh adapters for
 * both lists; bus events and two repository flows later rebuild or patch those lists and panels.
 * Google sign-in runs from startGoogleSignIn through the mLaunchGoogleSignIn callback to
 * loginWithGoogle and a sync choice dialog, while a sync tap reports back through
 * SyncRepository.syncStateFlow into handleSignInResult. Sign-out may run a sync first and uses
 * signOutPending so that handleSignInResult finishes the exit. binding exists only between
 * createContentView and onDestroyView, and settingsItems is edited in place as the list behind
 * settingsAdapter.
 */
package com.health.sleeptracker.ui.main.me

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.business.achieve.activity.AchieveActivity
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.business.plan.ui.PlanActivity
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentMeSleepBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.AchieveHasReportEvent
import com.health.sleeptracker.event.AlarmTimeChange
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.PlanStepChangeEvent
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.NetworkUtil
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.network.entity.resp.MyMusicCategory
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.ui.dialog.ExitSyncHintDialog
import com.health.sleeptracker.ui.dialog.SignOutDialog
import com.health.sleeptracker.ui.dialog.SyncDataChooseDialog
import com.health.sleeptracker.ui.dialog.TimeUnitSelectDialog
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.health.sleeptracker.ui.partnerprogram.PartnerProgramActivity
import com.health.sleeptracker.ui.permission.PermissionManagerActivity
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity
import com.health.sleeptracker.ui.remind.ReminderSettingActivity
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialActivity
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.utils.AppUtil
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.poly.control.Polymerization
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host activity must be MainActivity, because the rating row casts requireAppActivity() to it
 * and that cast throws for any other host.
 */
class MeFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set in createContentView and nulled in onDestroyView. Code that uses binding!!
     * (initListItem, refreshUserInfo, the spinAnimator getter) throws outside that window, while
     * the binding?. calls elsewhere simply do nothing.
     */
    var binding: FragmentMeSleepBinding? = null
    /**
     * Replaced by a new instance on every initListItem call. onResume and the event handlers call
     * setItems on whichever instance is current, so a rebuild between two calls is harmless.
     */
    @JvmField
    var headerAdapter: MineSleepAdapter? = null
    /**
     * Built over settingsItems itself, so edits made in place to that list appear once setItems or
     * notifyDataSetChanged is called on this adapter.
     */
    @JvmField
    var settingsAdapter: MineSleepAdapter? = null

    // 第二个列表的数据源
    @JvmField
    val settingsItems = arrayListOf<MineItem>()

    /**
     * Cached animator for the sync icon. onDestroyView cancels it and resets it to null, so the
     * next view gets an animator bound to its own iconImage and not to the old view's.
     */
    private var spinAnimatorInstance: ObjectAnimator? = null

    /**
     * Created on first use for each view, on the first sync tap. It rotates one full turn every
     * 1500 ms, linearly and without end, until handleSignInResult cancels it.
     */
    val spinAnimator: ObjectAnimator
        get() = spinAnimatorInstance ?: ObjectAnimator.ofFloat(binding!!.iconImage, "rotation", 0f, 360f).apply {
            // With repeatCount INFINITE and a linear interpolator, each 1500 ms cycle turns the
            // icon through the full 0 to 360 degrees at constant speed.
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also { spinAnimatorInstance = it }

    /**
     * The launcher is created in a property initializer, because the Activity Result API needs
     * registration before the fragment reaches STARTED. Its callback receives whatever the Google
     * sign-in activity returns.
     */
    private val mLaunchGoogleSignIn: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val account = try {
            // getResult throws ApiException when the user cancels or sign-in fails. The catch
            // turns that into a null account, so both cases take the same early-return path.
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        // When no account comes back, only the loading dialog shown by startGoogleSignIn is
        // closed. The user sees no toast, and the login state is left unchanged.
        if (account == null) {
            dismissLoading()
            return@registerForActivityResult
        }
        // Each missing account field is sent to the server as an empty string, never as null.
        loginWithGoogle(
            account.displayName ?: "",
            account.email ?: "",
            account.id ?: "",
            account.photoUrl?.toString() ?: ""
        )
    }

    /**
     * Server login with the Google account just picked. Login runs on IO. Both branches switch
     * back to Main before touching the loading dialog, toasts or views.
     */
    fun loginWithGoogle(name: String, email: String, id: String, photo: String) {
        // The coroutine belongs to lifecycleScope, so destroying the fragment cancels the login
        // call and its UI follow-up together.
        lifecycleScope.launch(Dispatchers.IO) {
            val success = UserControl.login(name, email, id, photo, null)
            if (!success) {
                // 登录失败
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    ToastUtils.showShort(R.string.network_unavailable)
                }
            } else {
                // On success the sync label is refreshed first, so it reflects the new login, and
                // then the user picks how to sync. MeSyncStarter gets this fragment so the chosen
                // sync can report back here.
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    updateSyncTime()
                    SyncDataChooseDialog(
                        MeSyncStarter(this@MeFragment, false)
                    ).showIfNotAdded(parentFragmentManager)
                }
                //登录成功
                EventReport.reportEventToAll("Me_Login_Success")
            }
        }
    }

    /**
     * Inflates without attaching to parent, as the fragment framework expects, and keeps the
     * binding for the whole life of the view.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentMeSleepBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    /**
     * Cancelling stops an infinite animation that would otherwise keep rotating a detached view.
     * Nulling binding turns later callbacks that use binding?. into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        spinAnimatorInstance?.cancel()
        spinAnimatorInstance = null
        binding = null
    }

    /**
     * The header list is rebuilt on every return to the tab, so alarm times or notification
     * permission changed on other screens show up at once. The null argument makes buildMineItems
     * load the achievement count itself.
     */
    override fun onResume() {
        super.onResume()
        headerAdapter?.setItems(buildMineItems(null))
    }

    /**
     * refreshUserInfo fills the header and also calls initListItem, so this one call builds both
     * lists for the first time.
     */
    override fun observeData() {
        refreshUserInfo()
    }

    /**
     * Each observer is bound to this fragment's lifecycle and runs only while it is at least the
     * given state. Plan, VIP and account events need STARTED, red dots need RESUMED, and
     * date-format, alarm and achievement events apply from CREATED, even while the tab is in the
     * background. initListItem ends by posting RedDotEvent, so each rebuild while resumed leads to
     * refreshVersionItem.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            PlanStepChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // This updates only the VIP panels. The plan row of the header list follows on the
            // next onResume or list rebuild.
            updateLoginState()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            updateLoginState()
            // A VIP change can affect both panels and list content, so both lists are rebuilt from
            // scratch with new adapters.
            initListItem()
        }
        //退出登录了更新页面状态
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AccountChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Login or logout changes the name, avatar and the sign-out rows, so the whole header
            // and both lists are rebuilt.
            refreshUserInfo()
        }
        //更新了红点状态
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RedDotEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { refreshVersionItem() }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { initListItem() }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AlarmTimeChange::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { initListItem() }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AchieveHasReportEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            // The event carries no data; buildMineItems(null) reloads the achievement count on its
            // own.
            headerAdapter?.setItems(buildMineItems(null))
        }

        // The two child coroutines collect at the same time. Each collect suspends for as long as
        // the flow is active, so the two could not run one after the other in a single coroutine.
        lifecycleScope.launch {
            //同步结果
            launch {
                // Each emitted value is a sync result code, which handleSignInResult maps to a
                // toast.
                SyncRepository.syncStateFlow.collect {
                    // withStarted suspends until the lifecycle is at least STARTED. A result that
                    // arrives while the tab is stopped is therefore handled once it becomes
                    // visible again.
                    withStarted {
                        handleSignInResult(it)
                    }
                }
            }

            launch {
                // Only a pair whose first value is true and whose second is non-null rebuilds the
                // header, reusing the supplied entity without reloading it. Other emissions are
                // ignored.
                AchieveRepository.achieveFlow.collect { aPair ->
                    if (aPair.first) {
                        aPair.second?.let { data ->
                            headerAdapter?.setItems(buildMineItems(data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with binding already set by createContentView; it wires layout sizes, click handlers
     * and the first login and sync state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {

            if ("sleepOut".contains("In")) {
                imageView.setDebouncedClickListener { }
            }

            NewBarUtils.fitSystemBarWithMargin(0, firstPanel)
            //按屏幕宽度和 1080x1548 的比例调整图片宽高
            binding?.let {
                // Height is width × 1548 / 1080, multiplied before the integer division. A 1440 px
                // screen gives 1440 × 1548 / 1080 = 2064 px, and a 720 px screen gives 1032 px.
                it.secondImage.layoutParams.width = ScreenUtils.getScreenWidth()
                it.secondImage.layoutParams.height =
                    it.secondImage.layoutParams.width * 1548 / 1080
                it.secondImage.requestLayout()
            }

            EventReport.reportEventToAll("Me_Show")
            // 动态调整占位高度
            divider.layoutParams = (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The divider acts as a spacer exactly as tall as the status bar.
                height = NewBarUtils.getStatusBarHeight(requireContext())
            }

            // 点击昵称区域，登录 (a guest has a session but no account yet)
            titleText.setOnClickListener {
                // A tap starts sign-in only for someone logged out or in a guest session; for a
                // real account the tap does nothing.
                if (!UserControl.isLoggedIn() || UserControl.isGuest()) {
                    startGoogleSignIn()
                }
            }

            // 同步数据
            secondPanel.setDebouncedClickListener {
                // When offline the sync is not started, and any sign-out waiting on this sync is
                // dropped, so no later sync can trigger an unexpected exit.
                if (!NetworkUtil.isNetworkAvailable(requireContext())) {
                    ToastUtils.showShort(R.string.network_unavailable)
                    signOutPending = false
                    return@setDebouncedClickListener Unit
                }
                // The panel stays disabled and the icon keeps spinning until handleSignInResult
                // re-enables it, which blocks a second sync while one is running.
                secondPanel.isEnabled = false
                valueText.text = ""
                // The first tap on a given view creates the animator through the spinAnimator
                // getter.
                spinAnimator.start()
                lifecycleScope.launch {
                    // The call's outcome is not read here. The result comes back through
                    // SyncRepository.syncStateFlow, which createObserver routes to
                    // handleSignInResult.
                    SyncRepository.startSyncFlow(
                        lifecycleScope,
                        true,
                        "me"
                    )
                }
            }

            // Holds the previous value across scroll callbacks. handleScroll receives it and
            // reports the new value through the lambda, which stores it for the next event.
            var lastChange = 0

            // 滚动
            scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                ScrollFadeAnimator.handleScroll(
                    scrollY,
                    firstPanel,
                    toolbar,
                    lastChange
                ) { lastChange = it }

            }

            //上次同步时间
            updateSyncTime()

            // The plan panel is always shown, whatever the plan step, and opens the plan screen.
            relativePanel.visibility = View.VISIBLE
            relativePanel.setDebouncedClickListener {
                PlanActivity.start(requireContext())
            }

            // The VIP card (get VIP now) and, for a VIP, the member panel open the VIP page.
            frameContainer.setDebouncedClickListener(MeFragmentActionHandler2(this@MeFragment, 9))
            thirdPanel.setDebouncedClickListener(MeFragmentActionHandler2(this@MeFragment, 9))

            // Sets the first VIP-dependent panel visibility before any VipChangeEvent has arrived.
            updateLoginState()

        }

    }

    /**
     * The update check runs on IO and the list edit on Main. The version row is changed in place
     * inside settingsItems and pushed back to the adapter. If no version row exists yet, only the
     * adapter call runs.
     */
    fun refreshVersionItem() {
        lifecycleScope.launch(Dispatchers.IO) {
            val showRed = VersionManager.shouldShowUpdate()
            withContext(Dispatchers.Main) {
                val item = settingsItems.firstOrNull { item -> item.name == R.string.me_check_version }
                item?.showRed = showRed
                item?.hint = AppUtil.getVersionName(requireAppActivity())
                settingsAdapter?.setItems(settingsItems)
            }
        }
    }

    /**
     * Sign-out was confirmed: exits at once when nothing is left to sync, otherwise offers to sync
     * first (the exit then waits for the sync result).
     */
    fun confirmSignOut() {
        // The database counts run on IO. Every user must have no unsynced sleep, classify-event,
        // undetect, tag, phone-use or sound-volume data to exit at once. A VIP must also have no
        // unsynced sound recordings, sound files or database sync entries.
        lifecycleScope.launch(Dispatchers.IO) {
            //没有同步到服务器的数据
            val sqlDatabase = SQLDatabase.getInstance()
            // The && chain stops at the first check that finds data. For example, a single
            // unsynced tag record skips all later checks and leads to the dialog below.
            if (sqlDatabase.sleepDao().countSleepUnSynced() <= 0 &&
                sqlDatabase.sleepDao().countClassifyEventUnSynced() <= 0 &&
                sqlDatabase.sleepDao().countUnDetectUnSynced() <= 0 &&
                sqlDatabase.tagRecordDao().countUnSynced() <= 0 &&
                sqlDatabase.seeMobileDao().queryUnSyncData(1).isEmpty() &&
                sqlDatabase.soundDao().countSoundVolumeUnSynced() <= 0
            ) {
                // A non-VIP skips the VIP sound checks and exits as soon as the shared checks
                // pass.
                if (!UserControl.isVip()) {
                    doExit()
                    return@launch
                }
                val soundDatabase = SQLDatabase.getInstance()
                if (soundDatabase.soundDao().countSoundUnSynced() <= 0 &&
                    soundDatabase.soundDao().countSoundFileUnSynced() <= 0 &&
                    soundDatabase.soundDao().countSoundVolumeUnSynced() <= 0 &&
                    soundDatabase.sleepDbSyncDao().queryUnSynData(1).isEmpty()
                ) {
                    // 数据都同步完成，退出登陆
                    doExit()
                    return@launch
                }
            }
            // The dialog offers exiting now or syncing first. The second choice sets
            // signOutPending and taps the sync panel in code, so the normal sync path runs and
            // handleSignInResult then calls doExit.
            withContext(Dispatchers.Main) {
                ExitSyncHintDialog(
                    { doExit() },
                    {
                        // 同步完成后再退出登录
                        signOutPending = true
                        // performClick runs the debounced sync listener. When offline, that
                        // listener clears signOutPending again, so no exit follows.
                        binding?.secondPanel?.performClick()
                    }).show(parentFragmentManager, "ExitSyncHintDialog")
            }
        }
    }

    /**
     * Account deletion was confirmed. This path calls UserControl.exitAccount. It does not go
     * through doExit, so it makes no Google sign-out call.
     */
    fun confirmExitAccount() {
        // The callback passed to exitAccount switches to Main to hide or refresh the last-sync
        // label once the account is gone.
        lifecycleScope.launch {
            UserControl.exitAccount {
                lifecycleScope.launch(Dispatchers.Main) {
                    updateSyncTime()
                }
            }
        }
    }

    /** [updateSyncTime] on the main thread (from the logout / exit callbacks). */
    fun updateSyncTimeOnMain() {
        lifecycleScope.launch(Dispatchers.Main) { updateSyncTime() }
    }

    /**
     * The label shows only for a logged-in user with a recorded sync. A lastSyncTime of 0 counts
     * as never synced, so the label stays GONE even after login.
     */
    fun updateSyncTime() {
        if (UserControl.isLoggedIn() && CacheControl.lastSyncTime > 0) {
            binding?.valueLabel?.visibility = View.VISIBLE
            binding?.valueLabel?.text =
                "${getString(R.string.last_sync_time)}${
                    DateFormatUtil.formatDateTime(
                        CacheControl.lastSyncTime
                    )
                }"
        } else {
            binding?.valueLabel?.visibility = View.GONE
        }
    }

    /**
     * Of the two branches, only the VIP one writes goalText. For a non-VIP, goalText keeps its
     * last value, but thirdPanel, which the VIP branch makes visible, is set to GONE.
     */
    fun updateLoginState() {
        binding?.apply {

            if (UserControl.isVip()) {
                thirdPanel.visibility = View.VISIBLE
                subtitleText.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the VIP card's layout space, so the views
                // around it do not shift.
                frameContainer.visibility = View.INVISIBLE
            } else {
                thirdPanel.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE
                frameContainer.visibility = View.VISIBLE
            }


            if (UserControl.isVip()) {
                // An expired VIP still sees the member panel, with the expired text in place of
                // the VIP description and no note.
                if (UserControl.isVipExpired()) {
                    goalText.text = resources.getString(R.string.vip_expired)
                    noteText.visibility = View.GONE
                } else {
                    goalText.text = UserControl.getVipDesc()
                    noteText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Header rows come in a fixed order: reports, favorites, history, recordings, wake alarm,
     * sleep alarm, notices, then a plan row only while a plan is in progress or its report is
     * ready. A null argument loads the achievement data synchronously.
     */
    fun buildMineItems(achieveEntity: AchieveEntity?): ArrayList<MineItem> {

        val list = arrayListOf<MineItem>()
        var aEntity = achieveEntity
        if (aEntity == null) {
            aEntity = AchieveRepository.loadAchieveDataImmediate(lifecycleScope)
        }

        // The count is passed as text, such as "3". It falls back to "0" when no achievement data
        // could be loaded.
        list.add(MineItem(R.string.me_new_report, R.drawable.icon_report, false, null, "${aEntity?.achieveCount ?: 0}"))
        list.add(MineItem(R.string.favorite_music, R.drawable.icon_favorite, false, null, null))
        list.add(MineItem(R.string.playing_history, R.drawable.icon_history, false, null, null))
        list.add(MineItem(R.string.my_recording, R.drawable.icon_record, false, null, null))

        // The time is shown only when the alarm is switched on and notifications are active. If
        // either check fails, the row reads "off", whatever alarm time is stored.
        val wakeAlarm =
            if (CacheControl.wakeAlarmOn && NotificationUtils.areNotificationsActive(requireContext())) {
                DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime)
            } else {
                getStringRes(R.string.off)
            }

        list.add(MineItem(R.string.alarm_wakeup, R.drawable.icon_clock, false, wakeAlarm, null))

        val sleepAlarm =
            if (CacheControl.sleepAlarmOn && NotificationUtils.areNotificationsActive(requireContext())) {
                DateFormatUtil.formatTimeShort(CacheControl.sleepAlarmTime)
            } else {
                getStringRes(R.string.off)
            }

        list.add(MineItem(R.string.alarm_sleep, R.drawable.icon_sleep_clock, false, sleepAlarm, null))

        list.add(MineItem(R.string.notice_setting, R.drawable.icon_notice, false, null, null))

        //计划
        if (PlanRepository.getPlanStep() == PlanStep.stepPlanIng || PlanRepository.getPlanStep() == PlanStep.stepPlanReport) {
            // buildMineItems runs on every onResume, so the flags below keep each show event to
            // once per fragment instance and plan step.
            if (PlanRepository.getPlanStep() == PlanStep.stepPlanIng) {
                if (!planProgressShown) {
                    planProgressShown = true
                    EventReport.reportEvent(
                        params = arrayOf("From" to "Me"),
                        eventName = "SleepPlan_In_Progress_Show",
                        adjustName = false
                    )
                }
            } else if (PlanRepository.getPlanStep() == PlanStep.stepPlanReport) {
                if (!planReportShown) {
                    planReportShown = true
                    EventReport.reportEvent(
                        params = arrayOf("From" to "Me"),
                        eventName = "SleepPlan_View_Report_Show",
                        adjustName = false
                    )
                }
            }
            list.add(MineItem(R.string.my_sleep_plan, R.drawable.icon_plan, false, null, null))
        }
        return list
    }

    /**
     * Instance fields, so a newly created fragment reports the plan show events again.
     */
    private var planProgressShown = false
    private var planReportShown = false

    /** [initListItem], for the event handlers that rebuild the lists. */
    fun initAdapters() = initListItem()

    /**
     * Each call builds new adapters and layout managers and refills settingsItems from scratch,
     * and it needs a live binding. Both lists are keyed by each row's title string resource, which
     * the click handlers switch on.
     */
    private fun initListItem() {

        val firstList = buildMineItems(null)

        // 初始化第一个列表
        headerAdapter = MineSleepAdapter(firstList)
        binding!!.firstList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.firstList.adapter = headerAdapter
        headerAdapter?.listener = object : MineSleepAdapter.OnItemClick {
            override fun itemClick(name: Int) {
                // Rows are identified by their title resource, so renaming a row's string id means
                // changing both the row's builder and this when.
                when (name) {
                    R.string.me_new_report -> {
                        AchieveActivity.start(requireContext())
                    }

                    R.string.favorite_music -> {
                        EventReport.reportEventToAll("Me_FavoriteMusic_Click")
                        MusicMainActivity.start(
                            requireContext(),
                            MusicPageLocation(MusicMainCategory.MY_MUSIC)
                        )
                    }

                    R.string.playing_history -> {
                        EventReport.reportEventToAll("Me_PlayHistory_Click")
                        MusicMainActivity.start(
                            requireContext(),
                            MusicPageLocation(
                                mainCategory = MusicMainCategory.MY_MUSIC,
                                myMusicCategory = MyMusicCategory.PLAY_HISTORY
                            )
                        )
                    }

                    R.string.my_recording -> {
                        EventReport.reportEventToAll("Me_Recording_Click")
                        SleepMyRecordActivity.open(requireActivity())
                    }

                    R.string.alarm_wakeup -> {
                        EventReport.reportEventToAll("Me_WakeupAlarm_Click")
                        SleepAlarmSettingActivity.start(
                            requireContext(),
                            SleepAlarmSettingActivity.ClockType.WakeUp
                        )
                    }

                    R.string.alarm_sleep -> {
                        EventReport.reportEventToAll("Me_SleepAlarm_Click")
                        SleepAlarmSettingActivity.start(
                            requireContext(),
                            SleepAlarmSettingActivity.ClockType.Sleep
                        )
                    }

                    R.string.notice_setting -> {
                        // context?.let skips the navigation when the fragment is detached, but the
                        // click event below is still reported.
                        context?.let {
                            ReminderSettingActivity.start(it)
                        }
                        EventReport.reportEventToAll("Me_NotcieSetting_Click")

                    }

                    R.string.my_sleep_plan -> {
                        context?.let {
                            //事件类型：SleepPlan_In_Progress_Click  进行中的计划点击
                            //事件类型：SleepPlan_View_Report_Click  报告点击
                            if (PlanRepository.getPlanStep() == PlanStep.stepPlanIng) {
                                EventReport.reportEvent(
                                    params = arrayOf("From" to "Me"),
                                    eventName = "SleepPlan_In_Progress_Click",
                                    adjustName = false
                                )
                            } else if (PlanRepository.getPlanStep() == PlanStep.stepPlanReport) {
                                EventReport.reportEvent(
                                    params = arrayOf("From" to "Me"),
                                    eventName = "SleepPlan_View_Report_Click",
                                    adjustName = false
                                )
                            }
                            PlanActivity.start(it)
                        }
                    }
                }
            }
        }

        // 初始化第二个列表
        settingsItems.clear()
        // timeUnit 0 shows the 12-hour label, and any other value shows the 24-hour label.
        val timeUnitValue = if(CacheControl.timeUnit == 0) {
            String.format(requireActivity().getString(R.string.unit_format), "12")
        } else {
            String.format(requireActivity().getString(R.string.unit_format), "24")
        }

        settingsItems.apply {
            add(MineItem(R.string.time_format, R.drawable.time_unit, false, timeUnitValue, null))
            add(MineItem(R.string.permission_manager, R.drawable.icon_lock, false, null, null))
            add(MineItem(R.string.me_question, R.drawable.question, false, null, null))
            // The partner row shows a red dot until it has been clicked once, which sets
            // clickPartnerProgram.
            add(MineItem(R.string.me_partners, R.drawable.icon_partner, !CacheControl.clickPartnerProgram, null, null))
            add(MineItem(R.string.me_tutorial, R.drawable.icon_tutorial, false, null, null))
            add(MineItem(R.string.me_rating, R.drawable.icon_rating, false, null, null))
            add(MineItem(R.string.me_share, R.drawable.icon_share, false, null, null))
            add(MineItem(R.string.me_contact_us, R.drawable.icon_contact, false, null, null))
            add(MineItem(R.string.me_privacy, R.drawable.icon_privacy, false, null, null))
            // The red dot is computed on the calling thread here. refreshVersionItem recomputes it
            // on IO after the RedDotEvent posted at the end of this method.
            add(
                MineItem(
                    R.string.me_check_version,
                    R.drawable.icon_version,
                    VersionManager.shouldShowUpdate(),
                    AppUtil.getVersionName(requireAppActivity()),
                    null
                )
            )
            // Only isLoggedIn is checked, so a guest session also gets the sign-out and
            // delete-account rows.
            if (UserControl.isLoggedIn()) {
                add(MineItem(R.string.me_sign_out, R.drawable.icon_sign_out, false, null, null))
                add(MineItem(R.string.me_exit, R.drawable.icon_about_me, false, null, null))
            }

        }
        settingsAdapter = MineSleepAdapter(settingsItems)
        binding!!.secondList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.secondList.adapter = settingsAdapter

        // 隐私选项入口是否需要显示
        val onPrivacyOptionsChecked: (Boolean) -> Unit = { required ->
            if (required && settingsItems.none { it.name == R.string.me_privacy_options }) {
                // Inserts right after the share row. In the default list share sits at index 6, so
                // the new row lands at 7, before contact us. If share were missing, indexOfFirst
                // returns -1 and the row goes to index 0.
                val index = settingsItems.indexOfFirst { it.name == R.string.me_share } + 1
                settingsItems.add(index, MineItem(R.string.me_privacy_options, R.drawable.icon_lock, false, null, null))
                settingsAdapter?.setItems(settingsItems)
            }
        }
        val activity = requireActivity()
        // The consent callbacks run later, after the adapter has been set up, so the privacy
        // options row is added afterwards through setItems. A failed update counts as not
        // required.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                onPrivacyOptionsChecked(
                    consentInformation.privacyOptionsRequirementStatus ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                )
            },
            { onPrivacyOptionsChecked(false) }
        )

        settingsAdapter?.listener = object : MineSleepAdapter.OnItemClick {
            override fun itemClick(name: Int) {
                when (name) {
                    R.string.time_format-> {
                        val dialog = TimeUnitSelectDialog()
                        // When the dialog closes, the time-format hint is rebuilt from the current
                        // timeUnit, and every row is redrawn by notifyDataSetChanged.
                        dialog.dismissListener = object: TimeUnitSelectDialog.OnDismissListener {
                            override fun onDismiss() {
                                settingsItems.forEach {
                                    if (it.name == R.string.time_format) {
                                        it.hint = if (CacheControl.timeUnit == 0) {
                                            String.format(dialog.requireActivity().getString(R.string.unit_format), "12")
                                        } else {
                                            String.format(dialog.requireActivity().getString(R.string.unit_format), "24")
                                        }
                                    }
                                }
                                settingsAdapter?.notifyDataSetChanged()
                            }
                        }
                        dialog.show(parentFragmentManager, "TimeUnitSelectDialog")
                    }

                    R.string.permission_manager -> {
                        EventReport.reportEventToAll("Me_Permission_Click")
                        PermissionManagerActivity.start(requireAppActivity())
                    }

                    R.string.me_question -> {
                        EventReport.reportEventToAll("Me_WhatFunctionDoYouWant_Click")
                        sendFeedbackEmail()
                    }
                    R.string.me_partners -> {
                        EventReport.reportEventToAll("Me_Partners_Click")
                        // The flag is set in memory and persisted through MMKV before the red dot
                        // is cleared. The posted RedDotEvent lets other red-dot observers refresh.
                        CacheControl.clickPartnerProgram = true
                        MMKVUtils.putBoolean("key_click_partner_program", true, true)
                        val item = settingsItems.firstOrNull { it.name == R.string.me_partners }
                        item?.showRed = !CacheControl.clickPartnerProgram
                        settingsAdapter?.let { adapter ->
                            adapter.setItems(settingsItems)
                        }
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                            RedDotEvent(),
                            RedDotEvent::class.java.name
                        )
                        startActivity(Intent(requireContext(), PartnerProgramActivity::class.java))
                    }
                    R.string.me_tutorial -> {
                        EventReport.reportEventToAll("Me_Tutorial_Click")
                        SleepTutorialActivity.start(requireContext(), "Me")
                    }
                    R.string.me_rating -> {
                        //弹出评分引导界面
                        (requireAppActivity() as MainActivity).showScoreGuideDialog()
                        EventReport.reportEventToAll("Me_Rating_Click")

                    }
                    R.string.me_share -> {
                        // The shared text is a string resource followed by the store page address
                        // for this app's package name, and it goes through a chooser.
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "${getString(R.string.guide_feedback_share_text)} https://play.google.com/store/apps/details?id=${
                                    CTX.getAppContext().packageName
                                }"
                            )
                        }
                        startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.me_share)
                            )
                        )
                        EventReport.reportEventToAll("Me_Share_Click")
                    }

                    // Opens the consent privacy-options form; its completion callback does
                    // nothing.
                    R.string.me_privacy_options -> Polymerization.showPrivacyOptionsForm(requireActivity()) { }

                    R.string.me_contact_us -> {
                        sendFeedbackEmail()
                        EventReport.reportEventToAll("Me_ContactUs_Click")
                    }
                    R.string.me_privacy -> {
                        context?.let {
                            PrivacyActivity.start(it)
                        }
                        EventReport.reportEventToAll("Me_Privacy_Click")

                    }

                    R.string.me_check_version -> {
                        VersionManager.checkVersionInfo(requireActivity(), "Me")
                        EventReport.reportEventToAll("Me_Update_Click")

                    }

                    R.string.me_sign_out -> {
                        //登出前判断同步任务是否完成
                        if (SyncRepository.syncJob?.isActive == true) {
                            // While a sync job is active, tapping sign-out has no visible effect:
                            // no dialog and no event. The return leaves itemClick.
                            return
                        }
                        // Reported only when the dialog is actually offered.
                        EventReport.reportEventToAll("Me_Logout_Dialoge_Show")
                        SignOutDialog(R.string.me_sign_out,
                            { confirmSignOut() },
                            { }).showIfNotAdded(parentFragmentManager)
                    }


                    R.string.me_exit -> {
                        //登出前判断同步任务是否完成
                        if (SyncRepository.syncJob?.isActive == true) {
                            return
                        }

                        // Delete-account has the same sync guard but reports no analytics event
                        // before its dialog.
                        SignOutDialog(R.string.me_exit,
                            { confirmExitAccount() },
                            { }).showIfNotAdded(
                            parentFragmentManager
                        )
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
            RedDotEvent(),
            RedDotEvent::class.java.name
        )

    }

    /**
     * A logged-in non-guest sees the name in durationText and loses the tap-to-login title. A
     * logged-out or guest user sees the title. Both see the user id.
     */
    fun refreshUserInfo() {

        val isLogin: Boolean = UserControl.isLoggedIn() && !UserControl.isGuest()
        binding!!.let {
            val titleLabel = it.titleText
            val valueLabel = it.durationText

            if (isLogin) {
                valueLabel.visibility = View.VISIBLE
                titleLabel.visibility = View.GONE
                binding!!.durationText.text = UserControl.getUserName()
                binding!!.timeText.text = "${UserControl.getUserId()}"
            } else {
                valueLabel.visibility = View.GONE
                titleLabel.visibility = View.VISIBLE
                binding!!.timeText.text = "${UserControl.getUserId()}"
            }

            // An empty avatar URL uses the default drawable. Otherwise Glide loads a
            // circle-cropped image, showing the default while loading and on error.
            if (UserControl.getAvatarUrl().isEmpty()) {
                binding!!.imageView.setImageResource(R.drawable.icon_default_avatar)
            } else {
                Glide.with(this@MeFragment)
                    .load(UserControl.getAvatarUrl())
                    .transform(CircleCrop())
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(binding!!.imageView)
            }
            // Rebuilding the lists here makes login-dependent rows, such as sign-out, appear or
            // disappear together with the header.
            initListItem()
        }

    }

    /**
     * When offline it toasts and returns before showing any loading dialog. The options request an
     * ID token for the configured client id plus the email. Loading is shown only once the sign-in
     * intent has been launched; the launcher callback or loginWithGoogle dismisses it.
     */
    fun startGoogleSignIn() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(R.string.network_unavailable)
            return
        }
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()
        val googleSignInClient = context?.let {
            GoogleSignIn.getClient(it, gso)
        }
        googleSignInClient?.signInIntent?.let {
            mLaunchGoogleSignIn.launch(it)
            //显示loading
            showLoading(getStringRes(R.string.loading))
        }
    }

    /**
     * Called through withStarted for every sync result, including one caused by the sign-out sync.
     * The code maps to a toast: 2 means local data already includes the cloud data, 0 means
     * success, and any other value means failure.
     */
    private fun handleSignInResult(result: Int) {
        binding?.secondPanel?.isEnabled = true
        binding?.valueText?.text = getString(R.string.sync_data)
        spinAnimator.cancel()

        when (result) {
            2 -> ToastUtils.showShort(R.string.local_include_cloud_data)
            0 -> ToastUtils.showShort(R.string.sync_success)
            else -> ToastUtils.showShort(R.string.sync_failed)
        }
        updateSyncTime()
        // A pending sign-out finishes whatever the code is. A failed sync (for example, code 1)
        // still calls doExit.
        if (signOutPending) {
            signOutPending = false
            doExit()
        }
    }

    /**
     * Set only by the sync-first choice in confirmSignOut. Cleared by an offline sync tap, or used
     * up by handleSignInResult.
     */
    var signOutPending = false

    /**
     * Signs out of the Google client first, so the next sign-in asks for an account again, and
     * then logs out of the app's server session on IO. The logout callback updates the sync label
     * on Main.
     */
    fun doExit() {
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(requireAppActivity(), gso).signOut()

        lifecycleScope.launch(Dispatchers.IO) {
            UserControl.logout {
                //签出成功
                lifecycleScope.launch(Dispatchers.Main) {
                    updateSyncTime()
                }
            }
        }
    }


    /**
     * Opens a mail composer with a subject that includes the app name, and a body with either the
     * user id or, when logged out, a device id, plus the app version. Uri.encode escapes both for
     * the mailto query.
     */
    private fun sendFeedbackEmail() {
        val subject = getString(R.string.feedback_mail_title, getString(R.string.app_name))
        val idString = if (UserControl.isLoggedIn()) {
            "UID :  ${UserControl.getUserId()}\n"
        } else {
            "DeviceID : ${Identities.d.d()}\n"
        }
        val deviceInfo = idString +
                "AppVersion : ${AppUtil.getVersionName(requireAppActivity())}\n"
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(
                "mailto:support@mail.example?subject=${
                    Uri.encode(subject)
                }&body=${Uri.encode(deviceInfo)}"
            )
        }
        // Any exception from startActivity, such as no app handling mailto, falls back to a dialog
        // showing the contact information.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ContactInfoDialog().show(parentFragmentManager, "ContactInfoDialog")
        }
    }
}
