/*
 * Shows sleep stories in a two-column grid. refresh loads them through StoryRepository on an IO
 * coroutine and hands each list to the adapter on the main thread. Event-bus subscriptions and the
 * player's pause, stop and clear flows call either refresh or handleMusicStateChanged. While
 * binding, the adapter reads each story's status from MusicPlayerManager. playingPosition is
 * shared between binding and handleMusicStateChanged and records which row shows the playing
 * indicator, so that row can be redrawn when playback changes.
 */
package com.health.sleeptracker.business.story.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentStoryBinding
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    lateinit var mViewBind: FragmentStoryBinding
    /**
     * Row model for the adapter. itemType selects a layout registered in RvAdapter. position
     * defaults to -1 and is what getStatName reports. The secondary constructor stores the ad
     * index in position and leaves story null.
     */
    class ListData(
        override val itemType: Int,
        val story: StoryEntity? = null,
        val position:Int = -1,
    ) : MultiItemEntity {
        /** A native ad row; [nativeADIndex] numbers the ads from 1. */
        constructor(itemType: Int, nativeADIndex: Int) : this(itemType, null, nativeADIndex)
    }

    /** Redraws the story rows for a change of the playing track. */
    fun updatePlayingState(playing: Boolean) = handleMusicStateChanged(playing)

    /**
     * When this is null, isAdEnabled returns true. When it is set, its isAdAvailable answer
     * decides.
     */
    var adCheckCallback: IAdCheck? = null

    override fun onAdCheckFinished() {
        // The binding check comes first because this callback can arrive before createContentView
        // has set mViewBind.
        if (::mViewBind.isInitialized && !adapter.value.data.isEmpty()) {
            adapter.value.notifyPlayingChanged()
        }
    }

    override fun isAdAvailable(adId: Int): Boolean = true

    /**
     * Subscribes to four bus events and the player's flows. The lifecycle state passed is RESUMED
     * for ad and VIP events and CREATED for the two events that reload the list.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AdStatusRefresh::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SecondPageSplashEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            refresh()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A VIP change redraws every item.
            if (adapter.value.data.isNotEmpty()) {
                // itemCount is used instead of data.size, so any header or footer rows are redrawn
                // too.
                adapter.value.notifyItemRangeChanged(0, adapter.value.itemCount)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RefreshHomeAudioEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event ->
            refresh()
        }

        // Each collect suspends until its flow ends, so each one needs its own child launch to run
        // at the same time as the others. All three end when lifecycleScope is cancelled.
        lifecycleScope.launch {
            // A pause emission carries "paused", so "playing" is its negation.
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect { paused ->
                    handleMusicStateChanged(!paused)
                }
            }
            launch {
                // Stop and clear both report "not playing", so handleMusicStateChanged only
                // redraws the old row and returns.
                MusicPlayerManager.playerController.stopFlow.collect { stopMusic ->
                    handleMusicStateChanged(false)
                }
            }
            launch {
                MusicPlayerManager.playerController.clearFlow.collect { state ->
                    handleMusicStateChanged(false)
                }
            }
        }
    }

    /**
     * The binding is stored before root is returned. initView and the other methods read
     * mViewBind, so this must run first.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) = FragmentStoryBinding.inflate(inflater, container, false).also { mViewBind = it }.root

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MusicMainActivity)?.reportEvent("Aid_SleepStory_Show")
    }

    override fun observeData() {
        refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to SOURCE_AIDS when the fragment was created without a "source" argument.
        source = arguments?.getString("source") ?: MusicFragment.SOURCE_AIDS
        mViewBind.recyclerView.layoutManager = GridLayoutManager(requireAppActivity(), 2)
        mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Adapter positions 0 and 1 form the grid's first row, so they get 12dp of top
                // space. Every other row gets 9dp.
                if (position == 0 || position == 1) {
                    outRect.top = DisplayUtil.dpToPx(12f)
                } else {
                    outRect.top = DisplayUtil.dpToPx(9f)
                }

                // Even positions sit in the first column. In LTR that column gets 16dp on its
                // outer left edge and 4dp on its inner edge, and RTL mirrors this. For example,
                // position 3 in LTR gets top 9, left 4, right 16 and bottom 9.
                if (position % 2 == 0) {
                    if (CTX.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        outRect.left = DisplayUtil.dpToPx(4f)
                        outRect.right = DisplayUtil.dpToPx(16f)
                    } else {
                        outRect.left = DisplayUtil.dpToPx(16f)
                        outRect.right = DisplayUtil.dpToPx(4f)
                    }
                } else {
                    if (CTX.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        outRect.right = DisplayUtil.dpToPx(4f)
                        outRect.left = DisplayUtil.dpToPx(16f)
                    } else {
                        outRect.right = DisplayUtil.dpToPx(16f)
                        outRect.left = DisplayUtil.dpToPx(4f)
                    }
                }

                // Every cell gets a 9dp bottom offset, so rows below the first are separated by 9
                // + 9 = 18dp, and the two columns are separated by 4 + 4 = 8dp.
                outRect.bottom = DisplayUtil.dpToPx(9f)
            }
        })
        mViewBind.recyclerView.adapter = this.adapter.value
    }

    /**
     * Built on first access, even when that access comes from onAdCheckFinished or a bus event
     * before initView. The object returned must be an RvAdapter, or the cast throws.
     */
    val adapter = lazy { StoryFragmentActions(this, 0).invoke() as RvAdapter }

    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {
        /** Redraws the rows after the playing track changed. */
        fun notifyPlayingChanged() = notifyDataSetChanged()

        init {
            // story item layout
            addItemType(1, 2131624766)
        }

        override fun getStatName(item: MultiItemEntity): String {
            val position = (item as ListData).position
            // For example, a row whose position is 3 reports "Aids_Story_3". Rows built without a
            // position report "Aids_Story_-1".
            return "Aids_Story_$position"
        }

        override fun isAdEnabled(): Boolean {
            // resource id the ad check is asked about
            return adCheckCallback?.isAdAvailable(2130773136)
                ?: (adCheckCallback == null)
        }

        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            // Rows without a story, such as ad rows, stop after the base class's binding.
            val story = item.story ?: return
            val coverView = holder.getView<CoverShimmerView>(R.id.coverView)
            coverView.loadUrl(story.coverUrl, null)
            holder.setText(R.id.tvName, story.name)
            val narrator = story.author
            holder.setText(R.id.tvAnchorName, narrator)
            holder.setVisible(R.id.ivNewTag, story.isShowNew())
            // Holders are recycled, so both branches set the lock icon's visibility explicitly.
            // Otherwise a reused row could keep another story's lock icon.
            if (story.lock() == LockType.SKIP) {
                holder.setVisible(R.id.ivLock, false)
            } else {
                holder.setVisible(R.id.ivLock, true)
                holder.setImageResource(R.id.ivLock, story.lock().resId)
                story.lock().background?.let {
                    holder.setBackgroundResource(R.id.ivLock, it)
                }
            }

            val listMiddleMusicView = holder.getView<LottieAnimationView>(R.id.listMiddleMusicView)
            // Status is looked up for this story within the STORY category, so the same id in
            // another category does not light this row.
            val status = MusicPlayerManager.getMusicStatus(MusicCategory.STORY.id, story.id)
            when {
                status == MusicPlayerManager.MusicStatus.Playing -> {
                    // Only the first playing or paused row bound is recorded.
                    // handleMusicStateChanged resets playingPosition to -1 or a new position.
                    if (playingPosition == -1) {
                        playingPosition = holder.adapterPosition
                    }
                    holder.setVisible(R.id.listMiddleMusicContainerView, true)
                    listMiddleMusicView.playAnimation()
                }

                status == MusicPlayerManager.MusicStatus.Pause -> {
                    if (playingPosition == -1) {
                        playingPosition = holder.adapterPosition
                    }
                    holder.setVisible(R.id.listMiddleMusicContainerView, true)
                    listMiddleMusicView.pauseAnimation()
                }

                // Any status other than these three leaves the indicator as the previous binding
                // left it.
                status == MusicPlayerManager.MusicStatus.Stop -> {
                    holder.setVisible(R.id.listMiddleMusicContainerView, false)
                    listMiddleMusicView.pauseAnimation()
                }
            }
        }
    }

    var source: String = MusicFragment.SOURCE_AIDS
    /**
     * An adapter position, including the header offset. -1 means no row is known to show the
     * indicator.
     */
    private var playingPosition: Int = -1

    fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The first-run flag is cleared before the request, so only the first call ever passes
            // true to getStories.
            val isFirst = MMKVUtils.getBoolean("key_first_home_story", true)
            if (isFirst) {
                MMKVUtils.putBoolean("key_first_home_story", false, false)
            }
            // setList and the visibility changes touch views, so onResult moves them onto the main
            // thread. It is used for both the cached callback and the returned list.
            val onResult: (ArrayList<ListData>) -> Unit = { resultList ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // replaces the adapter's items
                    adapter.value.setList(resultList)
                    val empty = resultList.isEmpty()
                    // An empty list shows linearLayout and hides the grid, and a non-empty list
                    // does the reverse.
                    mViewBind.linearLayout.visibility = if (!empty) View.GONE else View.VISIBLE
                    mViewBind.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                }
            }
            val result = StoryRepository.getStories(isFirst, 0) { cached -> onResult(cached) }
            onResult(result)
        }
    }

    private fun handleMusicStateChanged(playing: Boolean) {
        val adapter = this.adapter.value
        // The range check skips -1 and any position left stale after setList shrank the list. The
        // old row is redrawn so that convert reads its new status.
        if (playingPosition in 0 until adapter.data.size) {
            adapter.notifyItemChanged(playingPosition)
        }

        if (!playing) return

        val bean = MusicPlayerManager.currentItem
        val currentCategoryId = MusicPlayerManager.getCurrentAlbum()?.albumId ?: "-1"
        val curPlayingCategoryId = MusicPlayerManager.playingId ?: -1
        // albumId is a string, so the STORY id is compared as text. When another category is
        // playing, no story row is tracked.
        if (currentCategoryId != MusicCategory.STORY.id.toString()) {
            playingPosition = -1
            return
        }
        // Finds the row whose story id equals the player's playingId. If the id is absent from the
        // list, playingPosition becomes -1.
        val viewHolderData = adapter.data.firstOrNull { it.story?.id == curPlayingCategoryId }
        if (viewHolderData != null) {
            val position =
                adapter.data.indexOf(viewHolderData) + if (adapter.hasHeaderLayout()) 1 else 0
            adapter.notifyItemChanged(position)
            playingPosition = position
        } else {
            playingPosition = -1
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String): StoryFragment {
            return StoryFragment().apply {
                arguments = Bundle().apply {
                    putString("source", title)
                }
            }
        }
    }
}
