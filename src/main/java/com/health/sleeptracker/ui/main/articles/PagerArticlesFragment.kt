/*
 * Fragment that lists up to five articles of one ArticlesType. newInstance stores the type's value
 * in the arguments, and initView turns it back into articlesType. observeData asks the view model
 * to load that type. The coroutine started in createObserver receives each result and switches
 * between the list and contentFrame. articlesType is lateinit, so loading and the retry button
 * need initView to have run first. binding is cleared in onDestroyView, so every view access is
 * null-safe.
 */
package com.health.sleeptracker.ui.main.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentPagerArticlesBinding
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.widget.CoverShimmerView
import kotlinx.coroutines.launch

class PagerArticlesFragment: BaseFragment<ArticlesViewModel>() {
    companion object {
        const val DEFAULT_TAB = 0
        fun newInstance(type: ArticlesType): PagerArticlesFragment {
            val f = PagerArticlesFragment()
            val b = Bundle()
            b.putInt("articlesType", type.value)
            f.arguments = b
            return f
        }
    }

    var binding: FragmentPagerArticlesBinding? = null
    lateinit var articlesType: ArticlesType
    private val adapter by lazy {
        ArticlesAdapter()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPagerArticlesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun observeData() {
        viewModel.loadData(articlesType)
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // Each emission waits until the lifecycle is at least STARTED before it touches
                // views.
                viewModel.flow.collect { list ->
                    withStarted {
                        // A value that is null or not an ArrayList becomes null here, which shows
                        // contentFrame instead of the list.
                        @Suppress("UNCHECKED_CAST")
                        updateArticles(list as? ArrayList<Articles>)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When there are no arguments, DEFAULT_TAB (0) is used.
        articlesType = ArticlesType.fromType(arguments?.getInt("articlesType") ?: DEFAULT_TAB)
        lifecycleScope.launch {
            // Retry reloads the same type, and the result comes back through the flow collector.
            binding?.netErrorView?.setOnButtonClickListener {
                viewModel.loadData(articlesType)
            }
        }
    }

    private fun updateArticles(list: ArrayList<Articles>?) {
        if (list != null) {
            // show at most five articles
            val multiList = arrayListOf<ArticlesView.ArticlesMulti>().apply {
                for (it in list) {
                    add(ArticlesView.ArticlesMulti(articles = it))
                    // The size is checked after each add. A list of 8 articles yields 5, and a
                    // list of 3 yields all 3.
                    if (size >= 5) break
                }
            }
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.contentFrame?.visibility = View.GONE
            // The layout manager and adapter are assigned again on every non-null emission.
            val manager = LinearLayoutManager(context)
            binding?.recyclerView?.layoutManager = manager
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.isNestedScrollingEnabled = true
            // setList replaces the previous items rather than appending to them.
            adapter.setList(multiList)
        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.contentFrame?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late emissions or retry callbacks find a null binding and change no views.
        binding = null
    }

    inner class ArticlesAdapter : BaseDataAdapter<ArticlesView.ArticlesMulti, BaseViewHolder>() {
        /**
         * The item's position, turned into a string, serves as its view type key.
         */
        override fun getItemType(item: MultiItemEntity): String = (item as ArticlesView.ArticlesMulti).position.toString()

        override fun convert(helper: BaseViewHolder, item: ArticlesView.ArticlesMulti) {
            super.convert(helper, item)
            // The tag is cleared because holders are reused across items.
            helper.itemView.tag = null
            // Items with null articles keep only what super.convert bound.
            item.articles?.let {
                helper.getView<CoverShimmerView>(R.id.image).loadUrl(it.imgUrl, null)
                helper.setText(R.id.title, it.title)
                helper.setText(R.id.time, it.content)
            }
        }
    }

}
