/*
 * Shows a horizontal row of recommended music cards that starts with loading placeholders and
 * reloads through attachMusicList, both on attach and whenever a RefreshHomeAudioEvent arrives.
 * Each card shows cover, title, rounded-up minutes, a new badge, a lock icon and a play-state
 * indicator read from MusicPlayerManager. Player signals (changed track, clear, pause) rebind only
 * the row recorded in lastStatusPos, so that position is the state the adapter binding and
 * refreshPlayingState share. Call attach first: it sets the source that later event-driven reloads
 * reuse.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.databinding.LayoutMusicAssemblyViewBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class MusicAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Read by the RefreshHomeAudioEvent handler, so a reload uses the value attach last stored
     * here.
     */
    var source = 1

    /**
     * Inflated straight into this layout, so the view has no separate root to add.
     */
    val binding: LayoutMusicAssemblyViewBinding =
        LayoutMusicAssemblyViewBinding.inflate(LayoutInflater.from(context), this, true)

    internal var adapter: RvAdapter? = null
    /**
     * Adapter position of the row last bound as playing or paused, or -1 when none;
     * refreshPlayingState rebinds this row so its indicator can turn off.
     */
    var lastStatusPos = -1
    init {
        // Event and player observers are registered only when the context is an AppCompatActivity;
        // any other context still gets the list but never refreshes on its own.
        val activity = context
        if (activity is AppCompatActivity) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                activity,
                RefreshHomeAudioEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Unlike attach, this reload passes the activity context and runs on the
                // lifecycleScope's default dispatcher.
                activity.lifecycleScope.launch {
                    attachMusicList(source, context, this@MusicAssemblyView)
                }
            }
            MusicPlayerManager.playerController.getChangeMusicLiveData().observe(context as LifecycleOwner) {
                refreshPlayingState(false)
            }
        // Both collectors live as long as the activity's lifecycleScope; clear and pause only
        // rebind the remembered row and do not search for a new one.
        activity.lifecycleScope.launch {
            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    refreshPlayingState(false)
                }
            }
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect {
                    refreshPlayingState(false)
                }
            }
        }
    }
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RvAdapter()
            // Half of 12dp goes on each side of a card, so two neighbours end up 12dp apart; at
            // density 3 that is 18px per side.
            val spaceWidth = DisplayUtil.dp2px(12.0f) / 2
            recyclerView.addItemDecoration(object :RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                    // The first card gets 16dp on the left and the last 16dp on the right; with a
                    // single item only the first branch runs, so its right edge keeps the half
                    // gap.
                    if (position==0){
                        outRect.left = DisplayUtil.dp2px(16.0f)
                        outRect.right = spaceWidth
                    }else if(position == adapter!!.itemCount-1){
                        outRect.right = DisplayUtil.dp2px(16.0f)
                        outRect.left = spaceWidth
                    }else{
                        outRect.left = spaceWidth
                        outRect.right = spaceWidth
                    }
                }
            })
            adapter!!.setOnItemClickListener(MusicListItemClickListener(this@MusicAssemblyView, adapter!!, context))
            // Shown when setList receives an empty list.
            adapter!!.setEmptyView(R.layout.layout_empty)
            recyclerView.adapter = adapter
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = recyclerView.getChildAdapterPosition(view)
                    logDebug("MusicAssemblyView position $position")
                    // A detached view gives NO_POSITION and a placeholder has no musicData; both
                    // fall back to id 0.
                    MusicRepository.markShowed(adapter?.data?.getOrNull(position)?.musicData?.id ?: 0)
                }
                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
        }
        binding.tvMore.setDebouncedClickListener(WidgetNavigationHandler(context, 4))
    }

    // True once real items are shown and no loading placeholder is left
    fun hasContent(): Boolean {
        return adapter?.data?.let { list ->
            list.isNotEmpty() && list.find { it.itemType == 20005 } == null
        } ?: false
    }
    /**
     * Binds two row types from ListData: real music cards and inert loading placeholders.
     */
    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {
        init {
            // 500: music item, 20005: loading placeholder
            addItemType(500, com.health.sleeptracker.R.layout.item_music_recommend_widget)
            addItemType(20005, com.health.sleeptracker.R.layout.item_music_recommend_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Each card takes 45% of the screen width minus 32dp; on a 1080px screen at density 3
            // that is (1080 - 96) * 0.45 = 442px, so about two cards fit before scrolling.
            layoutParams.width = ((DisplayUtil.getDisplayMetrics2().widthPixels - DisplayUtil.dp2px(32.0f)) * 0.45f).toInt()
            holder.itemView.layoutParams = layoutParams

            when (item.itemType) {
                500 -> {
                    // A music row without data is left with only its width set.
                    val music = item.musicData ?: return
                    holder.getView<CoverShimmerView>(com.health.sleeptracker.R.id.cover)
                        .loadUrl(music.iconUrl, null)
                    holder.setText(com.health.sleeptracker.R.id.title, music.name)
                    // Duration over 60, rounded up: 125 gives 2 + 1 = 3, while 120 gives exactly
                    // 2.
                    val minutes = (music.duration / 60).let {
                        it + (if (music.duration % 60 > 0) 1 else 0)
                    }
                    holder.setText(
                        com.health.sleeptracker.R.id.des,
                        CTX.appContext.getString(com.health.sleeptracker.R.string.music_list_recommend_min, minutes.toString())
                    )
                    holder.setVisible(com.health.sleeptracker.R.id.ivNew , music.isShowNew)
                    // SKIP hides the lock icon; any other lock type shows its icon and, when it
                    // has one, its background.
                    if (music.lock() == LockType.SKIP) {
                        holder.setVisible(com.health.sleeptracker.R.id.lockIv, false)
                    } else {
                        holder.setVisible(com.health.sleeptracker.R.id.lockIv, true)
                        holder.setImageResource(com.health.sleeptracker.R.id.lockIv, music.lock().resId)
                        music.lock().background?.run {
                            holder.setBackgroundResource(com.health.sleeptracker.R.id.lockIv, this)
                        }
                    }
                    when (MusicPlayerManager.getMusicStatus(music.categoryId, music.id)) {
                        MusicPlayerManager.MusicStatus.Playing -> {
                            // Only the first playing or paused row bound since the last reset is
                            // remembered; a later match does not replace it.
                            if (lastStatusPos == -1) {
                                lastStatusPos = holder.adapterPosition
                            }
                            holder.setVisible(com.health.sleeptracker.R.id.statusIv,true)
                            holder.getView<LottieAnimationView>(com.health.sleeptracker.R.id.statusLAV).playAnimation()
                        }
                        MusicPlayerManager.MusicStatus.Pause -> {
                            if (lastStatusPos == -1) {
                                lastStatusPos = holder.adapterPosition
                            }
                            holder.setVisible(com.health.sleeptracker.R.id.statusIv,true)
                            holder.getView<LottieAnimationView>(com.health.sleeptracker.R.id.statusLAV).pauseAnimation()
                        }
                        // Stopped rows hide the indicator and halt the animation, which is how a
                        // previously playing row is cleared after refreshPlayingState rebinds it.
                        MusicPlayerManager.MusicStatus.Stop -> {
                            holder.setVisible(com.health.sleeptracker.R.id.statusIv,false)
                            holder.getView<LottieAnimationView>(com.health.sleeptracker.R.id.statusLAV).pauseAnimation()
                        }
                        else -> {
                        }
                    }
                }

                else -> {}
            }
        }

        override fun getItemKey(entity: ListData): String {
            return ""
        }
    }

    /**
     * itemType is 500 for music rows or 20005 for placeholders; placeholders carry no musicData.
     */
    class ListData(override val itemType: Int, val musicData: MusicData? = null) : MultiItemEntity

    /** The playing track changed: the rows re-mark which one plays ([force] also marks the new one). */
    fun refreshMusic(force: Boolean) = refreshPlayingState(force)

    /**
     * Always rebinds the remembered row first so its indicator matches the player again; with
     * isFirst it then looks for the playing row itself.
     */
    private fun refreshPlayingState(isFirst: Boolean) {
        adapter?.run {
            if (lastStatusPos >= 0 && lastStatusPos < adapter!!.data.size) {
                adapter!!.notifyItemChanged(lastStatusPos)
            }
            if (isFirst) {
                // The sentinels "-1" and -2 never match, so with no playing item and no music rows
                // the check fails and the remembered row is cleared.
                val playing = MusicPlayerManager.getPlayingMusicItem()?.albumId ?: "-1"
                val id = MusicPlayerManager.playingMusicId ?: -1
                // The list's album is judged from the categoryId of the first row that has music,
                // compared as a string with the playing item's albumId.
                if (playing != (data.find { it.musicData != null }?.musicData?.categoryId
                        ?: -2).toString()
                ) {
                    lastStatusPos = -1
                    return
                }
                data.find { it.musicData?.id == id }?.let {
                    // Data index plus one when a header exists, because notifyItemChanged takes
                    // adapter positions.
                    val pos = data.indexOf(it) + if (hasHeaderLayout()) 1 else 0
                    notifyItemChanged(pos)
                    lastStatusPos = pos
                    return
                }
                // The album matches but no row has the playing id, so nothing stays marked.
                lastStatusPos = -1
            }
        }
    }

    companion object {
        @JvmStatic
        fun attach(view: MusicAssemblyView, scope: LifecycleCoroutineScope, source : Int = 1) {
            view.source = source
            view.adapter?.run {
                // placeholders shown while the list loads
                val list = arrayListOf<ListData>()
                // Three placeholders fill the row until attachMusicList replaces them; hasContent
                // stays false while any remain.
                repeat(3) {
                    list.add(ListData(20005))
                }
                setList(list)
            }
            // Loading runs on the IO dispatcher with a null context, unlike the event-driven
            // reload.
            scope.launch(Dispatchers.IO) {
                attachMusicList(source, null, view)
            }
        }
    }
}
