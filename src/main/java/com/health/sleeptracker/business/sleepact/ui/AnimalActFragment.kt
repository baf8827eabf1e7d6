/*
 * Shows the animal sleep-ranking page and drives its tip bubble, its bottom sheet, its countdown
 * fields and its ranking list. observeData asks the AnimalViewModel for the activity, and each
 * pageLiveData emission is handed to AnimalActFragmentCallback. When the fragment becomes visible,
 * onHiddenChanged sizes the bottom sheet once, auto-shows the last-rank dialog once, and posts a
 * red-dot refresh the first time the page is entered. The fields isTipAnimating,
 * isBottomSheetInitialized and lastRankData/animalList/animalEntity carry state between these
 * callbacks.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.isVisible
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
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.animal.viewmodel.AnimalViewModel
import com.health.sleeptracker.databinding.FragmentAnimalActBinding
import com.health.sleeptracker.databinding.LayoutAnimalActHeaderBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.event.SleepRedDotRefresh
import com.health.sleeptracker.network.entity.resp.AnimalRankInfo
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener

class AnimalActFragment : BaseFragment<AnimalViewModel>() {
    /**
     * Set at the start of every manual fade and cleared in that fade's end action; while it is
     * true, toggleTipView ignores taps.
     */
    var isTipAnimating = false
    /**
     * Set only after a pre-draw pass finds nonzero sizes, so a pass that runs before layout leaves
     * it false and the next show tries again.
     */
    private var isBottomSheetInitialized = false
    lateinit var binding: FragmentAnimalActBinding
    /** True when the page hides its own header (the "key_show_switch" argument). */
    val isHeaderHidden: Lazy<Boolean> = lazy { AnimalActFunction(this, 1).invoke() as Boolean }
    /** The top-three header, inflated once and added to the ranking list. */
    val headerBinding by lazy { AnimalActFunction(this, 2).invoke() as LayoutAnimalActHeaderBinding }
    /**
     * Cancelled in onDestroy so its ticks stop writing into binding.
     */
    var countDownTimer: CountDownTimer? = null

    /** The ranking list's adapter, built and attached on first use. */
    val rankListHeaderLazy = lazy { AnimalActFunction(this, 0).invoke() as RvAdapter }

    override fun initListeners() {

        // Each page emission is applied by AnimalActFragmentCallback type 0.
        val onPage = AnimalActFragmentCallback(this, 0)
        // Observing with the fragment as lifecycle owner delivers emissions only while it is at
        // least started.
        viewModel.pageLiveData.observe(this) { onPage.invoke(it) }
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Every later step reads the lateinit binding, so this must run before initView and before
        // any listener.
        binding = FragmentAnimalActBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeData() {
        // Results come back through pageLiveData, whose observer is registered in initListeners.
        viewModel.requestAnimalActivity()

    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Both are stopped before super so no pending tick or auto-hide touches the views after
        // destroy.
        handler.removeCallbacks(hideTipRunnable)
        super.onDestroy()
    }

    /**
     * Read only by onHiddenChanged; the dialog is shown only when this is non-null, and the other
     * two are passed on even if null.
     */
    var lastRankData: AnimalViewModel.LastRankData? = null
    var animalEntity: SleepAnimalEntity? = null
    var animalList: List<SleepAnimalEntity>? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initBottomSheet()
            // The flag is set in memory and written under KEY_IS_AUTO_SHOWED_LAST_DIALOG before
            // the dialog opens, so later shows of this fragment skip it.
            if (!SleepAnimalRepository.isAutoShowedLastDialog) {
                lastRankData?.let {
                    SleepAnimalRepository.isAutoShowedLastDialog = true
                    MMKVUtils.put(true, "KEY_IS_AUTO_SHOWED_LAST_DIALOG", true)
                    LastAnimalRankDialog(it, animalList, animalEntity).showDialog(parentFragmentManager)
                }
            }
            // Same once-only pattern as initView: mark entered, persist it, then post
            // SleepRedDotRefresh keyed by its class name.
            if (!SleepAnimalRepository.hasEnterAnimalAct) {
                SleepAnimalRepository.hasEnterAnimalAct = true
                MMKVUtils.putBoolean("LAST_HAS_ENTER_ANIMAL_ACT", true, false)
                //通知更新上一页面的红点
                val refresh = SleepRedDotRefresh()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    refresh,
                    SleepRedDotRefresh::class.java.name
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        NewBarUtils.fitSystemBarWithMargin(0, binding.B)

        binding.B.setDebouncedClickListener { popBackStack() }
        binding.v.setDebouncedClickListener {
            SleepRankFragment.newInstance("Animal")
                .showFragmentDialog(parentFragmentManager)
        }
        binding.L.setDebouncedClickListener {
            CatReduceInfoDialog().show(
                childFragmentManager,
                CatReduceInfoDialog::class.java.simpleName
            )
        }

        binding.x.setDebouncedClickListener { toggleTipView() }
        binding.M.setDebouncedClickListener {
            // Posting defers the read of the week/month toggle until the header view's queued work
            // has run; isCurrentWeek is true only when mBtnWeekToggle is checked.
            headerBinding.root.post {
                (activity as? SleepActActivity)?.switchAnimalPage(
                    fromNotification = true,
                    isCurrentWeek = headerBinding.mWeekOrMonthToggleGroup.checkedButtonId == R.id.mBtnWeekToggle
                )
            }
        }

        // Reading isHeaderHidden.value here runs its lazy initializer. C is visible only when the
        // header is hidden, and the entered flag is handled here only when the header is shown.
        binding.C.visibility = if (isHeaderHidden.value) View.VISIBLE else View.GONE
        if (!isHeaderHidden.value) {
            if (!SleepAnimalRepository.hasEnterAnimalAct) {
                SleepAnimalRepository.hasEnterAnimalAct = true
                MMKVUtils.putBoolean("LAST_HAS_ENTER_ANIMAL_ACT", true, false)
                //通知更新上一页面的红点
                val refresh = SleepRedDotRefresh()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    refresh,
                    SleepRedDotRefresh::class.java.name
                )
            }
        }
    }

    // 提示框显示/隐藏
    private val handler = Handler(Looper.getMainLooper())
    private val hideTipRunnable = Runnable {
        // Runs 5000 ms after a manual show: a 500 ms fade to 0, after which A is hidden and the
        // animation flag is cleared.
        binding.A.animate().alpha(0f).setDuration(500).withEndAction {
            binding.A.isVisible = false
            isTipAnimating = false
        }
    }

    /** Leaves the page (back). */
    fun popBackStack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun toggleTipView() {
        if (isTipAnimating) return
        isTipAnimating = true
        if (binding.A.isVisible) {
            // 执行隐藏动画
            binding.A.animate().alpha(0f).setDuration(500).withEndAction {
                binding.A.isVisible = false
                isTipAnimating = false
            }
            // Dropping the pending auto-hide stops it from fading A again after this manual hide.
            handler.removeCallbacks(hideTipRunnable)
        } else {
            // 显示并开始动画
            binding.A.isVisible = true
            binding.A.animate().alpha(1f).setDuration(500).withEndAction {
                isTipAnimating = false
            }
            handler.postDelayed(hideTipRunnable, 5000)
        }
    }

    fun initBottomSheet() {
        if (isBottomSheetInitialized) return // 后续不再执行
        // Heights are only known after layout, so the sizing waits for the first pre-draw. The
        // listener removes itself first, so each call measures once, and returning true lets the
        // frame draw.
        binding.w.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.w.viewTreeObserver.removeOnPreDrawListener(this)
                val coordinatorHeight = binding.w.height
                val clHasMatchBottom = binding.v.bottom
                logDebug("initBottomSheet====AnimalRankFragment===coordinatorHeight:$coordinatorHeight===clHasMatchBottom:$clHasMatchBottom")
                // Zero heights mean layout has not happened yet, for example while the fragment is
                // hidden; the flag stays false so a later call retries.
                if (coordinatorHeight != 0 && clHasMatchBottom != 0) {
                    val animalBottomSheet = BottomSheetBehavior.from(binding.u)
                    // For example, with a 2000 px coordinator, v.bottom of 1200 px and 13 dp = 39
                    // px at density 3, the peek is 2000 - 1200 - 39 = 761 px.
                    animalBottomSheet.peekHeight =
                        (coordinatorHeight) - clHasMatchBottom - SizeUtils.dp2px(13f)
                    // BottomSheetBehavior applies expandedOffset only when fitToContents is false.
                    animalBottomSheet.isFitToContents = false
                    val withMatchBottomTop =
                        SizeUtils.dp2px(96f) + NewBarUtils.getStatusBarHeight(requireAppActivity())
                    // At density 3 with a 72 px status bar: 288 + 72 + 39 = 399 px from the top.
                    animalBottomSheet.expandedOffset = withMatchBottomTop + SizeUtils.dp2px(13f)
                    // 动态设置高度
                    val params = binding.D.layoutParams as ViewGroup.MarginLayoutParams
                    // Continuing the example, D gets 2000 - 399 - 60 = 1541 px, so it fits below
                    // the expanded offset with a 20 dp margin.
                    params.height = coordinatorHeight - animalBottomSheet.expandedOffset - SizeUtils.dp2px(20f)
                    binding.u.isVisible = true
                    isBottomSheetInitialized = true // 标记已初始化
                }
                return true
            }
        })
    }

    fun setCountDownText(millis: Long) {
        // Negative input is clamped so the fields never show negative values.
        val remain = if (millis < 0) 0L else millis
        // Each value is truncated. For example, 90,061,000 ms gives 1 day, 25 % 24 = 1 hour and
        // 1501 % 60 = 1 minute; leftover seconds are dropped.
        val distanceDay = remain / (24 * 60 * 60 * 1000)
        val distanceHour = (remain / (60 * 60 * 1000) % 24)
        val distanceMinute = (remain / (60 * 1000) % 60)
        binding.F.text = distanceDay.toString()
        binding.G.text = distanceHour.toString()
        binding.K.text = distanceMinute.toString()
    }

    private class StartDownTimer(
        millisInFuture: Long,
        private val fragment: AnimalActFragment
    ) : CountDownTimer(millisInFuture, 60000L) {
        /**
         * Ticks come every 60000 ms, and the fragment's text fields are updated on each one.
         */
        override fun onTick(millisUntilFinished: Long) {
            fragment.setCountDownText(millisUntilFinished)
        }

        override fun onFinish() {
            fragment.setCountDownText(0)
        }
    }

    /**
     * The class is inner so it can reach the fragment. It only binds type 500; other types get
     * only what super.convert does.
     */
    inner class RvAdapter :
        BaseDataAdapter<AnimalViewModel.RankMulti, BaseViewHolder>() {

        init {
            // The rows after the top three (type 500), as convert binds them.
            addItemType(500, R.layout.item_animal_act_rank)
        }

        /**
         * The key is the item's spanSize as text, so items with equal spanSize share a key.
         */
        override fun getKey(item: MultiItemEntity): String {
            return (item as AnimalViewModel.RankMulti).spanSize.toString()
        }

        override fun convert(helper: BaseViewHolder, item: AnimalViewModel.RankMulti) {
            super.convert(helper, item)
            when (item.itemType) {
                500 -> {
                    with(item.info) {
                        // A null info returns from convert itself (the lambda is inline), leaving
                        // this row's views as they were.
                        this ?: return
                        helper.setText(R.id.mRankTv, rank.toString())
                        // Binding Glide to the item view ties the image load to that view's
                        // lifecycle.
                        Glide.with(helper.itemView)
                            .load(iconUrl).into(helper.getView<ImageView>(R.id.mAvatarView))
                        helper.setText(R.id.mNameTv, name)
                        helper.setText(
                            R.id.mSleepDurationTv,
                            helper.itemView.resources.getString(
                                R.string.sleep_animal_rank_sleep_duration,
                                count.toString()
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Every item gets 16 dp on the left and right; only positions after the first get an 8 dp top
     * gap, and position 0 or NO_POSITION gets none.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val horizontalSpace = SizeUtils.dp2px(16f)
        private val verticalSpace = SizeUtils.dp2px(8f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            with(outRect) {
                right = horizontalSpace
                left = horizontalSpace
                if (childAdapterPosition > 0) {
                    top = verticalSpace
                }
            }
        }
    }

    /** Counts down to the end of the animal ranking, redrawing the day/hour/minute fields each minute. */
    inner class AnimalCountDown(millisInFuture: Long) : android.os.CountDownTimer(millisInFuture, 60_000) {
        override fun onTick(millisUntilFinished: Long) {
            setCountDownText(millisUntilFinished)
        }

        /**
         * The last tick can come up to a minute before the end, so finishing forces all fields to
         * 0.
         */
        override fun onFinish() {
            setCountDownText(0L)
        }
    }

    companion object

}
