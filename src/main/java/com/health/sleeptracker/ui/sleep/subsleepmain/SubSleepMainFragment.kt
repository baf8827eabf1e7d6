/*
 * Shows the sleep page as a vertical list. createContentView keeps the binding for the view's
 * lifetime. initView fills the list with the flavor's fixed rows and only then starts the article
 * load, so the header is already in place when the articles arrive. RvAdapter builds each section
 * row as a self-contained view in code. It binds only article rows and splices new articles in
 * after the header. VIP-change and main-switch events from the app-scope bus go to
 * SubSleepMainEventHandler.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentSubSleepMainBinding
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.home.view.HomeFunView
import com.health.sleeptracker.ui.main.home.view.HomeNoticeGuideView
import com.health.sleeptracker.ui.main.home.view.HomeWhiteNoiseView
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The night-time mini home (SubSleepMainActivity): healing music, white noise and stories for
 * falling asleep, then sleep articles with a "more" row. The list comes from the flavor
 * (getSleepMainListData, normally [createListData]); the articles are loaded afterwards.
 */
class SubSleepMainFragment : BaseFragment<BaseViewModel>() {

    /**
     * One row; [viewType] is one of the row constants, [sleepArticles] the article of an article
     * row, [spanSize] the columns it spans.
     */
    class DataItem(
        val viewType: Int,
        val title: String? = null,
        val sleepArticles: SleepArticles? = null,
        val spanSize: Int = 1,
    ) : MultiItemEntity {
        /**
         * BaseDataAdapter chooses the holder by itemType, so a row's kind is its viewType.
         */
        override val itemType: Int
            get() = viewType
    }

    @JvmField
    var binding: FragmentSubSleepMainBinding? = null

    /**
     * Created on first access, at the latest by initView's decoration line, and reused for the
     * fragment's whole life.
     */
    val adapter: RvAdapter by lazy { ActionClickListener(this, 1).invoke() as RvAdapter }

    fun getListAdapter(): RvAdapter = adapter

    /** The sleep page shows no notification card. */
    fun getNoticeGuideView(): HomeNoticeGuideView? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentSubSleepMainBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be freed; initView returns early
     * while it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The decoration receives the adapter before any rows are set.
        binding.recyclerView.addItemDecoration(CustomApp.flavor.getSleepItemDecoration(adapter))
        adapter.setList(CustomApp.flavor.getSleepMainListData(requireContext()))
        reloadArticles()
    }

    override fun createObserver() {
        val bus = ApplicationScopeViewModelProvider.getEventBusCore()
        // Both events are observed on Main.immediate while the fragment is at least CREATED.
        bus.observeEvent(this, VipChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SubSleepMainEventHandler(this, 0))
        bus.observeEvent(this, MainSwitched::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SubSleepMainEventHandler(this, 1))
    }

    /** Loads the recommended sleep articles into the list. */
    fun reloadArticles() {
        // Runs on Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { loadSleepArticle() }
    }

    /** The sleep page list; most rows are the home section views. */
    inner class RvAdapter : BaseDataAdapter<SubSleepMainFragment.DataItem, BaseViewHolder>() {
        init {
            // Only article rows have an XML layout; every other type is built in
            // onCreateDefViewHolder.
            addItemType(ROW_ARTICLE, R.layout.item_sleep_faq)
        }

        /** Replaces the article rows with [items], keeping the other rows. */
        fun setData(items: List<SubSleepMainFragment.DataItem>) {
            // Example: [MUSIC, NOISE, STORY, HEADER, ARTICLE a] with items [b, c] filters to
            // [MUSIC, NOISE, STORY, HEADER]. The header is at 3, so b and c go in at 4. Without a
            // header they are appended at the end.
            val rows = data.filter { it.viewType != ROW_ARTICLE }.toMutableList()
            val at = rows.indexOfFirst { it.viewType == ROW_ARTICLE_HEADER }.let { if (it < 0) rows.size else it + 1 }
            rows.addAll(at, items)
            setList(rows)
        }

        /** The sleep tab was selected: visible story cards show what is playing. */
        fun onTabSelected() {
            // A full rebind, so every visible section view is bound again.
            notifyDataSetChanged()
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val context = parent.context
            val view: View = when (viewType) {
                ROW_MUSIC -> HomeFunView(context).also { it.attach(viewLifecycleOwner, false) }
                // Attached only when the host is a BaseActivity; otherwise the view is left
                // unattached.
                ROW_NOISE -> HomeWhiteNoiseView(context).also { view ->
                    (requireActivity() as? BaseActivity<*>)?.let { view.attach(it, 1) }
                }
                ROW_STORY -> StoryAssemblyViewHor(context).also { it.attach(1) }
                ROW_ARTICLE_HEADER -> TextView(context).apply {
                    text = getStringRes(R.string.sleep_science)
                    textSize = 18f
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                }
                else -> return super.onCreateDefViewHolder(parent, viewType)
            }
            // MATCH_PARENT width makes each section view span the row whatever its own layout asks
            // for.
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return createBaseViewHolder(view)
        }

        override fun bindItem(viewHolder: BaseViewHolder, data: SubSleepMainFragment.DataItem) {
            // Section rows fill themselves, so only article rows get data here.
            if (data.viewType == ROW_ARTICLE) {
                // An article row with no article is left as it was.
                val article = data.sleepArticles ?: return
                viewHolder.getView<CoverShimmerView>(R.id.imageView).loadUrl(article.imgUrl, null)
                viewHolder.setText(R.id.tv_title, article.title)
                viewHolder.setText(R.id.tv_content, article.content)
            }
        }

        /**
         * Only ad-type rows get a key, built from their view type; every other row has none.
         */
        override fun getItemKey(item: SubSleepMainFragment.DataItem): String? =
            if (isAdType(item.viewType)) "Sleep_Info_${item.viewType}" else null
    }

    companion object {
        const val ROW_MUSIC = 1
        const val ROW_NOISE = 2
        /** The articles header; tapping it opens all articles (CallbackRouter route 17). */
        const val ROW_ARTICLE_HEADER = 5
        const val ROW_ARTICLE = 6
        const val ROW_STORY = 8

        /** The rows of the sleep page before the articles arrive. */
        @JvmStatic
        fun createListData(context: Context): ArrayList<DataItem> = arrayListOf(
            DataItem(ROW_MUSIC),
            DataItem(ROW_NOISE),
            DataItem(ROW_STORY),
            DataItem(ROW_ARTICLE_HEADER, context.getString(R.string.sleep_science)),
        )
    }
}
