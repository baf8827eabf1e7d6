/*
 * Shows one meditation category as a two-column grid with native ad rows mixed in, and marks the
 * item the music player is on. setData reads the sorted list off the main thread, builds content
 * and ad rows, then on the main thread sets up the grid once and fills the adapter, telling the
 * list handler whether anything was found. It also restarts collectors on the player's pause, stop
 * and clear flows, which call updatePlayingState. updatePlayingState and the adapter's convert
 * share lastStatusPos to know which row to rebind when playback changes. bindData wraps setData,
 * and checkAd later lets the ad rows ask for their ads.
 */
package com.health.sleeptracker.business.meditation.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.MeditationRepository.MeditationCategory
import com.health.sleeptracker.business.meditation.MeditationRepository.MeditationMulti
import com.health.sleeptracker.business.meditation.ui.MeditationListFragment
import com.health.sleeptracker.business.meditation.ui.MeditationListHandler
import com.health.sleeptracker.business.meditation.ui.MeditationStateHandler
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.LayoutMeditationBinding
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.util.DisplayUtil as BaseDisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class MeditationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in setData before any rows are set; the adapter reads its strId for the ad check.
     */
    lateinit var meditationCategory: MeditationCategory
    var iAdCheck: IAdCheck? = null
    /**
     * Zero-based page position; ad placement names use it plus one.
     */
    private var categoryIndex = 0

    val binding = LayoutMeditationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by setData to pass first and last positions on to the page's state handler.
     */
    var onScroll: ((Int, Int) -> Unit)? = null
    /**
     * Built once on first use and then shared by every method below.
     */
    private val meditationAdapter: MeditationAdapter by lazy {
        app.action3.ActionDispatcher(this, context, 3).invoke() as MeditationAdapter
    }

    /**
     * Rebinds every row, so convert reads the current play status again.
     */
    fun refreshAdapter() {
        meditationAdapter.notifyDataSetChanged()
    }

    /**
     * Ad rows are in data too, so a list holding only ad rows also counts.
     */
    fun hasItems(): Boolean {
        return meditationAdapter.data.isNotEmpty()
    }

    /**
     * Adapter position of the row last drawn as playing or paused, or -1 for none; it is used to
     * clear that row when playback changes.
     */
    var lastStatusPos = -1

    /**
     * Cancelled on each setData so repeated binds do not stack flow collectors.
     */
    private var playerStateJob: Job? = null

    fun setData(
        owner: MeditationListFragment,
        sleepPlanPos: Int,
        it: MeditationCategory,
        iAdCheck: IAdCheck,
        listHandler: MeditationListHandler,
        stateHandler: MeditationStateHandler
    ) {
        categoryIndex = sleepPlanPos
        this.iAdCheck = iAdCheck
        onScroll = { first, last -> stateHandler.invoke(first, last) }
        meditationCategory = it
        binding.apply {
            secondText.visibility = View.GONE
            firstText.visibility = View.GONE
        }
        // The first visit to a category type reads true and writes false, so only that one load
        // passes isFirstIn as true to the sort.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val isFirstIn = MMKVUtils.getBooleanOrDefault(
                "key_first_aids_medication_${it.type}", true
            )
            if (isFirstIn) {
                MMKVUtils.putBoolean("key_first_aids_medication_${it.type}", false, false)
            }
            val meditationList = MeditationRepository.getSortMeditationListOrDefault(
                it, isFirstIn
            )
            val mList = ArrayList<MeditationMulti>().apply {
                // For 13 items with ads allowed, ad rows follow items 0, 6 and 12 with spanSize 1,
                // 2 and 3; spanSize holds the ad's ordinal, which getAdPlacement puts in the
                // placement name.
                var nativePos = 0
                meditationList.forEachIndexed { pos, data ->
                    add(MeditationMulti(1, data))
                    // Ad permission is checked again at each position, so a change partway through
                    // stops later ad rows.
                    if (AdControl.canShowAd(
                            ADType.NATIVE, "Aids_Meditation_"
                        ) && (pos == 0 || ((pos % 6) == 0))
                    ) {
                        add(
                            MeditationMulti(
                                BaseDataAdapter.AD_LIST, spanSize = ++nativePos
                            )
                        )
                    }
                }
            }
            // View and adapter changes must run on the main thread.
            withContext(Dispatchers.Main) {

                if (mList.size > 0) {
                    this@MeditationView.visibility = View.VISIBLE

                    binding.recyclerView.apply {
                        // Setup runs only while no layout manager is set, so the decoration,
                        // footer and adapter are added once even when setData runs again.
                        if (layoutManager == null) {
                            layoutManager = GridLayoutManager(
                                this@MeditationView.context, 2, RecyclerView.VERTICAL, false
                            )
                            //间距
                            if (itemDecorationCount <= 0) {
                                // Each cell gets half of 12dp on each side, so neighbouring cells
                                // are 12dp apart; positions 0 and 1, the first row of the two
                                // columns, get a full 12dp on top.
                                val space = BaseDisplayUtil.dpToPx(12f) / 2
                                addItemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                                    ) {
                                        val pos = parent.getChildAdapterPosition(view)
                                        if (pos == 0 || pos == 1) {
                                            outRect.top = DisplayUtil.dpToPx(12f)
                                        } else {
                                            outRect.top = space
                                        }
                                        outRect.left = space
                                        outRect.right = space
                                        outRect.bottom = space
                                    }
                                })
                            }

                            //底部也要预留个size出来
                            meditationAdapter.addFooterView(View(this@MeditationView.context).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        SizeUtils.dp2px(100f)
                                    )
                                })

                            // Attached after the footer is added, so the footer is in place from
                            // the first layout.
                            adapter = meditationAdapter
                        }
                    }
                    // Replaces all rows; the handler gets true to show the list rather than the
                    // empty state.
                    meditationAdapter.setList(mList)
                    listHandler.invoke(true)
                } else {
                    // No rows: the handler gets false and this view is hidden.
                    listHandler.invoke(false)
                    this@MeditationView.visibility = View.GONE
                }
            }
        }
        playerStateJob?.cancel()
        // The collectors live in the owner's lifecycle scope and end with it or at the next
        // setData.
        playerStateJob = owner.lifecycleScope.launch {
            // A pause emission carries "paused", so playing is its negation.
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect { paused ->
                    updatePlayingState(!paused)
                }
            }
            // A stop or a clear both leave nothing playing, so the marked row is cleared.
            launch {
                MusicPlayerManager.playerController.stopFlow.collect {
                    updatePlayingState(false)
                }
            }
            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    updatePlayingState(false)
                }
            }
        }
    }

    /** False while the page may not load its ads (a splash covers the second page). */
    var canLoadAd: Boolean = true

    private var adCheckPending = false

    /**
     * Binds [category] for a list page: loads it (sorted) into the grid, shows the list or the
     * empty container through the fragment, and resets the music view when the grid scrolls.
     * [requestCall] and [sortCall] are the page's loaders; the view uses the repository's sorted
     * list, which is what [sortCall] gives.
     */
    fun bindData(
        fragment: MeditationListFragment,
        position: Int,
        category: MeditationCategory,
        adCheck: IAdCheck?,
        requestCall: (suspend (MeditationCategory, Int) -> Any?)? = null,
        sortCall: (suspend () -> Any?)? = null
    ) {
        // True only when the caller passes its own ad check; otherwise the fragment serves as the
        // check.
        adCheckPending = adCheck != null
        setData(
            fragment, position, category, adCheck ?: fragment,
            MeditationListHandler(fragment, 3), MeditationStateHandler(fragment, 0)
        )
    }

    /** True when the ads of this page wait for the parent's ad check. */
    fun isAdCheckPending(): Boolean = adCheckPending

    /** Runs the pending ad check: the ad rows ask for their ads now. */
    fun checkAd() {
        // The flag is cleared even when canLoadAd is false, so isAdCheckPending then reports
        // false.
        adCheckPending = false
        if (canLoadAd) meditationAdapter.notifyAdChanged()
    }

    /**
     * The old row is rebound first so its playing cover can be cleared; on a pause or stop the
     * method ends there. When playing, it looks for the current music id only if the current album
     * is the meditation one. For a match at data index 4 with a header, position 5 is rebound and
     * stored.
     */
    fun updatePlayingState(it: Boolean) {
        val adapter = meditationAdapter
        if (lastStatusPos >= 0 && lastStatusPos < adapter.data.size) {
            adapter.notifyItemChanged(lastStatusPos)
        }
        if (!it) return
        // With no album or no music id, the "-1" and -1 fallbacks are compared instead.
        val channelId = MusicPlayerManager.getCurrentAlbum()?.albumId ?: "-1"
        val contentId = MusicPlayerManager.currentMusicId ?: -1
        if (channelId != MusicCategory.MEDITATION.id.toString()) {
            lastStatusPos = -1
            return
        }
        val entityData = adapter.data.firstOrNull {
            val entity = it.entity
            entity != null && entity.id == contentId
        }
        if (entityData != null) {
            val pos = adapter.data.indexOf(entityData) + (if (adapter.hasHeaderLayout()) 1 else 0)
            adapter.notifyItemChanged(pos)
            lastStatusPos = pos
        } else {
            lastStatusPos = -1
        }
    }

    /**
     * Binds content rows of type 1; the base class takes the ad rows through isAdEnabled and
     * getAdPlacement.
     */
    inner class MeditationAdapter :
        BaseDataAdapter<MeditationMulti, BaseViewHolder>() {

        init {
            addChildClickViewIds(R.id.view_cover)
            // Type 1 is the content row; taps on the cover go to the child-click listener.
            addItemType(1, R.layout.item_protect_hero)
        }

        override fun isAdEnabled(): Boolean {
            // Ads are on when no check is set, or when the check allows this category's strId.
            return iAdCheck?.isAdAvailable(meditationCategory.strId) == true || iAdCheck == null
        }

        override fun getAdPlacement(multiItemEntity: MultiItemEntity): String {
            multiItemEntity as MeditationMulti
            // With categoryIndex 0 and the second ad row, the placement is "Aids_Meditation_1_2".
            return "Aids_Meditation_${(categoryIndex + 1)}_${multiItemEntity.spanSize}"
        }

        override fun convert(holder: BaseViewHolder, item: MeditationMulti) {
            super.convert(holder, item)
            // Rows other than type 1 get only the base class's binding.
            if (item.itemType != 1) {
                return
            }
            val data = item.entity ?: return
            holder.getView<CoverShimmerView>(R.id.view_cover).loadUrl(data.iconUrl)
            holder.setText(R.id.tv_name, data.name)
            holder.setVisible(R.id.iv_new, data.isShowNew())
            // SKIP hides the tag; any other lock type shows its icon and, when it has one, its
            // background.
            if (data.lock() == LockType.SKIP) holder.setVisible(R.id.ivTag, false)
            else {
                holder.setVisible(R.id.ivTag, true)
                holder.setImageResource(R.id.ivTag, data.lock().resId)
                data.lock().background?.let { holder.setBackgroundResource(R.id.ivTag, it) }
            }
            //更新当前状态
            when (MusicPlayerManager.getMusicStatus(MusicCategory.MEDITATION.id, data.id)) {
                // Playing and Pause both show the cover and record this position if none is
                // recorded yet; Pause freezes the animation, and Stop hides the cover and cancels
                // it.
                MusicPlayerManager.MusicStatus.Playing -> {
                    if (lastStatusPos == -1) lastStatusPos = holder.adapterPosition
                    holder.setVisible(R.id.playing_cover, true)
                    holder.getView<LottieAnimationView>(R.id.anim_view).playAnimation()
                }
                MusicPlayerManager.MusicStatus.Pause -> {
                    if (lastStatusPos == -1) lastStatusPos = holder.adapterPosition
                    holder.setVisible(R.id.playing_cover, true)
                    holder.getView<LottieAnimationView>(R.id.anim_view).pauseAnimation()
                }
                MusicPlayerManager.MusicStatus.Stop -> {
                    holder.setVisible(R.id.playing_cover, false)
                    holder.getView<LottieAnimationView>(R.id.anim_view).apply {
                        cancelAnimation()
                    }
                }
            }
        }
    }
}

// The header texts of the meditation block under the names the view uses.
private val LayoutMeditationBinding.firstText get() = tvGoMeditation
/**
 * setData hides both header texts at the start of each bind.
 */
private val LayoutMeditationBinding.secondText get() = tvMore
