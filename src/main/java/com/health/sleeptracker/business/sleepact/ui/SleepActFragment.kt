/*
 * Shows the ranking page for a sleep event. The fragment inflates its layout, asks the view model
 * for the rank of the event chosen by its host activity, and redraws whenever the view model's
 * page LiveData emits; each visible emission also shows a tips dialog. Click handlers open an
 * animal rank screen for VIP users or a redeem dialog for everyone else. A bottom sheet holding
 * the ranking list is sized once, after layout. The inner adapter binds each ranking row, and
 * SleepCountdownTimer calls updateCountdown to show the days, hours and minutes left.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.viewmodel.SleepActViewModel
import com.health.sleeptracker.business.sleepact.widget.BadgeView
import com.health.sleeptracker.databinding.FragmentSleepActBinding
import com.health.sleeptracker.databinding.LayoutSleepActHeaderBinding
import com.health.sleeptracker.event.SleepRedDotRefresh
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.SleepActRankInfo
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class SleepActFragment : BaseFragment<SleepActViewModel>() {

    /**
     * These three values are lazy, so each is read on first access and kept for the fragment's
     * life; a VIP or login change while the page is open is not picked up.
     */
    private val hasVipFlag: Boolean by lazy { Repositories.isUserVipNow() }
    private val userIdValue: Long? by lazy { UserControl.getUserId() }
    private val isVipUser: Boolean by lazy { UserControl.isVip() }
    /**
     * Without the JvmName the property getter would be getHeaderBinding(), which clashes on the
     * JVM with the function of that name below. The provider result is cast, so any other type
     * throws ClassCastException on first access.
     */
    @get:JvmName("headerBindingValue")
    private val headerBinding by lazy { SleepActLazyProvider(this, 4).invoke() as LayoutSleepActHeaderBinding }
    /**
     * Any timer stored here is cancelled in onDestroy, so its ticks stop writing to this
     * fragment's views.
     */
    var countDownTimer: CountDownTimer? = null
    private val rankAdapter by lazy { RvAdapter() }

    var firstRankInfo: SleepActRankInfo? = null
    var secondRankInfo: SleepActRankInfo? = null
    var thirdRankInfo: SleepActRankInfo? = null
    var startTimeMillis: Long? = null
    var lastTimeMillis: Long? = null
    var lastRankKey: String? = null
    var lastRankPhoto: String? = null
    var lastRankName: String? = null
    var isInitialized = false
    /**
     * Becomes true only after a pre-draw pass that sees non-zero sizes, so initBottomSheet can
     * retry on each reshow until layout is ready.
     */
    private var bottomSheetInitialized = false

    companion object

    /**
     * Assigned in createContentView; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSleepActBinding

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentSleepActBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is shown again; initBottomSheet returns at once after it has
        // succeeded.
        if (hidden) {
            return
        }
        initBottomSheet()
    }

    /**
     * Each SleepRedDotRefresh event, such as the one posted from initView, reruns the red-dot
     * check on the main thread while this fragment is at least CREATED.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getEventBusViewModel() as EventBusCore).observeEvent(
            this,
            SleepRedDotRefresh::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            SleepActRepository.toSleepActAskRedDot()
        }

        // The page (event name, countdown, own rank and the ranking) is drawn by SleepActCallback.
        viewModel.pageLiveData.observe(this, ForwardingObserver(1, SleepActCallback(this, 0)))
        // This second observer on the same LiveData also runs for every emitted value.
        viewModel.pageLiveData.observe(this) {
            // While the fragment is hidden or detached, updates are skipped, so the fields keep
            // their last values and no dialog appears.
            if (!isVisible) return@observe
            if (activity == null) return@observe

            // The page data carries the time left in the event and the previous event's id and
            // name; the tips dialog reads them.
            lastTimeMillis = it.leftTime
            lastRankKey = it.lastActId?.toString()
            lastRankName = it.lastActName
            // Each visible emission launches its own coroutine and so its own dialog after 200 ms;
            // lifecycleScope cancels a pending one if the fragment is destroyed during the wait.
            lifecycleScope.launch { showSleepActTipsDialog() }
        }
    }

    override fun observeData() {
        // The event the page was opened for (0: the current one), not the user id.
        viewModel.requestSleepRank((activity as? SleepActActivity)?.requestActId)
        // Marks the page as entered both in the repository and in MMKV storage, so the flag
        // outlives this process.
        SleepActRepository.hasEnteredSleepAct = true
        MMKVUtils.putBoolean("LAST_HAS_ENTER_SLEEP_ACT", true, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.firstLinearLayout)
        // A tap opens the rank card only for an entry that is neither rank 1 nor the current user;
        // with no firstRankInfo it does nothing. Example: rank 2 with another user's id opens the
        // card, while rank 1 never does.
        binding.firstLinearLayout.setDebouncedClickListener {
            val info = firstRankInfo ?: return@setDebouncedClickListener Unit
            if (info.rank != 1 && info.userId != userIdValue) {
                AnimalRouter.toAnimalRankFragment(this, info)
            }
        }

        // The constraint layout and the image have the same handler: VIP users open the rank
        // screen with no entry, and others see the redeem dialog.
        binding.constraintLayout.setDebouncedClickListener {
            if (isVipUser) {
                AnimalRouter.toAnimalRankFragment(this, null)
            } else {
                VerticallyJumpDialog.show(
                    this,
                    AndroidRouter.toRedeemFragment()
                )
            }
        }
        // Same rule as the firstLinearLayout handler above.
        binding.firstText.setDebouncedClickListener {
            val info = firstRankInfo ?: return@setDebouncedClickListener Unit
            if (info.rank != 1 && info.userId != userIdValue) {
                AnimalRouter.toAnimalRankFragment(this, info)
            }
        }
        binding.appCompatImage.setDebouncedClickListener {
            if (isVipUser) {
                AnimalRouter.toAnimalRankFragment(this, null)
            } else {
                VerticallyJumpDialog.show(
                    this,
                    AndroidRouter.toRedeemFragment()
                )
            }

        }
        // Visibility comes from hasVipFlag, a different source from isVipUser, which the click
        // handlers use.
        binding.secondLinearLayout.visibility = if (hasVipFlag) View.VISIBLE else View.GONE
        // After the flag is set, in memory and in MMKV, later openings skip this block, so red-dot
        // listeners get this refresh only once.
        if (!SleepActRepository.hasNewSleepActWithNewIssue) {
            SleepActRepository.hasNewSleepActWithNewIssue = true
            MMKVUtils.putBoolean("KEY_HAS_NEW_SLEEP_ACT_WITH_NEW_ISSUE", true, false)
            (ApplicationScopeViewModelProvider.getEventBusViewModel() as EventBusCore).postEvent(
                SleepRedDotRefresh(),
                SleepRedDotRefresh::class.java.name
            )
        }
        // All three conditions must hold; a null user id fails the comparison with 0L, which hides
        // the image.
        val shouldShowAnimal = !SleepAnimalRepository.hasEnterAnimalAct &&
                userIdValue == 0L && isVipUser
        binding.secondaryImage.visibility = if (shouldShowAnimal) View.VISIBLE else View.GONE
    }

    /**
     * Both accessors return the same lazy instance; the first call of either one runs the
     * provider.
     */
    fun requireHeaderBinding(): LayoutSleepActHeaderBinding = headerBinding
    fun getHeaderBinding(): LayoutSleepActHeaderBinding = headerBinding

    /** The ranking list's adapter (rows after the top three). */
    val unusedLazy: Lazy<RvAdapter> = lazy { SleepActLazyProvider(this, 0).invoke() as RvAdapter }

    /**
     * Formats the resource with changeText and colors the first place changeText appears in the
     * result. Example: a template "Rank %s" with "5" gives "Rank 5" and colors the characters from
     * 5 to 6. If the template's fixed text already holds changeText earlier, that earlier copy is
     * colored instead.
     */
    fun highlightText(
        @StringRes textRes: Int,
        changeText: String
    ): SpannableString {
        val fullText = resources.getString(textRes, changeText)
        val spanStart = fullText.indexOf(changeText)
        val spanEnd = spanStart + changeText.length
        val resultString = SpannableString(fullText)
        resultString.setSpan(
            ForegroundColorSpan(getColor(R.color.theme)),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return resultString
    }

    fun initBottomSheet() {
        if (bottomSheetInitialized) {
            return
        }

        // Waits for the next draw, when the coordinator and constraint layout have their final
        // sizes and positions.
        binding.coordinatorLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first, so each call acts at most once; if either size is still 0, the
                // flag stays false and a later call from onHiddenChanged tries again.
                binding.coordinatorLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val coordinatorHeight = binding.coordinatorLayout.height
                val clHasMatchBottom = binding.constraintLayout.bottom
                logDebug(
                    "initBottomSheet====AnimalRankFragment===coordinatorHeight:$coordinatorHeight===clHasMatchBottom:$clHasMatchBottom"
                )
                if (coordinatorHeight != 0 && clHasMatchBottom != 0) {
                    BottomSheetBehavior.from(binding.linearLayout).apply {
                        // The peek height fills the space below the constraint layout, minus 13dp.
                        // Example at density 3: coordinator 2000 px, bottom 1200 px, 13dp = 39 px,
                        // giving 761 px.
                        peekHeight = coordinatorHeight - clHasMatchBottom - SizeUtils.dp2px(13f)
                        // expandedOffset is applied only when fitToContents is false. The list
                        // height then becomes whatever is left below that offset minus 20dp.
                        // Example: a 72 px status bar, 288 px and 39 px give an offset of 399 px,
                        // so the list gets 2000 − 399 − 60 = 1541 px.
                        isFitToContents = false
                        expandedOffset =
                            NewBarUtils.getStatusBarHeight(requireAppActivity()) + SizeUtils.dp2px(96f) + SizeUtils.dp2px(13f)
                    }.apply {
                        (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).height =
                            coordinatorHeight - expandedOffset - SizeUtils.dp2px(20f)
                    }
                    // The sheet is shown only after sizing, so it never appears with the default
                    // peek height.
                    binding.linearLayout.isVisible = true
                    bottomSheetInitialized = true
                }
                // Returning true lets the current frame draw.
                return true // Continue with the current draw pass
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(millisUntilFinished: Long) {
        // Negative input is clamped to 0, so the display never shows negative numbers.
        val tmpMillis = if (millisUntilFinished < 0) 0L else millisUntilFinished
        // Seconds are dropped and the numbers are not zero-padded. Example: 90,061,000 ms gives
        // days 1, hours 25 % 24 = 1, and minutes 1501 % 60 = 1.
        val days = tmpMillis / (1000 * 60 * 60 * 24)
        val hours = (tmpMillis / (1000 * 60 * 60)) % 24
        val minutes = (tmpMillis / (1000 * 60)) % 60
        binding.firstThinText.text = "${days}"
        binding.secondThinText.text = "${hours}"
        binding.thirdThinText.text = "${minutes}"
    }

    /**
     * This is an inner class so that binding can use the fragment's resources and getString.
     */
    inner class RvAdapter :
        BaseDataAdapter<SleepActViewModel.RankMulti, BaseViewHolder>() {

        /** Tap on a row (opens that user's ranking card). */
        var itemClickListener: com.chad.library.adapter.base.listener.OnItemChildClickListener? = null
            set(value) {
                // Forwarded to the base adapter's child-click hook, so it fires for the
                // clContentLayoutRoot view registered in init.
                field = value
                setOnItemChildClickListener(value)
            }

        init {
            // Only type 500 has a layout, and convert binds only that type.
            addItemType(500, R.layout.item_sleep_act_rank_content)
            addChildClickViewIds(R.id.clContentLayoutRoot)
        }

        override fun getKey(item: MultiItemEntity): String? {
            // The key is the row's spanSize as text, so rows with equal spanSize share a key.
            return (item as SleepActViewModel.RankMulti).spanSize.toString()
        }

        override fun convert(holder: BaseViewHolder, item: SleepActViewModel.RankMulti) {
            super.convert(holder, item)
            when (item.itemType) {

                500 -> {
                    // A row without rankInfo is left as it was last bound.
                    val rankInfo = item.rankInfo ?: return
                    holder.setText(
                        R.id.tvSleepActRankItemRank,
                        (rankInfo.rank).toString()
                    )
                    Glide.with(holder.itemView)
                        .load(rankInfo.userPhoto ?: "")
                        .placeholder(R.mipmap.common_avatar_default_icon)
                        .into(holder.getView<ImageView>(R.id.ivSleepActRankItemHead))
                    // The user id is read again at bind time rather than taken from the lazy
                    // userIdValue.
                    if (rankInfo.userId == UserControl.getUserId()) {
                        holder.setText(
                            R.id.tvSleepActRankItemName,
                            resources.getString(R.string.t_me)
                        )
                        holder.setTextColorRes(R.id.tvSleepActRankItemName, R.color.theme)
                    } else {
                        holder.setText(R.id.tvSleepActRankItemName, rankInfo.userName)
                        holder.setTextColorRes(R.id.tvSleepActRankItemName, R.color.static_black_2)
                    }
                    holder.setText(
                        R.id.tvSleepActRankItemSleepDays,
                        holder.itemView.resources.getString(
                            R.string.t_clock_in_x_days,
                            (rankInfo.clockDays).toString()
                        )
                    )
                    holder.setText(
                        R.id.tvSleepActRankItemSleepScore,
                        holder.itemView.resources.getString(
                            R.string.t_sleep_score_x_average,
                            (rankInfo.sleepScore).toString()
                        )
                    )
                    //处理是否vip
                    if (rankInfo.vipTime <= 0) {
                        // A vipTime of zero or less shows the badge instead of the VIP views. Each
                        // branch sets all four visibilities, because view holders are reused for
                        // other rows.
                        holder.setVisible(R.id.tvSleepActRankItemVipDays, false)
                        holder.setVisible(R.id.ivSleepActRankItemVipImg, false)
                        holder.setVisible(R.id.ivSleepActRankItemVipTag, false)
                        holder.setVisible(R.id.tvvSleepActRankItem, true)
                        val badgeViewHasVipText = getString(
                            R.string.t_congratulations_on_entering_the_x_rank_list,
                            (rankInfo?.rank).toString()
                        )
                        // The badge shows the icon, the rank text and the month of
                        // item.monthStartMillis, formatted with the year-month pattern.
                        holder.getView<BadgeView>(R.id.tvvSleepActRankItem).setBadge(
                            R.mipmap.common_badge_icon,
                            badgeViewHasVipText,
                            DateUtils.formatWithPattern(
                                item.monthStartMillis,
                                DateUtils.yearMonthPattern
                            )
                        )
                    } else {
                        holder.setText(
                            R.id.tvSleepActRankItemVipDays,
                            (rankInfo.vipDays).toString()
                        )
                        holder.setVisible(R.id.tvSleepActRankItemVipDays, true)
                        holder.setVisible(R.id.ivSleepActRankItemVipImg, true)
                        holder.setVisible(R.id.ivSleepActRankItemVipTag, true)
                        holder.setVisible(R.id.tvvSleepActRankItem, false)
                    }
                }
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Sizes are converted to pixels once, when the decoration is created.
         */
        private val sideSpace = SizeUtils.dp2px(16f)
        private val topSpace = SizeUtils.dp2px(8f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = sideSpace
            outRect.right = sideSpace
            // The first item, and any view with no adapter position (−1), gets no top gap.
            if (position > 0) {
                outRect.top = topSpace
            }
        }
    }

}
