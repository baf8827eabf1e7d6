/*
 * Shows one music category as a two-column grid of track and ad rows, and keeps each row's playing
 * mark in step with the shared music player. newInstance packs the category, location id and
 * source into arguments, which the fragment reads lazily. initView builds the grid and adapter,
 * observeData starts refresh(), and createObserver routes event-bus events, player LiveData and
 * player flows to ad refreshes or updatePlayingState. playingPosition is shared by
 * updatePlayingState and the adapter's convert, and both write it, so the row marked earlier can
 * be rebound when playback changes.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentMusicListBinding
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.util.DisplayUtil
import com.health.sleeptracker.utils.DisplayUtil as AppDisplayUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicListFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    companion object {

        /**
         * The bundle keys "category", "key_location_id" and "source" must match the keys the lazy
         * properties below read.
         */
        fun newInstance(
            source: String,
            category: MusicCategory,
            locationId: Int,
        ): MusicListFragment {
            val data = Bundle().apply {
                putSerializable("category", category)
                putInt("key_location_id", locationId)
                putString("source", source)
            }
            return MusicListFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Resolved on first access, so arguments must be set first; null when there are no arguments
     * or the stored value is not a MusicCategory.
     */
    val category: MusicCategory? by lazy { arguments?.getSerializable("category") as? MusicCategory }
    /**
     * getInt gives 0 for a missing key, so this is null only when arguments itself is null.
     */
    private val locationId by lazy { arguments?.getInt("key_location_id") }
    val source by lazy { arguments?.getString("source") }

    var musicFragment: MusicFragment? = null

    lateinit var mViewBind: FragmentMusicListBinding

    private var needsRefresh = false
    @JvmField
    var adapter: RvAdapter? = null

    /** Id of the music playing when the list last heard of a change (0 = none); rows matching it are scrolled to. */
    val musicPlayingCache = MutableLiveData(0)

    /** Set once a refresh has scrolled to the playing row, so later refreshes keep the scroll. */
    var needScroller = false
    /**
     * Adapter position of the row last shown as playing or paused, header included; -1 means none.
     */
    private var playingPosition: Int = -1

    /**
     * Does nothing before the binding exists or while the list is empty, so an early ad event does
     * not touch an unbuilt list.
     */
    override fun onAdCheckFinished() {
        // 广告检查完成后刷新列表
        if (::mViewBind.isInitialized && !adapter?.data.isNullOrEmpty()) {
            adapter?.refreshAd()
        }
    }

    /**
     * Reports an ad as available for every index.
     */
    override fun isAdAvailable(index: Int): Boolean = true

    /**
     * Ad-status and VIP events are delivered only while RESUMED, while home-audio and splash
     * events arrive from CREATED onward.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            AdStatusRefresh::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: AdStatusRefresh ->
            onAdCheckFinished()
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            mViewBind.musicList.post {
                // Posted to the list view, so the ad refresh runs after the view's pending work.
                adapter?.refreshAd()
            }
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            RefreshHomeAudioEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: RefreshHomeAudioEvent ->
            FragmentEventHandler(this@MusicListFragment, 2).invoke(event)
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            SecondPageSplashEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SecondPageSplashEvent ->
            if (isResumed) { // 如果已经可见，立即检查
                // The splash event can arrive while the fragment is only created, so the ad check
                // runs only if it is already visible.
                onAdCheckFinished()
            }
        }

        // The new music id is cached, and a missing or non-numeric id gives 0. The row is marked
        // only when the album id string equals this category's id. Otherwise only the previous row
        // is rebound.
        MusicPlayerManager.playerController.getChangeMusicLiveData().observe(this) {
            musicPlayingCache.value = it?.musicId?.toIntOrNull() ?: 0
            updatePlayingState(it != null && it.albumId == category?.id?.toString())
        }

        // Both flows are collected for the fragment's lifecycle. Each clear or pause only rebinds
        // the previously marked row.
        lifecycleScope.launch {
            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    updatePlayingState(false)
                }
            }
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect {
                    updatePlayingState(false)
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMusicListBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    /**
     * Writes false under "key_first_home_music" each time this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 重置音乐主页首次展示标志
        MMKVUtils.putBoolean("key_first_home_music", false, false)
    }

    override fun observeData() {
        refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.musicList.run {
            // Two columns, so data rows 0 and 1 form the top row of the grid.
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            adapter = RvAdapter().also {
                // Inside MusicMainActivity a blank 150dp header is added. It shifts every adapter
                // position by one, which the decoration and updatePlayingState account for.
                if (requireAppActivity() is MusicMainActivity) {
                    val view = View(requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DisplayUtil.dp2px(150F)
                        )
                    }
                    it.addHeaderView(view, -1, 1)
                }
                it.setOnItemClickListener(MusicItemClickListener(it, this@MusicListFragment))
                it.bindRecyclerView(mViewBind.musicList, ActivityRefreshCallback(this@MusicListFragment))
                this@MusicListFragment.adapter = it
            }

            // Each cell gets half the gap on each side, so neighbours sit 12dp apart and the outer
            // edges 6dp in. For example, at density 3 the gap is 36px and half is 18px.
            val half = DisplayUtil.dp2px(12F) / 2
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Position counted within the data: the header becomes -1 and gets the half
                    // gap, while the first two data rows get a full 12dp top.
                    val position = parent.getChildAdapterPosition(view) - (this@MusicListFragment.adapter?.headerLayoutCount ?: 0)
                    if (position == 0 || position == 1) {
                        outRect.top = AppDisplayUtil.dp2px(12F)
                    } else {
                        outRect.top = half
                    }
                    outRect.left = half
                    outRect.right = half
                    outRect.bottom = half
                }
            })
        }
    }

    /**
     * Runs on the IO dispatcher in lifecycleScope, so the job is cancelled with the fragment's
     * lifecycle.
     */
    fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            MusicListRefreshJob(this@MusicListFragment).run()
        }
    }

    /**
     * 更新音乐播放状态显示。
     *
     * @param isPlaying 指示音乐是否正在播放的标志。
     *                  如果为 `true`，则更新当前播放音乐的 UI 状态；
     *                  如果为 `false`，则只刷新之前的播放项。
     */
    fun updatePlayingState(isPlaying: Boolean) {
        adapter?.run {
            // 处理前一个播放项的状态
            if (playingPosition >= 0 && playingPosition < data.size + (if (hasHeaderLayout()) 1 else 0)) {
                notifyItemChanged(playingPosition)
            }

            if (isPlaying) {
                // 获取当前播放专辑的 ID 和音乐 ID
                val mId = MusicPlayerManager.getCurrentAlbum()?.albumId ?: "-1"
                val pId = MusicPlayerManager.currentMusicId ?: -1

                // 查找当前列表的分类数据
                val mData = data.firstOrNull { it.musicData != null }

                // 如果当前播放专辑与列表分类不匹配，直接返回
                if (mId != (mData?.musicData?.categoryId ?: -2).toString()) {
                    playingPosition = -1
                    return
                }

                // 查找当前播放的音乐数据
                val pData = data.firstOrNull { it.musicData?.id == pId }

                // 如果找到播放数据，则更新对应位置的视图
                if (pData != null) {
                    // Adds the header offset to match adapter positions. With a header, the third
                    // item (index 2) becomes position 3.
                    val index = data.indexOf(pData) + (if (hasHeaderLayout()) 1 else 0)
                    notifyItemChanged(index)
                    playingPosition = index
                    return
                }
                // The album matched but the current track is not in this list.
                playingPosition = -1
            }
        }
    }

    /**
     * Type 500 rows are tracks drawn by convert; position numbers the ad rows.
     */
    class ListData(
        override val itemType: Int,
        val musicData: MusicData? = null,
        /** Ad rows: the ad's number in the list, from 1. */
        val position: Int = -1,
    ) : MultiItemEntity

    /**
     * Inner class, so it reads the fragment's category, musicFragment and playingPosition
     * directly.
     */
    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {

        /** False while a refresh that scrolls to the playing row sets the list. */
        var reloadAll = true

        /** Set before [refresh] once the scroll to the playing row is done. */
        var pendingRefresh = false

        /** Rebinds every row (cover, playing mark, lock). */
        fun refresh() {
            reloadAll = true
            pendingRefresh = false
            notifyDataSetChanged()
        }

        /** Asks every ad row for its ad again (after an ad/VIP change). */
        fun refreshAd() = notifyAdChanged()

        init {
            // Only this type gets the track layout; convert checks the same 500.
            addItemType(500, R.layout.item_music)
        }

        override fun buildTrackKey(item: ListData): String {
            val categoryId = category?.findIndex() ?: 0
            // For a category at index 2 and ad number 3 the key is "Aids_Music_3_3". A null index
            // counts as 0.
            return "Aids_Music_${categoryId + 1}_${item.position}"
        }

        override fun shouldHideEmpty(): Boolean {
            val category = this@MusicListFragment.category
            // The empty state is hidden when there is no musicFragment, or when that fragment
            // reports ads available for this category's strId (0 with no category).
            return (musicFragment?.isAdAvailable(category?.strId ?: 0) ?: false) || musicFragment == null
        }

        override fun convert(holder: BaseViewHolder, data: ListData) {
            // The base binding runs for every row type before the track-only code below.
            super.convert(holder, data)

            if (data.itemType != 500) return

            val musicInfo = data.musicData ?: return

            holder.getView<CoverShimmerView>(R.id.music_cover).loadUrl(musicInfo.iconUrl, null)

            holder.setText(R.id.music_name_tv, musicInfo.name)

            // Rounds seconds up to whole minutes: 125s gives 3, 120s gives 2 and 0s gives 0.
            val duration = musicInfo.duration.let { duration ->
                val minutes = duration / 60
                if (duration % 60 > 0) minutes + 1 else minutes
            }
            holder.setText(R.id.music_time_tv, getString(R.string.minutes, duration.toString()))

            // 排序最新数据展示角标
            holder.setVisible(R.id.new_iv, musicInfo.isShowNew)

            // SKIP hides the lock icon. Any other lock type shows its icon and sets a background
            // only when that type has one.
            if (musicInfo.lock() == LockType.SKIP) {
                holder.setVisible(R.id.lock_iv, false)
            } else {
                holder.setVisible(R.id.lock_iv, true)

                holder.setImageResource(R.id.lock_iv, musicInfo.lock().resId)
                musicInfo.lock().background?.let {
                    holder.setBackgroundResource(R.id.lock_iv, it)
                }
            }

            // Playing and Pause both show the red point. Each records this row only if no position
            // is recorded yet, so the first such row bound wins until updatePlayingState resets
            // it.
            val musicStatus = MusicPlayerManager.getMusicStatus(musicInfo.categoryId, musicInfo.id)
            if (musicStatus == MusicPlayerManager.MusicStatus.Playing) {
                // adapterPosition already includes the header, matching updatePlayingState's
                // indices.
                if (playingPosition == -1) playingPosition = holder.adapterPosition

                holder.setVisible(R.id.red_point_view, true)
                holder.getView<LottieAnimationView>(R.id.lottie_view).playAnimation()
            } else if (musicStatus == MusicPlayerManager.MusicStatus.Pause) {
                if (playingPosition == -1) playingPosition = holder.adapterPosition

                holder.setVisible(R.id.red_point_view, true)
                holder.getView<LottieAnimationView>(R.id.lottie_view).pauseAnimation()
            } else if (musicStatus == MusicPlayerManager.MusicStatus.Stop) {
                holder.setVisible(R.id.red_point_view, false)
                holder.getView<LottieAnimationView>(R.id.lottie_view).pauseAnimation()
            }
        }
    }
}
