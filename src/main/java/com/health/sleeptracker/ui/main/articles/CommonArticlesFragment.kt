package com.health.sleeptracker.ui.main.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentCommonArticlesBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.widget.CoverShimmerView
import kotlinx.coroutines.Dispatchers

/**
 * The article list of one [ArticlesType], used as a page of the articles screens and of the health
 * hub. Pull to refresh and the error view's retry reload it; a VIP change reloads it too.
 */
class CommonArticlesFragment : BaseFragment<ArticlesViewModel>() {

    /** Where the list is shown; the top gap and the ad names depend on it. */
    enum class Source { ARTICLE, INFO, HEALTH }

    @JvmField
    var binding: FragmentCommonArticlesBinding? = null

    lateinit var articlesType: ArticlesType

    var source: Source = Source.ARTICLE

    /** Prefix of the ad placement names of this list. */
    var keyPrefix: String = ""

    /** Bottom padding of the list, e.g. to clear the bottom navigation. */
    var bottomPadding: Int = 0

    private val adapter by lazy { CommonArticlesFunction(this, 0).invoke() as ArticlesAdapter }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentCommonArticlesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        val args = arguments
        articlesType = ArticlesType.fromType(args?.getInt(KEY_TYPE) ?: ArticlesType.ALL.value)
        source = Source.values().getOrElse(args?.getInt(KEY_SOURCE) ?: 0) { Source.ARTICLE }
        keyPrefix = args?.getString(KEY_PREFIX) ?: ""
        if (bottomPadding == 0) bottomPadding = args?.getInt(KEY_BOTTOM_PADDING) ?: 0
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        initViewCoroutine(this)
    }

    override fun observeData() {
        observeArticles(this, lifecycleScope)
        doOnPageCreated()
    }

    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false, ArticleActionHandler(this, 5)
        )
    }

    /** (Re)loads the articles of this page. */
    fun doOnPageCreated() {
        viewModel.loadData(articlesType)
    }

    /** Shows a load result: the list, or the error view when it failed (null, or empty as ArticlesData gives it). */
    fun showList(result: Any?) {
        val binding = binding ?: return
        when (result) {
            ArticlesEvent.Empty -> {
                adapter.setList(null)
                return
            }
            ArticlesEvent.Loading -> {
                binding.refreshLayout.isRefreshing = true
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        val list = result as? List<Articles>
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.netErrorView.visibility = View.VISIBLE
            return
        }
        binding.netErrorView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setList(list.mapIndexed { index, articles ->
            ArticlesView.ArticlesMulti(articles = articles, position = index + 1)
        })
    }

    inner class ArticlesAdapter : BaseDataAdapter<ArticlesView.ArticlesMulti, BaseViewHolder>() {
        init {
            addItemType(500, R.layout.recycler_item_articles)
            addChildClickViewIds(R.id.itemLayout)
        }

        /** Clicks on the article row open the article (see ArticlesListListener). */
        fun bindLoadStateTo(recyclerView: androidx.recyclerview.widget.RecyclerView) {
            bindRecyclerView(recyclerView)
        }

        override fun getItemType(item: MultiItemEntity): String =
            keyPrefix + (item as ArticlesView.ArticlesMulti).position

        override fun bindItem(viewHolder: BaseViewHolder, data: ArticlesView.ArticlesMulti) {
            viewHolder.itemView.tag = null
            data.articles?.let {
                viewHolder.getView<CoverShimmerView>(R.id.image).loadUrl(it.imgUrl, null)
                viewHolder.setText(R.id.title, it.title)
                viewHolder.setText(R.id.time, it.content)
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "articlesType"
        private const val KEY_SOURCE = "source"
        private const val KEY_PREFIX = "keyPrefix"
        private const val KEY_BOTTOM_PADDING = "bottomPadding"

        @JvmStatic
        fun newInstance(
            type: ArticlesType,
            keyPrefix: String = "",
            source: Source = Source.ARTICLE
        ): CommonArticlesFragment = CommonArticlesFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type.value)
                putInt(KEY_SOURCE, source.ordinal)
                putString(KEY_PREFIX, keyPrefix)
            }
        }
    }
}
