package com.health.sleeptracker.ui.main.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor
import com.health.sleeptracker.databinding.FragmentHomeBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.home.view.HomeFourMenuView
import com.health.sleeptracker.ui.main.home.view.HomeFunView
import com.health.sleeptracker.ui.main.home.view.HomeNoticeGuideView
import com.health.sleeptracker.ui.main.home.view.HomeTopView
import com.health.sleeptracker.ui.main.home.view.HomeWhiteNoiseView
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home tab: a list under a fading header image. Its rows, top to bottom: the sleep header
 * (weather, sleep animals, alarms, start monitoring), the notification card while notifications
 * are off, the four tracker shortcuts, the recommended tracks, the white-noise mixer, the
 * stories, then the sleep-article recommendations with a "more" row and a bottom spacer.
 */
class HomeFragment : BaseFragment<BaseViewModel>() {

    /** One row of the home list; [viewType] is one of the row constants below. */
    class DataItem(
        val viewType: Int,
        val article: SleepArticles? = null
    ) : MultiItemEntity {
        override val itemType: Int
            get() = viewType

        val sleepArticles: SleepArticles?
            get() = article
    }

    @JvmField
    var binding: FragmentHomeBinding? = null

    @get:JvmName("rvAdapterLazy")
    private val rvAdapter by lazy { HomeSetupAction(this, 0).invoke() as RvAdapter }

    private val storyAdapter = StoryAdapter()

    private var noticeGuideView: HomeNoticeGuideView? = null

    fun getRvAdapter(): RvAdapter = rvAdapter

    fun getStoryAdapter(): StoryAdapter = storyAdapter

    fun getNoticeGuideView(): HomeNoticeGuideView? = noticeGuideView

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        noticeGuideView = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val spacing = SizeUtils.dp2px(16f)
        binding.recyclerView.addItemDecoration(HomeItemDecoration(this, spacing, SizeUtils.dp2px(6f)))
        binding.recyclerView.addOnScrollListener(HomeScrollListener(this))
        rvAdapter.setList(buildRows())
        lifecycleScope.launch(Dispatchers.IO) {
            initDataAnimalLoad()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            loadSleepArticle(ArrayList(rvAdapter.data.filter { it.viewType == ROW_ARTICLE }), this@HomeFragment)
        }
    }

    override fun initData() {
        ioScope.launch { preLoadSleepTags() }
    }

    override fun createObserver() {
        val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        bus.observeEvent(this, VipChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, HomeFragmentObserver(this, 0))
        bus.observeEvent(this, MainSwitched::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, HomeFragmentObserver(this, 1))
        bus.observeEvent(this, AdStatusRefresh::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, HomeFragmentObserver(this, 2))
        bus.observeEvent(this, AccountChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, HomeFragmentObserver(this, 3))
    }

    override fun onResume() {
        super.onResume()
        updateNoticeRow()
    }

    /** Rebuilds the rows above the articles (e.g. after a VIP change), keeping the articles. */
    fun refreshContent() {
        val articles = rvAdapter.data.filter { it.viewType == ROW_ARTICLE || it.viewType == ROW_FOOTER }
        rvAdapter.setList(buildRows().filter { it.viewType != ROW_FOOTER } + articles)
    }

    private fun buildRows(): MutableList<DataItem> = mutableListOf<DataItem>().apply {
        add(DataItem(ROW_TOP))
        if (!NotificationUtils.areNotificationsActive(requireContext())) add(DataItem(ROW_NOTICE))
        add(DataItem(ROW_MENU))
        add(DataItem(ROW_FUN))
        add(DataItem(ROW_NOISE))
        addAll(createStoryList())
        add(DataItem(ROW_ARTICLE_HEADER))
    }

    /** Shows the notification card while notifications are off, and removes it once they are on. */
    private fun updateNoticeRow() {
        if (binding == null) return
        val index = rvAdapter.data.indexOfFirst { it.viewType == ROW_NOTICE }
        val active = NotificationUtils.areNotificationsActive(requireContext())
        if (active && index >= 0) {
            rvAdapter.removeAt(index)
        } else if (!active && index < 0 && rvAdapter.data.isNotEmpty()) {
            rvAdapter.addData(1, DataItem(ROW_NOTICE))
        }
    }

    /** Keeps the story rows of the list and the story section view in step. */
    inner class StoryAdapter {
        private var storyView: StoryAssemblyViewHor? = null

        val itemCount: Int
            get() = rvAdapter.itemCount

        internal fun bind(view: StoryAssemblyViewHor) {
            storyView = view
            view.attach(1)
        }

        /** Replaces the story rows of the home list with [stories]. */
        fun setStories(stories: List<DataItem>) {
            val data = rvAdapter.data
            val first = data.indexOfFirst { it.viewType == ROW_STORY }
            data.removeAll { it.viewType == ROW_STORY }
            val at = if (first >= 0) first else data.indexOfFirst { it.viewType == ROW_ARTICLE_HEADER }.let { if (it < 0) data.size else it }
            data.addAll(at, stories)
            rvAdapter.notifyDataSetChanged()
        }

        /** The home tab became visible: the story cards show what is playing now. */
        fun onPageVisible() {
            storyView?.refreshPlayingStatus(false)
        }
    }

    /** The home list. Most rows are the home section views, built here rather than from layouts. */
    inner class RvAdapter : BaseDataAdapter<HomeFragment.DataItem, BaseViewHolder>() {
        init {
            addItemType(ROW_ARTICLE, R.layout.item_sleep_faq)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val context = parent.context
            val view: View = when (viewType) {
                ROW_TOP -> HomeTopView(context).also { it.bindLifecycle(viewLifecycleOwner) }
                ROW_NOTICE -> HomeNoticeGuideView(context).also {
                    noticeGuideView = it
                    it.setupClickListener()
                }
                ROW_MENU -> HomeFourMenuView(context)
                ROW_FUN -> HomeFunView(context).also { it.attach(viewLifecycleOwner, false) }
                ROW_NOISE -> HomeWhiteNoiseView(context).also { view ->
                    (requireActivity() as? BaseActivity<*>)?.let { view.attach(it, 1) }
                }
                ROW_STORY -> StoryAssemblyViewHor(context).also { storyAdapter.bind(it) }
                ROW_ARTICLE_HEADER -> TextView(context).apply {
                    text = getStringRes(R.string.sleep_science)
                    textSize = 18f
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                }
                ROW_FOOTER -> Space(context).apply { minimumHeight = SizeUtils.dp2px(96f) }
                else -> return super.onCreateDefViewHolder(parent, viewType)
            }
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return createBaseViewHolder(view)
        }

        override fun bindItem(viewHolder: BaseViewHolder, data: HomeFragment.DataItem) {
            if (data.viewType == ROW_ARTICLE) {
                val article = data.article ?: return
                viewHolder.getView<CoverShimmerView>(R.id.imageView).loadUrl(article.imgUrl, null)
                viewHolder.setText(R.id.tv_title, article.title)
                viewHolder.setText(R.id.tv_content, article.content)
            }
        }

        override fun getItemKey(item: HomeFragment.DataItem): String? =
            if (isAdType(item.viewType)) "Home_Info_${item.viewType}" else null

        /** [bindRecyclerView] under the name the home set-up uses. */
        fun setupRecyclerView(recyclerView: RecyclerView, scrollCallback: ((Int, Int) -> Unit)? = null) =
            bindRecyclerView(recyclerView, scrollCallback)
    }

    companion object {
        const val ROW_TOP = 1
        const val ROW_MENU = 2
        const val ROW_FUN = 3
        const val ROW_NOTICE = 4
        const val ROW_ARTICLE_HEADER = 6
        const val ROW_ARTICLE = 7
        const val ROW_NOISE = 9
        const val ROW_STORY = 10
        const val ROW_FOOTER = 12

        /** The story section rows of the home list. */
        @JvmStatic
        fun createStoryList(): List<DataItem> = listOf(DataItem(ROW_STORY))

        /** After a login refreshed the user: the user's own sleep tags and animals are loaded. */
        @JvmStatic
        fun onUserRefreshed() {
            ioScope.launch {
                createObserverTagLoad()
                initDataAnimalLoad()
            }
        }
    }
}
