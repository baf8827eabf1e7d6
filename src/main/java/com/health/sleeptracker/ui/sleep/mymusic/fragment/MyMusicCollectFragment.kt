/*
 * Shows the user's collected items (combinations, music, meditations and stories) in a two-column
 * grid that can be reordered by dragging and cut down in edit mode. createObserver wires event-bus
 * events and the view model's flows so each new list replaces the adapter data, resets edit mode
 * and shows or hides the empty view. Rows bind their looks from the collection type and music
 * download state in the inner adapter. The adapter's animator set tracks spinning download icons
 * by music id. Download results come back through onStatusChangeState, which finds the matching
 * music row, stops its spin and swaps its icon.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.ClickHandler
import com.health.sleeptracker.databinding.FragmentMyMusicCollectBinding
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.mymusic.viewmodel.MyMusicViewModel
import com.health.sleeptracker.utils.DisplayUtil as AppDisplayUtil
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen host for the collect grid; the view model loads the list and reports download results,
 * and this fragment only renders and reacts to them.
 */
class MyMusicCollectFragment : BaseFragment<MyMusicViewModel>() {
    companion object {
        fun newInstance() = MyMusicCollectFragment()
    }

    /**
     * Assigned in createContentView; reading it before that throws because the property is
     * lateinit.
     */
    lateinit var mViewBind: FragmentMyMusicCollectBinding
    /**
     * Lazy, so the same adapter instance serves both the event callbacks and the RecyclerView once
     * it is first touched.
     */
    val adapter: RvAdapter by lazy { RvAdapter() }

    override fun createObserver() {
        // VIP changes are only handled while the fragment is resumed.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            adapter.animatorSet.cancelAll()
            // Every spin is stopped before the reload because the reload rebinds all rows, and
            // each row still downloading starts its own spin again in onBindViewHolder.
            viewModel.loadMyMusicCollectData()
        }
        // Collection updates are handled from CREATED onward, so an update that arrives while the
        // screen is stopped still triggers a reload.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(
            this,
            UpdateMyMusicCollect::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: UpdateMyMusicCollect ->
            viewModel.loadMyMusicCollectData()
        }
        lifecycleScope.launch {
            viewModel.uiObserver.collectFlow
                .collect { combineList ->
                    adapter.editMode = false
                    adapter.setList(combineList)
                    val isEmpty = combineList.isNullOrEmpty()
                    withContext(Dispatchers.Main) {
                        mViewBind.emptyBinding.root.isVisible = isEmpty
                    }
                    if (combineList.isNotEmpty()) {
                        // Each new non-empty list jumps back to the top row.
                        mViewBind.recyclerView.scrollToPosition(0)
                    }
                }
        }
        lifecycleScope.launch {
            // Every download result, success or failure, is routed to onStatusChangeState on this
            // coroutine.
            viewModel.uiObserver.downloadResultFlow.collect { result ->
                onStatusChangeState(result)
            }
        }
        // The flow keeps no list, so the first load starts once the grid collects it.
        viewModel.loadMyMusicCollectData()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMyMusicCollectBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.animatorSet.cancelAll()
    }

    override fun onResume() {
        super.onResume()
        EventReport.reportEvent("Aids_MyMusic_Collect_Show")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Two spans per row; the item decoration below relies on positions 0 and 1 being the first
        // row.
        val layoutManager = GridLayoutManager(requireAppActivity(), 2)
        mViewBind.recyclerView.layoutManager = layoutManager
        adapter.setOnItemClickListener { _, _, _ ->
            // Tapping an item leaves edit mode
            if (adapter.editMode) {
                adapter.editMode = false
                // A full rebind is needed because editMode is only read in onBindViewHolder, so
                // existing delete icons would stay visible otherwise.
                adapter.notifyDataSetChanged()
            }
        }
        mViewBind.recyclerView.adapter = adapter
        // Each item gets half the gap on every side, so two neighbours together leave the full
        // 12dp between them; at a density of 2 that is 12px per side and 24px between cells.
        val space = DisplayUtil.dpToPx(12f) / 2
        mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Returns NO_POSITION (-1) for a view being removed, which falls into the else
                // branch and gets the half gap.
                val pos = parent.getChildAdapterPosition(view)
                // The first row of the two-column grid gets a larger top gap
                if (pos == 0 || pos == 1) {
                    // The first row has no item above it, so it gets the full 12dp instead of a
                    // half gap.
                    outRect.top = AppDisplayUtil.dpToPx(12f)
                } else {
                    outRect.top = space
                }
                outRect.left = space
                outRect.right = space
                outRect.bottom = space
            }
        })
        // Long-press drag reorders the collected items
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                // All four directions are allowed because grid cells can move across columns as
                // well as rows.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // Swipe flags are 0, so swiping never starts and onSwiped is never called.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // Positions can be NO_POSITION while the adapter is mid-update; refusing the move
                // then keeps the data list and the views in step.
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false
                }
                // ItemTouchHelper calls onMove for each cell crossed, so a long drag is a chain of
                // single swaps; only the adapter's in-memory list changes here.
                Collections.swap(adapter.data, from, to)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(mViewBind.recyclerView)
        // Image loading is paused while the grid moves and resumed once it settles, so covers are
        // fetched only for rows that stay on screen.
        mViewBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@MyMusicCollectFragment).resumeRequests()
                } else {
                    Glide.with(this@MyMusicCollectFragment).pauseRequests()
                }
            }
        })
    }

    /**
     * Binds collected items and implements IDownloadAnimatorSet so ClickHandler can start and stop
     * download spins through the same animator set.
     */
    inner class RvAdapter :
        BaseQuickAdapter<MyMusicRepository.MyCollectCombine, BaseViewHolder>(R.layout.item_my_music_collect),
        IDownloadAnimatorSet {
        /**
         * Read per row at bind time to show the delete icon; changing it has no visible effect
         * until rows rebind.
         */
        var editMode = false
        /**
         * Holds the running rotation animators keyed by music id; cancelAll is called on VIP
         * change and in onDestroy.
         */
        val animatorSet = AnimatorSetImpl()
        /**
         * Left empty because all binding is done in the onBindViewHolder override below.
         */
        override fun convert(holder: BaseViewHolder, item: MyMusicRepository.MyCollectCombine) {
        }

        val handler = Handler(Looper.getMainLooper())

        override fun startRotation(view: ImageView, id: Int): ObjectAnimator {
            return animatorSet.startRotation(view, id)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Base binding runs first, then every view of the row is set here from the item at
            // this position.
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            val typeTv = holder.getView<TextView>(R.id.type)
            holder.getView<View>(R.id.delete_icon).isVisible = editMode
            val llMusicContainer = holder.getView<LinearLayoutCompat>(R.id.ll_music_container)
            val ivMusicIcon = holder.getView<ShapeableImageView>(R.id.iv_music_icon)
            val ivDownloadIcon = holder.getView<AppCompatImageView>(R.id.iv_download)
            // Hidden by default so a holder recycled from a music row does not keep its icon on
            // other types; only the type 1 branch shows it again.
            ivDownloadIcon.isGone = true
            // A new click handler is set on every bind so it always refers to this row's current
            // item.
            ivDownloadIcon.setDebouncedClickListener(ClickHandler(item, this@MyMusicCollectFragment, this, ivDownloadIcon, 3))
            // Type 0 shows up to three noise covers, the other types a single cover
            when (item.myCollect.type) {
                0 -> {
                    typeTv.text = item.myCollect.name
                    llMusicContainer.isInvisible = false
                    ivMusicIcon.isVisible = false
                    val audioIv1 = holder.getView<ShapeableImageView>(R.id.iv_audio1)
                    val audioTv1 = holder.getView<TextView>(R.id.tv_audio1)
                    val cvMusic1 = holder.getView<View>(R.id.cv_music1)
                    val audioIv2 = holder.getView<ShapeableImageView>(R.id.iv_audio2)
                    val audioTv2 = holder.getView<TextView>(R.id.tv_audio2)
                    val cvMusic2 = holder.getView<View>(R.id.cv_music2)
                    val audioIv3 = holder.getView<ShapeableImageView>(R.id.iv_audio3)
                    val audioTv3 = holder.getView<TextView>(R.id.tv_audio3)
                    val cvMusic3 = holder.getView<View>(R.id.cv_music3)
                    val noiseList = item.noiseList
                    // Slots appear by count: with two noises the first two slots show and the
                    // third turns invisible but keeps its space.
                    cvMusic1.isInvisible = noiseList.isEmpty()
                    cvMusic2.isInvisible = noiseList.size <= 1
                    cvMusic3.isInvisible = noiseList.size <= 2
                    // Index 0 and 1 go to their own slots; every index from 2 up goes to the third
                    // slot, so a fourth entry would overwrite the third.
                    noiseList.forEachIndexed { index, music ->
                        when (index) {
                            0 -> {
                                Glide.with(holder.itemView).load(music.iconUrl)
                                    .placeholder(R.mipmap.default_placeholder).into(audioIv1)
                                audioTv1.text = music.name
                            }

                            1 -> {
                                Glide.with(holder.itemView).load(music.iconUrl)
                                    .placeholder(R.mipmap.default_placeholder).into(audioIv2)
                                audioTv2.text = music.name
                            }

                            else -> {
                                Glide.with(holder.itemView).load(music.iconUrl)
                                    .placeholder(R.mipmap.default_placeholder).into(audioIv3)
                                audioTv3.text = music.name
                            }
                        }
                    }
                }

                // Music rows show one cover and a download icon chosen by state: downloaded hides
                // it, downloading shows a spinning icon, anything else shows the download button.
                1 -> {
                    llMusicContainer.isInvisible = true
                    ivMusicIcon.isVisible = true
                    item.musicData?.let {
                        if (it.isDownloaded) {
                            ivDownloadIcon.isGone = true
                        } else {
                            if (it.isDownloading) {
                                ivDownloadIcon.isVisible = true
                                ivDownloadIcon.setImageResource(R.mipmap.ic_downloading)
                                // The spin is keyed by the music id so onStatusChangeState can
                                // stop it when the result arrives.
                                startRotation(ivDownloadIcon, it.id)
                            } else {
                                ivDownloadIcon.isVisible = true
                                ivDownloadIcon.setImageResource(R.mipmap.ic_download_press)
                            }
                        }
                        typeTv.text = it.name
                        // Any exception from the Glide call is caught and dropped, leaving the
                        // view's previous image in place.
                        kotlin.runCatching {
                            Glide.with(holder.itemView).load(it.iconUrl).into(ivMusicIcon)
                        }
                    }
                }

                2 -> {
                    // Without a meditation entry, the title and cover keep whatever this holder
                    // showed before.
                    item.meditation?.let {
                        typeTv.text = it.name
                        kotlin.runCatching {
                            Glide.with(holder.itemView).load(it.iconUrl).into(ivMusicIcon)
                        }
                    }
                    llMusicContainer.isInvisible = true
                    ivMusicIcon.isVisible = true
                }

                else -> {
                    item.storyEntity?.let {
                        typeTv.text = it.name
                        kotlin.runCatching {
                            Glide.with(holder.itemView).load(it.coverUrl).into(ivMusicIcon)
                        }
                    }
                    llMusicContainer.isInvisible = true
                    ivMusicIcon.isVisible = true
                }
            }

            // The label follows the same split as the branches above: 0 is a combination, 1 music,
            // 2 meditation, and any other type a story.
            if (getItem(position).myCollect.type == 0) {
                holder.setText(
                    R.id.filed_name, getStringRes(R.string.combination)
                )
            } else if (getItem(position).myCollect.type == 1) {
                holder.setText(
                    R.id.filed_name, getStringRes(R.string.collection_music)
                )
            } else if (getItem(position).myCollect.type == 2) {
                holder.setText(
                    R.id.filed_name, getStringRes(R.string.meditation)
                )
            } else {
                holder.setText(
                    R.id.filed_name, getStringRes(R.string.collection_story)
                )
            }
            val headBgView = holder.getView<ConstraintLayout>(R.id.root)
            val colorStart = getColor(R.color.transparent)
            // A fresh transparent drawable with 8dp rounded corners is built on every bind.
            val shape = GradientDrawable().apply {
                setColor(colorStart)
                cornerRadius = dpToPxAppContext(8f)
            }
            headBgView.background = shape
            holder.getView<ImageView>(R.id.delete_icon).setOnClickListener {
                // Captures the item bound here, so the tap removes that item even if positions
                // shift later; only the adapter list is changed.
                remove(item)
            }
        }

        override fun setAnimatorCancel(id: Int?) {
            // A null id is passed straight through to the animator set.
            animatorSet.setAnimatorCancel(id)
        }

        /** Puts a row's download icon into its spinning "downloading" look. */
        fun showDownloading(view: AppCompatImageView, id: Int) {
            view.setImageResource(R.mipmap.ic_downloading)
            startRotation(view, id)
        }
    }

    fun onStatusChangeState(state: MusicRepository.MusicDownloadResult) {
        // Only type 1 rows whose music id equals the result's id match; for a result id of 42 and
        // data of a combination, music 7 and music 42, the index is 2, while no match gives -1 and
        // nothing happens.
        adapter.data.indexOfFirst { it.myCollect.type == 1 && state.data.id == it.musicData?.id }.takeIf {
            it != -1
        }?.let {
            // The spin stops for both success and failure.
            adapter.setAnimatorCancel(state.data.id)
            // This is read from the adapter data, not the view. findViewHolderForAdapterPosition
            // returns null for a row that is not laid out, and the icon is not touched in that case.
            val musicData = adapter.data[it].musicData
            // The data flag is set before the view lookup, so a row that is off screen binds as
            // downloaded when it scrolls back in.
            if (state.success) musicData?.isDownloaded = true
            (mViewBind.recyclerView.findViewHolderForAdapterPosition(
                it
            ) as BaseViewHolder?)?.let {
                it.getView<ImageView>(R.id.iv_download).run {
                    if (musicData != null) {
                        if (state.success) {
                            musicData.isDownloaded = true
                            setImageResource(R.mipmap.ic_download_done)
                            // After 800 ms the holder may have been recycled to another row, so
                            // the icon is hidden only if its current position still holds the same
                            // music id; a position of -1 finds nothing and leaves it.
                            postDelayed({
                                if (adapter.data.getOrNull(it.adapterPosition)?.musicData?.id == state.data.id) {
                                    isGone = true
                                }
                            }, 800)
                        } else {
                            // On failure the row returns to the plain download button, so the user
                            // can start the download again.
                            setImageResource(R.mipmap.ic_download_press)
                        }
                    }
                }
            }
        }
    }
}
