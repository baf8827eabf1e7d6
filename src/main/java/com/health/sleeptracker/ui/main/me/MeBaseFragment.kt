/*
 * Shows the "me" screen: a header with avatar, nickname and points, a fixed first list of
 * shortcuts, and a second list of settings whose rows depend on login state, the time unit and the
 * update state. initListItem rebuilds both lists and their adapters from UserControl and
 * CacheControl on every call. It is called from observeData, after Google sign-in, on VIP, account
 * and date-format events, and after logout, exit or account deletion. Sign-in goes from signIn
 * through signInLauncher to loginWithGoogle, which hands the account to GoogleSignInLogin on the
 * IO dispatcher. startSync disables the info row and pulses statTitle; the view model's
 * syncEventFlow result reaches MeStartedFlowCollector, which undoes that and calls doExit when
 * pendingExit is set.
 */
package com.health.sleeptracker.ui.main.me

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentMeBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.RedDotEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.NetworkUtil
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.me.adapter.MineAdapter
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.utils.AppUtil
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeBaseFragment : BaseFragment<MeViewModel>() {
    /**
     * The target view is captured on first access and re-pointed to the current statTitle in
     * startSync. It runs 700 ms from 0.2 to 0.9 alpha and 700 ms back, forever, until
     * cancel() is called in MeStartedFlowCollector.
     */
    val progressAnimator: ObjectAnimator by lazy {
        // 透明度在 0.2 与 0.9 之间往复变化
        ObjectAnimator.ofFloat(binding?.statTitle, "alpha", 0.2f, 0.9f).apply {
            duration = 700
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()

        }
    }
    /**
     * Adapter of the second list over mineItems. initListItem replaces it with a new instance on
     * each call, and updateVersionItem refreshes it in place.
     */
    @JvmField
    var itemAdapter: MineAdapter? = null
    /**
     * Adapter of the first list. It is built anew from buildBaseItems on each initListItem call.
     */
    @JvmField
    var headerAdapter: MineAdapter? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A result without an intent does nothing. On success, the
     * account's id, token, photo URL and name go to loginWithGoogle, and the lists are rebuilt
     * right away, without waiting for that server login. A failed task is only logged.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let { data ->
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            if (task.isSuccessful) {
                task.result?.let { account ->
                    loginWithGoogle(account.id, account.idToken, account.photoUrl?.toString(), account.displayName)
                }
                initListItem()
                // Set by signIn. When true, a successful sign-in continues to the data cache
                // screen.
                if (pendingSignIn) {
                    ARouter.getInstance()
                        .build(RoutePath.DataCache.ACTIVITY)
                        .navigation()
                }
            } else {
                // 发生错误，处理异常情况
                task.exception?.let {
                    Log.e("Sign-In Error", "${it.message}${it.stackTraceToString()}")
                }
            }
        }
    }
    /**
     * Set by startSync. MeStartedFlowCollector reads it when the sync result arrives and calls
     * doExit if it is true.
     */
    var pendingExit = false
    /**
     * Set by signIn before the sign-in intent is launched, and read in signInLauncher's callback.
     */
    var pendingSignIn = false
    override fun createViewModel(): MeViewModel {
        return ViewModelProvider(this).get(MeViewModel::class.java)
    }

    /**
     * Rows of the second list. initListItem clears and refills it, and updateVersionItem edits its
     * update row, so both work on the list that itemAdapter shows.
     */
    @JvmField
    val mineItems = ArrayList<MineItem>()
    /**
     * Set in createContentView and cleared in onDestroyView. The ?. calls skip their work while no
     * view exists, but initListItem dereferences it with !!, so it needs a live view.
     */
    var binding: FragmentMeBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no view references after its view is destroyed; the
        // fragment itself can outlive its view.
        binding = null
    }

    override fun observeData() {

        // Fills both lists once with the current login and settings state.
        initListItem()
    }

    /**
     * Each subscription uses the application-scoped event bus, bound to this fragment's lifecycle
     * with a minimum state and delivered on the main dispatcher. VIP and account events are
     * delivered from STARTED, the red-dot event only from RESUMED, and the date-format event
     * already from CREATED. The date-format handler checks binding because the fragment is CREATED
     * both before its view exists and after that view is destroyed.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            initListItem()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AccountChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AccountChange ->
            initListItem()
            // An account change also changes the header captions and the sync time shown, which
            // initListItem does not set.
            refreshAccountState()
            refreshCacheSize()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RedDotEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: RedDotEvent ->
            lifecycleScope.launch {
                // updateVersionItem is a suspend function, so it needs a coroutine. It patches
                // only the update row instead of rebuilding the lists.
                updateVersionItem()
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: DateFormatChangeEvent ->
            if (binding != null) initListItem()
        }
        // flowWithLifecycle cancels collection of the upstream flow below STARTED and restarts it
        // at the next STARTED. Each value goes to MeStartedFlowCollector.
        lifecycleScope.launch {
            viewModel.syncEventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(MeStartedFlowCollector(this@MeBaseFragment))

        }
    }

    /**
     * Reports the screen-shown event, sizes the divider, wires the header clicks, and sets the
     * initial sync time and account captions.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent("Me_Show")


        binding?.let {
            it.divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The divider takes the status bar height, so the content below it starts under
                // the bar.
                height = NewBarUtils.getStatusBarHeight(requireContext())
            }

            // Opens the login screen with request code 100 on the activity, so the result goes to
            // the activity and not to this fragment.
            it.subtitleText.setOnClickListener {
                ARouter.getInstance()
                    .build(RoutePath.Login.ACTIVITY)
                    .navigation(requireActivity(), 100)

            }
            it.infoLayout.setDebouncedClickListener {
                // A logged-in user who is not a guest gets no action. Guests and users who are not
                // logged in are sent to login with the same request code 100.
                if (UserControl.isLoggedIn()) {
                    if (UserControl.isGuest()) {
                        ARouter.getInstance()
                            .build(RoutePath.Login.ACTIVITY)
                            .navigation(requireActivity(), 100)
                    }
                } else {
                    ARouter.getInstance()
                        .build(RoutePath.Login.ACTIVITY)
                        .navigation(requireActivity(), 100)
                }
            }

            val lastScrollY = intArrayOf(0)  // 用于存储上一次的滑动位置
            // Each scroll of scrollContainer writes the new vertical offset into the single array
            // slot.
            it.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                lastScrollY[0] = scrollY
            }
        }
        refreshCacheSize()
        binding?.let {
            // contentLayout is always shown here, and a click opens the VIP screen. Unlike the VIP
            // row in buildBaseItems, no flavor check applies.
            it.contentLayout.visibility = View.VISIBLE
            it.contentLayout.setDebouncedClickListener {
                ARouter.getInstance().build(RoutePath.VIP.VIP_ACTIVITY).navigation()
            }
        }


        refreshAccountState()

    }

    companion object {
        /** The header rows ([buildBaseItems]), for the date-format handler. */
        @JvmStatic
        fun baseItems(): ArrayList<MineItem> = buildBaseItems()

        /**
         * Returns a new list on each call, so each header adapter gets its own rows. No row has a
         * red dot or a hint. Each row's name resource is also its click key in initListItem's
         * header handler, so the names must stay distinct. The VIP row is added only when the
         * flavor enables VIP, which gives four or five rows.
         */
        private fun buildBaseItems(): ArrayList<MineItem> {
            val headerItems = arrayListOf<MineItem>()
            headerItems.add(
                MineItem(
                    R.string.data_cache,
                    R.mipmap.ic_data_cache,
                    false,
                    null
                )
            )
            headerItems.add(
                MineItem(
                    R.string.header_heart_value_x,
                    R.mipmap.ic_header_heart_value,
                    false,
                    null
                )
            )
            headerItems.add(
                MineItem(
                    R.string.about_us,
                    R.mipmap.ic_about_us,
                    false,
                    null
                )
            )
            if (CustomApp.flavor.isVipEnabled()) {
                headerItems.add(
                    MineItem(
                        R.string.setting_vip,
                        R.mipmap.ic_setting_vip,
                        false,
                        null
                    )
                )
            }
            headerItems.add(
                MineItem(
                    R.string.feedback,
                    R.mipmap.ic_setting_fankui,
                    false,
                    null
                )
            )
            return headerItems
        }
    }

    fun refreshCacheSize() {
        // The sync line is hidden when no user is logged in or when CacheControl.lastSyncTime is
        // zero or negative. Otherwise it shows the data_upload_time label followed by
        // DateFormatUtil's rendering of that time.
        if (!UserControl.isLoggedIn() || CacheControl.lastSyncTime <= 0) {
            binding?.detailText?.isVisible = false
        } else {
            binding?.detailText?.isVisible = true
            binding?.detailText?.text = getString(R.string.data_upload_time) +
                DateFormatUtil.formatDateTime(CacheControl.lastSyncTime)

        }
    }

    fun refreshAccountState() {
        // There are three cases. A guest sees the tourist name, and plainCaption is hidden. A user
        // with info who is not a guest sees the user name and the logout caption. With no user
        // info, the login prompt and titleText are shown; plainCaption gets its text but stays
        // hidden.
        if (UserControl.hasUserInfo()) {
            binding?.boldCaption?.text = if (UserControl.isGuest()) {
                resources.getString(R.string.tourist_user_1)
            } else UserControl.getUserName()
            if (UserControl.isGuest()){
                binding?.plainCaption?.isVisible = false
            }else{
                binding?.plainCaption?.text = getString(R.string.logout_x)
                binding?.plainCaption?.isVisible = true

            }



            binding?.titleText?.isVisible = false
        } else {
            binding?.boldCaption?.text = getString(R.string.tip_login_now)
            binding?.plainCaption?.text = getString(R.string.account_noti_sub)
            binding?.plainCaption?.isVisible = false
            binding?.titleText?.isVisible = true

        }
    }


    /** After an account change: the header state, both lists and the sync time again. */
    fun refreshUserInfo() {
        refreshAccountState()
        initListItem()
        refreshCacheSize()
    }

    /**
     * Rebuilds the header and both lists from scratch, with new adapters and layout managers, so
     * it fits after any state change. When logged in, Glide loads the avatar URL and shows the
     * default image while loading and on error. When logged out, the default image is set directly
     * and subtitleText appears as the login link. Points show in both cases.
     */
    private fun initListItem() {

        if (UserControl.isLoggedIn()) {
            binding!!.statTitle.text = UserControl.getNickname()
            binding!!.statSubtitle.text = UserControl.getPoints().toString()


            binding!!.avatarImage.isVisible = true
            Glide.with(this)
                .load(UserControl.getAvatarUrl())
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .into(binding!!.avatarImage)

            binding!!.subtitleText.isVisible = false
        } else {
            binding!!.avatarImage.isVisible = true
            binding!!.statTitle.text = getString(R.string.tip_login_now_2)
            binding!!.avatarImage.setImageResource(R.mipmap.ic_avatar_default)
            binding!!.statSubtitle.text = UserControl.getPoints().toString()

            binding!!.subtitleText.isVisible = true

        }



        // A new header list on each call, so the VIP row follows the current flavor.
        headerAdapter = MineAdapter(buildBaseItems())


        binding!!.firstList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.firstList.adapter = headerAdapter
        // Branches compare the value passed to onItemClick with the rows' name resources from
        // buildBaseItems. A value that matches none of them does nothing.
        headerAdapter?.onItemClick = object : MineAdapter.OnItemClick {
          override fun onItemClick(position: Int) {
            when (position) {
                R.string.data_cache -> {
                    ARouter.getInstance()
                        .build(RoutePath.DataCache.ACTIVITY)
                        .navigation()
                    EventReport.reportEvent("Me_DataCache_Click")
                }

                R.string.header_heart_value_x -> {

                    ARouter.getInstance()
                        .build(RoutePath.Correction.ACTIVITY)
                        .navigation()
                    EventReport.reportEvent("Me_Correction_Click")
                }

                // Reachable only when the flavor added the VIP row. This click is reported with
                // reportEventToAll, while the other header clicks use reportEvent.
                R.string.setting_vip -> {
                    ARouter.getInstance()
                        .build(RoutePath.VIP.VIP_ACTIVITY)
                        .navigation()
                    EventReport.reportEventToAll("Me_Vip_Click")
                }

                R.string.about_us -> {
                    ARouter.getInstance().build(RoutePath.About.ACTIVITY).navigation()
                    EventReport.reportEvent("Me_AboutUs_Click")
                }

                R.string.feedback -> {
                    ARouter.getInstance().build(RoutePath.Feedback.ACTIVITY).navigation()
                    EventReport.reportEvent("Me_Feedback_Click")
                }
            }
          }
        }

        // Cleared before the refill, so repeated calls do not duplicate rows.
        mineItems.clear()



        // The hint fills set_time_value with "12" when CacheControl.timeUnit is 0 and with "24"
        // for any other value. For example, timeUnit 1 gives the "24" text.
        mineItems.add(
            MineItem(
                R.string.setting_unit,
                R.mipmap.ic_setting_unit,
                false,
                if (CacheControl.timeUnit == 0) String.format(
                    requireActivity().getString(
                        R.string.set_time_value
                    ),
                    "12"
                ) else String.format(
                    requireActivity().getString(
                        R.string.set_time_value
                    ),
                    "24"
                ), null
            )
        )
        mineItems.add(
            MineItem(
                R.string.account_settings,
                R.mipmap.ic_setting_account,
                false,
                null


            )
        )
        mineItems.add(
            MineItem(
                R.string.external_device,
                R.mipmap.ic_ex_device,
                false,
                null


            )
        )



        mineItems.add(
            MineItem(
                R.string.setting_general,
                R.mipmap.ic_setting_general,
                false,
                null


            )
        )
        // The update row takes its red-dot flag from VersionManager and shows the app's version
        // name as its hint. updateVersionItem later refreshes just these two fields.
        mineItems.add(
            MineItem(
                R.string.setting_update,
                R.mipmap.ic_update,
                VersionManager.shouldShowUpdate(),
                AppUtil.getVersionName(requireAppActivity())
            )
        )
        // Exit and delete-account rows exist only while logged in, so the second list has five
        // rows when logged out and seven when logged in.
        if (UserControl.isLoggedIn()) {
            mineItems.add(
                MineItem(
                    R.string.exit,
                    R.mipmap.ic_exit,
                    false,
                    null


                )
            )
            mineItems.add(
                MineItem(
                    R.string.delete_account,
                    R.mipmap.ic_delete_account,
                    false,
                    null


                )
            )
        }
        itemAdapter = MineAdapter(mineItems)


        binding!!.secondList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.secondList.adapter = itemAdapter


        // Refreshes the user's consent information (UMP); the ad SDKs read the result themselves.
        val hostActivity = requireActivity()
        // Both callbacks are empty, so this screen neither waits for nor reacts to the result. The
        // request is made again on every list rebuild.
        val consentInformation = UserMessagingPlatform.getConsentInformation(hostActivity)
        consentInformation.requestConsentInfoUpdate(
            hostActivity,
            ConsentRequestParameters.Builder().build(),
            {},
            { _ -> }
        )


        // Uses the same name-resource matching as the header list, over the rows built above.
        itemAdapter?.onItemClick = object : MineAdapter.OnItemClick {
          override fun onItemClick(position: Int) {
            when (position) {
                // Account settings and delete account both open the account settings screen with
                // request code 100 on the activity.
                R.string.account_settings -> {
                    ARouter.getInstance()
                        .build(RoutePath.SettingAccount.ACTIVITY)
                        .navigation(requireActivity(), 100)
                }

                R.string.setting_unit -> {
                    ARouter.getInstance()
                        .build(RoutePath.SETTINGUNIT.ACTIVITY)
                        .navigation()
                }

                R.string.external_device -> {

                    // Only BLUETOOTH_SCAN is checked. If it is missing, scan, connect and both
                    // location permissions are requested together. onGranted opens the device
                    // screen without checking allGranted, and no denial callback is given.
                    if ((XXPermissions.isGranted(requireContext(), Permission.BLUETOOTH_SCAN))) {
                        ARouter.getInstance()
                            .build(RoutePath.Device.ACTIVITY)
                            .navigation()
                    } else {
                        XXPermissions.with(this@MeBaseFragment)
                            .permission(Permission.BLUETOOTH_SCAN)
                            .permission(Permission.BLUETOOTH_CONNECT)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: List<String>,
                                    allGranted: Boolean
                                ) {
                                    ARouter.getInstance()
                                        .build(RoutePath.Device.ACTIVITY)
                                        .navigation()
                                }
                            })
                    }


                }

                R.string.setting_general -> {
                    ARouter.getInstance().build(RoutePath.General.ACTIVITY).navigation()
                }

                R.string.setting_update -> {
                    ARouter.getInstance().build(RoutePath.Version.ACTIVITY).navigation()
                }

                R.string.exit -> {
                    // After the first confirm, if the network is up and CacheControl.needsSync is
                    // true, a second dialog offers to sync first. Its confirm calls
                    // startSync(true), so the collector signs out when the sync ends; cancelling
                    // leaves the user logged in. With no network, or nothing to sync, doExit runs
                    // after a 100 ms delay.
                    showAlertDialog(
                        titleResId = R.string.tip,
                        messageResId = R.string.exit_confirm,
                        confirmTextResId = R.string.ok,
                    ) {
                        // Runs in the fragment lifecycle's scope, so it is cancelled if the
                        // fragment is destroyed during the delay.
                        lifecycle.coroutineScope.launch(Dispatchers.Main) {
                            if (NetworkUtil.isNetworkAvailable(this@MeBaseFragment.context)) {
                                if (CacheControl.needsSync) {

                                    showAlertDialog(
                                        titleResId = R.string.exit_login,
                                        messageResId = R.string.exit_sync_confirm,
                                        confirmTextResId = R.string.ok,
                                        cancelTextResId = R.string.cancel
                                    ) {
                                        startSync(true)


                                    }

                                } else {
                                    delay(100)

                                    doExit()

                                }
                            } else {
                                delay(100)

                                doExit()
                            }

                        }
                    }
                }

                R.string.delete_account -> {
                    ARouter.getInstance()
                        .build(RoutePath.SettingAccount.ACTIVITY)
                        .navigation(requireActivity(), 100)
                }

            }
          }
        }


    }

    /**
     * Confirmation dialog: title, message, a confirm button that runs [onConfirm] and, when
     * [cancelTextResId] is given, a cancel button that only closes it.
     */
    private fun showAlertDialog(
        titleResId: Int,
        messageResId: Int,
        confirmTextResId: Int,
        cancelTextResId: Int? = null,
        onConfirm: () -> Unit
    ) {
        // Returns silently when the fragment is not attached, so the confirm action never runs in
        // that case.
        val ctx = context ?: return
        val builder = AlertDialog.Builder(ctx)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(confirmTextResId) { _, _ -> onConfirm() }
        if (cancelTextResId != null) {
            // A null listener makes the cancel button only dismiss the dialog.
            builder.setNegativeButton(cancelTextResId, null)
        }
        builder.show()
    }

    fun doExit() {
        // Uses the same sign-in options as signIn, so the client signs out the account that signIn
        // picked.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireAppActivity(), gso)


        // The returned task is not awaited. Clearing the stored user below starts at once.
        mGoogleSignInClient.signOut()
        lifecycleScope.launch(Dispatchers.IO) {

            UserControl.clearUserInfo()

            withContext(Dispatchers.Main) {
                // Only the lists and the header's avatar, nickname and points are rebuilt here;
                // the captions that refreshAccountState sets are left unchanged.
                initListItem()

            }
        }
    }

    /** Server login with the Google account just picked ([GoogleSignInLogin]). */
    fun loginWithGoogle(id: String?, idToken: String?, photo: String?, displayName: String?) {
        // Runs on the IO dispatcher with this fragment passed along, and its completion is not
        // awaited. The arguments are passed in the order id, name, photo, token.
        lifecycleScope.launch(Dispatchers.IO) {
            GoogleSignInLogin(id, displayName, photo, idToken, this@MeBaseFragment).login()
        }
    }

    /** Re-reads the update state for the version row (red dot / version name). */
    fun refreshVersionItem() {
        lifecycleScope.launch { updateVersionItem() }
    }

    /** Rebuilds both lists on the main thread (after sign-out / account deletion). */
    fun rebuildListsOnMain() {
        // Dispatches to Main, so callers on any thread can use it; initListItem touches views.
        lifecycleScope.launch(Dispatchers.Main) { initListItem() }
    }

    /** The server login after Google sign-in succeeded: the header and lists show the account. */
    fun onLoginSuccess() {
        // Returns once the view is gone, because initListItem needs binding.
        if (binding == null) return
        initListItem()
        refreshAccountState()
        refreshCacheSize()
    }

    /** Logs out on the server (the logout confirm dialog), then rebuilds the lists. */
    fun signOut2() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The callback's UI work is launched on Main in lifecycleScope, so it does not depend
            // on the thread that logout calls back on.
            UserControl.logout {
                lifecycleScope.launch(Dispatchers.Main) {
                    initListItem()
                    refreshAccountState()
                }
            }
        }
    }

    /** Deletes the account on the server, then rebuilds the lists. */
    fun exitAccount() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Uses the same pattern as signOut2: UI updates go back to Main after the server call.
            UserControl.exitAccount {
                lifecycleScope.launch(Dispatchers.Main) {
                    initListItem()
                    refreshAccountState()
                }
            }
        }
    }

    fun signIn(isPendingSignIn: Boolean) {
        // With no network, only a toast is shown and pendingSignIn keeps its old value.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(R.string.no_network)
            return
        }
        pendingSignIn = isPendingSignIn
        // Requests an ID token for the web_client_id resource and the email. The result comes back
        // in signInLauncher.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        // When the fragment is detached, no intent is launched, even though pendingSignIn is
        // already set.
        context?.let {
            signInLauncher.launch(GoogleSignIn.getClient(it, gso).signInIntent)
        }
    }


    /**
     * 开始同步
     */
    fun startSync(isPendingExit: Boolean) {
        // Sets the sync-in-progress state that MeStartedFlowCollector clears when the result
        // arrives.
        pendingExit = isPendingExit
        binding?.captionText?.text = getString(R.string.sync_text)
        binding?.infoLayout?.isEnabled = false
        // The lazy animator keeps the statTitle view it saw on first access. Setting the target
        // again points it at the current view after the view has been recreated.
        progressAnimator.setTarget(binding?.statTitle)
        // Starting only when not already running keeps repeated calls from restarting the pulse.
        if (!progressAnimator.isRunning)
            progressAnimator.start()
        // The result of syncData arrives through syncEventFlow.
        viewModel.syncData()

    }
    private suspend fun updateVersionItem() {

        // Finds the update row by its name resource and changes its red dot and version name in
        // place. If the row is missing, nothing changes, but the adapter still refreshes.
        val hasItem = mineItems.find { it.name == R.string.setting_update }
        hasItem?.showRed=VersionManager.shouldShowUpdate()
        hasItem?.hint=AppUtil.getVersionName(requireAppActivity())
        // 在 UI 线程中刷新 RecyclerView
        withContext(Dispatchers.Main) {
            itemAdapter?.items = mineItems
            itemAdapter?.notifyDataSetChanged()
        }



    }

}
