/*
 * Shows the user's listening history as a two-column grid and keeps it in step with bus events and
 * the view model. createObserver subscribes to three events and collects historyFlow, whose
 * emissions replace the adapter's list, leave edit mode and toggle the empty view; it then
 * triggers the first load. initView attaches the shared adapter to the grid together with a click
 * listener, an item touch callback, a spacing decoration and a scroll listener. RvAdapter binds
 * each entry by its history type, either as a mix of up to three noise slots or as a single cover
 * with a title.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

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
import com.health.sleeptracker.databinding.FragmentMyMusicCollectBinding
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.UpdateMyMusicHistory
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.viewmodel.MyMusicViewModel
import com.health.sleeptracker.utils.DisplayUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMusicHistoryFragment : BaseFragment<MyMusicViewModel>() {

    private lateinit var mViewBind: FragmentMyMusicCollectBinding

    /**
     * One adapter instance is used by the grid, the flow collector and the click listener, so they
     * all act on the same list and the same edit flag.
     */
    val adapter =  RvAdapter()
    /**
     * VIP changes are observed at RESUMED and the two list-update events at CREATED, all on
     * Dispatchers.Main.immediate, and each is routed to MyMusicHistoryEventHandler with its own
     * index 0, 1 or 2 so one handler class can tell them apart.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            MyMusicHistoryEventHandler(this, 0)
        )
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            UpdateMyMusicHistory::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MyMusicHistoryEventHandler(this, 1)
        )
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            UpdateMyMusicCollect::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MyMusicHistoryEventHandler(this, 2)
        )

        lifecycleScope.launch {
            // Every emission is a complete replacement list, so edit mode is dropped first and the
            // remove buttons disappear when the new rows bind.
            viewModel.uiObserver.historyFlow.collect { data ->
                adapter.isEditMode = false
                adapter.setList(data)
                mViewBind.emptyBinding.root.isVisible = data.isEmpty()
                if(data.isNotEmpty()){
                    // Scrolling to the top means a reloaded list is shown from its start instead
                    // of keeping the old scroll offset; an empty list skips this and shows the
                    // empty view instead.
                    mViewBind.recyclerView.scrollToPosition(0)
                }
            }
        }
        // The flow keeps no list, so the first load starts once the grid collects it.
        viewModel.loadMyMusicHistoryData()

    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        mViewBind = FragmentMyMusicCollectBinding.inflate(inflater, parent, false)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()
        // The show event is reported on every resume, not only on the first creation.
        EventReport.reportEventToAll("Aids_MyMusic_History_Show")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.run {
            // The decoration below treats positions 0 and 1 as the first row, which only holds
            // while the span count stays 2.
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            adapter = this@MyMusicHistoryFragment.adapter
            this@MyMusicHistoryFragment.adapter.setOnItemClickListener(
                MyMusicItemClickListener(
                    this@MyMusicHistoryFragment.adapter,
                    this@MyMusicHistoryFragment,
                    this,
                    1
                )
            )
            // The guard keeps decorations from stacking if initView runs again on the same
            // RecyclerView, which would otherwise add the spacing once more each time.
            if(itemDecorationCount <=0){
                // Half of 12dp goes on each side of an item, so two neighbouring items end up 6dp
                // + 6dp = 12dp apart horizontally and vertically.
                val space = com.ui.basers.util.DisplayUtil.dpToPx(12f) / 2
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: android.graphics.Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        if (position == 0 || position == 1) {
                            // 为第一行设置顶边距
                            outRect.top = DisplayUtil.dpToPx(12f)
                        } else {
                            // 为其他行设置间距
                            outRect.top = space
                        }
                        // 为每一项设置水平间距
                        outRect.left = space
                        outRect.right = space
                        outRect.bottom = space
                    }
                })
            }
            // The touch callback receives the fragment rather than the adapter, so whatever it
            // does to the list goes through the fragment.
            val itemTouchHelper = ItemTouchHelper(MyMusicHistoryTouchCallback(this@MyMusicHistoryFragment))
            itemTouchHelper.attachToRecyclerView(mViewBind.recyclerView)

            addOnScrollListener(MusicViewScrollListener(this@MyMusicHistoryFragment))
        }
    }

    companion object {
        /**
         * Type 0 marks a soundscape mix entry; the other types are matched as the literals 1 and 2
         * and an else branch in the adapter.
         */
        const val ITEM_TYPE = 0

        fun newInstance(): MyMusicHistoryFragment = MyMusicHistoryFragment()
    }

    inner class RvAdapter : BaseQuickAdapter<MyMusicRepository.MyHistoryCombine, BaseViewHolder>(R.layout.item_my_music_collect_rv) {
        /**
         * The flag is read on each bind to show or hide btnRemove, so changing it only takes
         * effect once the rows are rebound.
         */
        var isEditMode = false
        val handler = Handler(Looper.getMainLooper())

        /**
         * Left empty because all binding is done in onBindViewHolder after the base call.
         */
        override fun convert(holder: BaseViewHolder, item: MyMusicRepository.MyHistoryCombine) {
        }
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = data[position]
            val titleTv = holder.getView<TextView>(R.id.titleTv)
            holder.getView<View>(R.id.btnRemove).isVisible = isEditMode
            val noiceMix = holder.getView<LinearLayoutCompat>(R.id.noiceMix)
            val noiceSingle = holder.getView<ShapeableImageView>(R.id.noiceSingle)
            when(item.myHistory.type){
                ITEM_TYPE -> {
                    val history = item.myHistory
                    titleTv.text = history.name
                    // A saved collection with the same noise id list takes precedence, so a mix
                    // the user has collected and renamed shows that name instead of the history
                    // name.
                    val find = MyMusicRepository.getMyMusicCollectList().find { MyMusicRepository.isSameIdList(it.list,history.list) }
                    if(find != null){
                        titleTv.text = find.name
                    }else{
                        titleTv.text = history.name
                    }

                    noiceMix.isVisible = true
                    noiceSingle.isGone = true
                    val noice1Iv = holder.getView<ShapeableImageView>(R.id.noice1Iv)
                    val noice1Tv = holder.getView<TextView>(R.id.noice1Tv)
                    val noice1SelectIv = holder.getView<View>(R.id.noice1SelectIv)


                    val noice2Iv = holder.getView<ShapeableImageView>(R.id.noice2Iv)
                    val noice2Tv = holder.getView<TextView>(R.id.noice2Tv)
                    val noice2SelectIv = holder.getView<View>(R.id.noice2SelectIv)

                    val noice3Iv = holder.getView<ShapeableImageView>(R.id.noice3Iv)
                    val noice3Tv = holder.getView<TextView>(R.id.noice3Tv)
                    val noice3SelectIv = holder.getView<View>(R.id.noice3SelectIv)
                    val history1 = item.noiseList
                    // Each select indicator is hidden when its slot has no noise; for example, two
                    // noises leave only the third indicator invisible.
                    noice1SelectIv.isInvisible = history1.isEmpty()
                    noice2SelectIv.isInvisible = history1.size <= 1
                    noice3SelectIv.isInvisible = history1.size <= 2
                    // Indexes 2 and above all write into the third slot, so with four noises the
                    // fourth one is what ends up shown there.
                    history1.forEachIndexed { index, noise ->
                        when (index) {
                            0 -> {
                                Glide.with(holder.itemView).load(noise.iconUrl).placeholder(R.drawable.ic_place_holder).into(noice1Iv)
                                noice1Tv.text = noise.name
                            }
                            1 -> {
                                Glide.with(holder.itemView).load(noise.iconUrl).placeholder(R.drawable.ic_place_holder).into(noice2Iv)
                                noice2Tv.text = noise.name
                            }
                            else -> {
                                Glide.with(holder.itemView).load(noise.iconUrl).placeholder(R.drawable.ic_place_holder).into(noice3Iv)
                                noice3Tv.text = noise.name
                            }
                        }
                    }

                }
                // Type 2 reads the meditation field and shows one cover with its name instead of
                // the noise mix.
                2 -> {
                    noiceMix.isInvisible = true
                    noiceSingle.isVisible = true
                    // The title and cover are cleared first, so with no meditation nothing from a
                    // previous bind stays on the recycled holder.
                    titleTv.text = ""
                    Glide.with(holder.itemView).clear(noiceSingle)
                    item.meditation?.let {
                        titleTv.text = it.name
                        // A Glide failure is swallowed so the rest of the row, including its label
                        // and remove button, still binds.
                        try {
                            Glide.with(holder.itemView).load(it.iconUrl).into(noiceSingle)
                        }catch (_:Exception){}

                    }
                }
                // Type 1 reads musicData; when it is null, the title and cover keep whatever the
                // recycled holder last showed.
                1 -> {
                    noiceMix.isInvisible = true
                    noiceSingle.isVisible = true
                    item.musicData?.let {
                        titleTv.text = it.name
                        try {
                            Glide.with(holder.itemView).load(it.iconUrl).into(noiceSingle)
                        }catch (_:Exception){}
                    }

                }
                else -> {
                    // Any other type reads storyEntity and loads its coverUrl rather than an
                    // iconUrl.
                    noiceMix.isInvisible = true
                    noiceSingle.isVisible = true

                    item.storyEntity?.let {
                        titleTv.text = it.name
                        try {
                            Glide.with(holder.itemView).load(it.coverUrl).into(noiceSingle)
                        }catch (_:Exception){
                        }
                    }

                }
            }
            // The type label is chosen in a second pass over the same type values, independent of
            // which data field was shown above.
            when(item.myHistory.type){
                ITEM_TYPE -> holder.setText(R.id.itemTypeTv, getStringRes(R.string.string_Aids_navigation_soundscapes))
                1 -> holder.setText(R.id.itemTypeTv, getStringRes(R.string.functionName_others_lullaby))
                2 -> holder.setText(R.id.itemTypeTv, getStringRes(R.string.functionName_others_story))
                else -> holder.setText(R.id.itemTypeTv, getStringRes(R.string.functionName_others_music))
            }


            val root = holder.getView<ConstraintLayout>(R.id.root)
            val colorCE7A25FF = getColor(R.color.colorCE7A25FF)
            // A new rounded drawable with 8dp corners is built on every bind, so each row gets its
            // own background instance.
            root.background = GradientDrawable().apply {
                setColor(colorCE7A25FF)
                cornerRadius = dpToPxAppContext(8f)
            }

            // The listener is created for this row's item on each bind, so a recycled holder
            // always removes the entry it currently shows.
            holder.getView<ImageView>(R.id.btnRemove).setOnClickListener(MyMusicTipsClickListener(this@MyMusicHistoryFragment, item, this, 1))
        }
    }
}
