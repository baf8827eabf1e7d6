/*
 * Shows a horizontal row of story cards that marks the story now playing. attach() fills the list
 * with three loading placeholders, then loads stories on an IO coroutine and swaps them in on the
 * main thread. When the host is an AppCompatActivity, a home-audio refresh event re-runs attach
 * with the last source. Player change, stop and pause flows drive refreshPlayingStatus, which
 * works with the adapter's convert through the shared lastStatusPos field. That field holds the
 * adapter position of the marked row, or -1 when no row is marked.
 */
package com.health.sleeptracker.business.story.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.databinding.LayoutStoryAssemblyViewHorBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryAssemblyViewHor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view, so its views exist before the init block
     * reads them.
     */
    val binding =
        LayoutStoryAssemblyViewHorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 1 is the only value that lets attach show local cache first; attach overwrites this field,
     * and refresh events reuse it.
     */
    var source = 1

    /**
     * Assigned once in init, before the list gets its adapter; the decoration and the attach
     * listener read it later, at layout time.
     */
    private val adapter: RvAdapter?

    var lastStatusPos = 0

    init {
        // Observers and player collectors are registered only for an AppCompatActivity host;
        // otherwise the row never refreshes itself.
        if (context is AppCompatActivity) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeEvent(
                    context,
                    RefreshHomeAudioEvent::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate,
                    false
                ) {
                    // Reloads with the source from the last attach call, not the default.
                    attach(source)
                }
            // Each flow is collected in its own child coroutine, because collect suspends until
            // the activity's lifecycle scope is cancelled.
            context.lifecycleScope.launch {
                // A track change marks the playing story again.
                launch {
                    MusicPlayerManager.playerController.changeFlow.collect {
                        refreshPlayingStatus(true)
                    }
                }
                launch {
                    // Stop and pause only redraw the marked row; with enableAnim false, no new row
                    // gets marked.
                    MusicPlayerManager.playerController.stopFlow.collect {
                        refreshPlayingStatus(false)
                    }
                }
                launch {
                    MusicPlayerManager.playerController.pauseFlow.collect {
                        refreshPlayingStatus(false)
                    }
                }
            }
        }

        val list = binding.list
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val storyAdapter = RvAdapter()
        val verticalHalfPadding = DisplayUtil.dpToPx(8f) / 2
        val horizontalPadding = DisplayUtil.dpToPx(16f)

        // Puts 16dp on the outer side of the first and last cards and 4dp on each side of every
        // other card. Neighbours are therefore 8dp apart.
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                when (pos) {
                    0 -> {
                        // When AppHelpers.layoutDirection(CTX.context) returns 1, the left and right insets of the edge
                        // items swap.
                        if (AppHelpers.layoutDirection(CTX.context) == 1) {
                            outRect.set(
                                verticalHalfPadding,
                                0,
                                horizontalPadding,
                                0
                            )
                        } else {
                            outRect.set(
                                horizontalPadding,
                                0,
                                verticalHalfPadding,
                                0
                            )
                        }
                    }

                    // A single-item list matches the 0 branch first, so that item gets only the
                    // first-item insets.
                    adapter!!.itemCount - 1 -> {
                        if (AppHelpers.layoutDirection(CTX.context) == 1) {
                            outRect.set(
                                horizontalPadding,
                                0,
                                verticalHalfPadding,
                                0
                            )
                        } else {
                            outRect.set(
                                verticalHalfPadding,
                                0,
                                horizontalPadding,
                                0
                            )
                        }
                    }

                    else -> {
                        outRect.set(verticalHalfPadding, 0, verticalHalfPadding, 0)
                    }
                }
            }
        })
        storyAdapter.setOnItemClickListener(StoryItemClickListener(storyAdapter, context))
        storyAdapter.bindRecyclerView(list, scrollCallback = { _, _ -> })
        adapter = storyAdapter
        list.adapter = adapter
        list.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = list.getChildAdapterPosition(view)
                logDebug("MusicAssemblyView position $position")
                // Placeholder rows carry no story, so they mark the id 0.
                val storyId = adapter?.data?.get(position)?.story?.id ?: 0
                StoryRepository.storyCache.markShowed(storyId.toString())
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
        binding.title.setDebouncedClickListener {
            WidgetNavigationHandler(context, 1).invoke(it)
        }
        // Resets the 0 from the declaration so that convert's -1 checks can record the first
        // playing or paused row.
        lastStatusPos = -1
    }

    /**
     * Until the stories arrive, the three DATA.itemType entries render with the loading layout. If
     * the host is not an AppCompatActivity, the placeholders stay, because the load is never
     * launched.
     */
    fun attach(source: Int) {
        this.source = source
        adapter?.setList(
            arrayListOf(
                ListData(BaseDataAdapter.DataType.DATA.itemType),
                ListData(BaseDataAdapter.DataType.DATA.itemType),
                ListData(BaseDataAdapter.DataType.DATA.itemType)
            )
        )
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            EventReport.reportEventToAll("Story_Home_Show")
            // May run twice: once from the obtainStories lambda and once with its return value.
            // Each run replaces the whole list. The update is posted because this code runs on an
            // IO thread. An empty result hides the content layout.
            val callback: (List<StoryEntity>) -> Unit = {
                val stories = ArrayList<ListData>()
                it.forEachIndexed { _, story ->
                    stories.add(ListData(1, story))
                }
                binding.contentLayout.post {
                    adapter?.setList(stories)
                    binding.contentLayout.visibility =
                        if (stories.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            val showLocalCacheFirst: Boolean
            // Only source 1 consults the stored flag; every other source loads without local cache
            // first.
            if (this@StoryAssemblyViewHor.source == 1) {
                showLocalCacheFirst =
                    MMKVUtils.getBoolean("key_first_home_story", true, false)
            } else {
                showLocalCacheFirst = false
            }
            val list = StoryRepository.obtainStories(showLocalCacheFirst, 2) { callback(it) }
            // Writing false after a cache-first load means later source-1 loads read false from
            // the stored flag and skip the cache-first path.
            if (showLocalCacheFirst && this@StoryAssemblyViewHor.source == 1) {
                MMKVUtils.putBoolean("key_first_home_story", false, false)
            }
            // An empty returned list skips the callback, so whatever the lambda last posted, or
            // the placeholders, stays shown.
            if (list.isNotEmpty()) {
                callback(list)
            }
        }
    }

    /**
     * First redraws the previously marked row so convert can update or clear its status. With
     * enableAnim set, it then finds and redraws the current story's row.
     */
    fun refreshPlayingStatus(enableAnim: Boolean) {
        val adapter = adapter ?: return
        if (lastStatusPos >= 0 && lastStatusPos < adapter.data.size) {
            adapter.notifyItemChanged(lastStatusPos)
        }
        if (!enableAnim) {
            return
        }
        val currentMusic = MusicPlayerManager.getCurrentMusic()
        val currentCategory = MusicPlayerManager.getCurrentAlbum()?.albumId ?: "-1"
        val currentMusicId = MusicPlayerManager.currentMusicId ?: -1
        // If the current album is not the story category, no row is marked.
        if (currentCategory != MusicCategory.STORY.id.toString()) {
            lastStatusPos = -1
            return
        }
        val item = adapter.data.find {
            it.story?.id == currentMusicId
        }
        if (item != null) {
            // Data indices exclude the header, but adapter positions include it. For example,
            // index 2 with a header becomes position 3.
            val pos = adapter.data.indexOf(item) +
                    if (adapter.hasHeaderLayout()) 1 else 0
            adapter.notifyItemChanged(pos)
            lastStatusPos = pos
            return
        }
        lastStatusPos = -1
    }

    /**
     * False while any loading placeholder remains or when the list is empty; true only once every
     * entry has another type. For example, the initial three placeholders give false.
     */
    fun isLoaded(): Boolean {
        val data = adapter?.data
        return data.isNullOrEmpty().not() && data.find {
            it.type == BaseDataAdapter.DataType.DATA.itemType
        } == null
    }

    /**
     * View type 1 shows a story card; DATA.itemType shows the loading layout.
     */
    inner class RvAdapter :
        BaseDataAdapter<ListData, BaseViewHolder>() {
        init {
            addItemType(1, R.layout.list_story_horizontal_item)
            addItemType(BaseDataAdapter.DataType.DATA.itemType, R.layout.item_loading)
        }

        override fun getItemTag(item: ListData) =
            "Story_List_${item.position}"

        override fun convert(helper: BaseViewHolder, data: ListData) {
            super.convert(helper, data)
            val params = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Each card takes 45% of the screen width less 32dp. For example, 1080px at density 3
            // gives (1080 − 96) × 0.45 = 442px. Placeholders get this width too, because sizing
            // runs before the type check.
            val scrWidth = DisplayUtil.getDisplayMetrics2().widthPixels - DisplayUtil.dpToPx(32f)
            params.width = (scrWidth * 0.45f).toInt()
            helper.itemView.layoutParams = params

            if (data.type != 1) {
                return
            }
            // 需要展示的内容不为空
            val story = data.story ?: return
            helper.getView<CoverShimmerView>(R.id.ivCover).run {
                loadUrl(story.coverUrl, null)
            }
            helper.setText(R.id.tvName, story.name)
            helper.setText(
                R.id.tvChapter, context.getString(R.string.story_list_chapters, "${story.chapterCount}")
            )
            helper.setVisible(R.id.tagNew, story.isShowNew())
            // SKIP hides the lock icon. Any other lock type shows its image and, when present, its
            // background.
            if (story.lock() == LockType.SKIP) {
                helper.setVisible(R.id.lockIcon, false)
            } else {
                helper.setVisible(R.id.lockIcon, true)
                helper.setImageResource(R.id.lockIcon, story.lock().resId)
                story.lock().background?.let {
                    helper.setBackgroundResource(R.id.lockIcon, it.toInt())
                }
            }
            val ret = MusicPlayerManager.syncMusicStatus(
                MusicCategory.STORY.id,
                story.id
            )

            // Playing and Pause both show the status overlay; only Playing runs the animation.
            // Either one records this row as marked when none is recorded yet.
            if (ret == MusicPlayerManager.MusicStatus.Playing) {
                if (this@StoryAssemblyViewHor.lastStatusPos == -1) {
                    this@StoryAssemblyViewHor.lastStatusPos = helper.adapterPosition
                }
                helper.setVisible(R.id.playStatus, true)
                helper.getView<LottieAnimationView>(R.id.lottieAnim).run {
                    playAnimation()
                }
            } else if (ret == MusicPlayerManager.MusicStatus.Pause) {
                if (this@StoryAssemblyViewHor.lastStatusPos == -1) {
                    this@StoryAssemblyViewHor.lastStatusPos = helper.adapterPosition
                }
                helper.setVisible(R.id.playStatus, true)
                helper.getView<LottieAnimationView>(R.id.lottieAnim).run {
                    pauseAnimation()
                }
            } else if (ret == MusicPlayerManager.MusicStatus.Stop) {
                helper.setVisible(R.id.playStatus, false)
                helper.getView<LottieAnimationView>(R.id.lottieAnim).run {
                    pauseAnimation()
                }
            }
        }
    }

    /**
     * type doubles as the view type: 1 for a story card, DATA.itemType for a placeholder, which
     * has no story.
     */
    inner class ListData(
        val type: Int,
        val story: StoryEntity? = null
    ) : MultiItemEntity {
        val position = -1

        override val itemType: Int
            get() = type
    }

    companion object {
        /** The default source of the block (read by WidgetNavigationHandler). */
        const val DEFAULT: Int = 0
    }
}
