/*
 * A ConstraintLayout widget that shows a short list of recommended articles with native ad rows
 * mixed in. initData loads articles on the IO dispatcher, moves the chosen type to the front, can
 * drop already-read ids, keeps the first three and inserts ad entries. Back on the main thread it
 * installs a LinearLayoutManager and the shared adapter, or hides the view when nothing is left. A
 * scrolling host then calls showVisibleAds with its NestedScrollView; each visible ad row is
 * filled once, tracked by a tag on the row view. initData must run before any row click, because
 * the click listener reads the lateinit source.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutArticlesBinding
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class ArticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the child views exist as soon as the constructor
     * returns.
     */
    val binding: LayoutArticlesBinding =
        LayoutArticlesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Joined with an ad entry's position to form both the adapter's cache key and the placement
     * key passed to AdControl.showNative; set by initData.
     */
    internal var keyPrefix: String = ""

    /**
     * Reading this before initData has set it throws UninitializedPropertyAccessException, and
     * ArticlesViewItemChildClickListener reads it on every article click.
     */
    internal lateinit var source: ArticleDetailsActivity.Companion.Source

    var articlesType = ArticlesType.ALL

    var onArticlesViewListener: OnArticlesViewListener? = null

    internal var scrollView: NestedScrollView? = null

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Lazy, so the adapter and its child-click listener are built on first use, after the binding
     * exists.
     */
    private val articlesAdapter by lazy {
        ArticlesAdapter().apply {
            setOnItemChildClickListener(ArticlesViewItemChildClickListener(this, this@ArticlesView, context))
        }
    }

    init {
        binding.titleText.setDebouncedClickListener {
            onArticlesViewListener?.onArticlesTypeChanged(articlesType)
        }
    }


    /**
     * One list row: type 500 holds an article and keeps the default position 1, while an ad row
     * uses BaseDataAdapter.AD_SEARCH with a position counting ads from 1.
     */
    class ArticlesMulti(
        override val itemType: Int = 500,
        val articles: Articles? = null,
        val position: Int = 1
    ) : MultiItemEntity

    interface OnArticlesViewListener {
        fun onArticlesTypeChanged(type: ArticlesType)

        fun onDataLoaded()
    }

    interface OnItemClickListener {
        fun onItemClick() {}
    }

    /**
     * Stores nest for later use, then walks the adapter data and handles only ad-type rows. A row
     * is filled only when its item view is laid out, visible and not yet tagged true. A row that
     * is off screen gets its tag reset to false, so it is filled again when it scrolls back.
     */
    fun showVisibleAds(nest: NestedScrollView) {
        scrollView = nest

        val rect = Rect()
        nest.getHitRect(rect)

        return with(binding) {
            // getLocalVisibleRect overwrites rect with the list's own visible part; if no part of
            // the list is on screen, no row is checked.
            if (!articlesList.getLocalVisibleRect(rect)) return@with
            val rcv = articlesList

            val oll = rcv.layoutManager
            articlesAdapter.data.forEachIndexed { i, o ->

                o as ArticlesMulti

                val itemType = o.itemType
                if (!articlesAdapter.isAdType(itemType)) {
                    return@forEachIndexed
                }

                // Returns null for positions that are not laid out; those take the else branch,
                // where the safe call leaves nothing to reset.
                val linIf = oll?.findViewByPosition(i)

                if (linIf != null && linIf.getLocalVisibleRect(rect)) {
                    if (linIf.tag != true) {

                        val viewHolder = rcv.findViewHolderForLayoutPosition(i)

                        viewHolder as com.chad.library.adapter.base.viewholder.BaseViewHolder

                        val loadIngView = viewHolder.getView<View>(R.id.viewLoading)

                        // Show when an ad is ready or the loading placeholder is still visible
                        if (!AdControl.isAdReady(ADType.NATIVE) && (loadIngView == null || loadIngView.isVisible.not())) {
                            return@forEachIndexed
                        }

                        // Tagged before the asynchronous show, so repeated scroll callbacks do not
                        // request the same slot twice.
                        linIf.tag = true

                        val customNative = viewHolder.getView<ViewGroup>(R.id.flAdContainer)

                        val nativeType = articlesAdapter.getNativeType(viewHolder.itemViewType)!!

                        // The key matches getCacheKey for this row, and both the fourth argument
                        // and onShown hide the loading placeholder once content arrives.
                        AdControl.showNative(
                            customNative,
                            nativeType,
                            "$keyPrefix${o.position}",
                            { viewHolder.getView<View>(R.id.viewLoading).visibility = View.GONE },
                            object : SimpleAdShowCallBack() {
                                override fun onShown(
                                    platform: Platform,
                                    unitId: String,
                                    ecpm: Double,
                                    isFirstValidImpress: Boolean,
                                    adType: ADType
                                ) {
                                    viewHolder.getView<View>(R.id.viewLoading).visibility = View.GONE
                                }
                            }
                        )
                    }
                } else {
                    linIf?.tag = false
                }
            }
        }
    }

    /**
     * Inner, so getCacheKey can read the enclosing view's keyPrefix.
     */
    inner class ArticlesAdapter :
        BaseDataAdapter<ArticlesMulti, BaseViewHolder>() {
        init {
            addChildClickViewIds(2131431225)
            addItemType(
                500,
                R.layout.item_articles
            )

        }

        /**
         * Example: keyPrefix "home_" and ad position 2 give "home_2"; every article row yields the
         * same key because each keeps position 1.
         */
        override fun getCacheKey(entity: MultiItemEntity): String {
            entity as ArticlesMulti
            return "$keyPrefix${entity.position}"
        }

        /**
         * Only type 500 rows with a non-null article get an image, title and content; every other
         * row is left as super.convert bound it.
         */
        override fun convert(holder: BaseViewHolder, item: ArticlesMulti) {
            super.convert(holder, item)

            when (holder.itemViewType) {

                500 -> {
                    val articles = item.articles ?: return
                    with(holder.getView<CoverShimmerView>(R.id.ivPicture)) {
                        loadUrl(articles.imgUrl, null)
                    }

                    holder.setText(R.id.tvTitle, articles.title)
                    holder.setText(R.id.tvDesc, articles.content)

                }

                else -> return
            }
        }

    }

    /** Loads and shows the recommended articles of [articlesType] (see [Companion.initData]). */
    fun initData(
        lifecycleScope: LifecycleCoroutineScope,
        articlesType: ArticlesType,
        isExcludeRead: Boolean = true,
        keyPrefix: String,
        source: ArticleDetailsActivity.Companion.Source
    ) = Companion.initData(this, lifecycleScope, articlesType, isExcludeRead, keyPrefix, source)

    companion object {

        fun getArticlesAdapterOf(it: ArticlesView): ArticlesAdapter {
            return it.articlesAdapter
        }

        @JvmStatic
        fun initData(
            it: ArticlesView,
            lifecycleScope: LifecycleCoroutineScope,
            articlesType: ArticlesType,
            isExcludeRead: Boolean = true,
            keyPrefix: String,
            source: ArticleDetailsActivity.Companion.Source
        ) {
            // Set synchronously before the coroutine starts, so the adapter keys and the click
            // listener see the new values straight away.
            it.source = source
            it.keyPrefix = keyPrefix
            it.binding.subtitleText.text = it.resources.getString(R.string.highly_recommended)
            it.binding.titleText.visibility = View.VISIBLE
            it.articlesType = articlesType

            lifecycleScope.launch(Dispatchers.IO) {
                //number of articles
                val numberOfLoaded = 3

                //interval for loading ad
                val intervalAd = 3

                val finalListForShow = ArrayList<Articles>()
                // Requests every type's value at once; a null result ends the coroutine without
                // changing visibility or calling onDataLoaded.
                var articles = ArticlesData.loadArticlesList(
                    ArticlesType.values().map { it.value }.toTypedArray()
                ) ?: return@launch

                //If you choose a type, we'll put it to the data at the top
                if (articlesType != ArticlesType.ALL) {
                    // Example: chosen type B and [a1, b1, a2, b2] become [b1, b2, a1, a2], with
                    // relative order kept inside each group.
                    val findData = articles.filter { articlesType.value == it.type }
                    articles.removeAll(findData)
                    articles.addAll(0, findData)
                }

                //filter read ids
                if (isExcludeRead) {
                    // The cast holds because Kotlin's filter builds its result in an ArrayList.
                    articles = articles.filter { a ->
                        !CacheControl.readNewsIds.contains(a.id)
                    } as ArrayList<Articles>
                }

                // numberOfLoaded is 3, so this branch always runs and keeps at most three
                // articles.
                if (numberOfLoaded > 0) {
                    finalListForShow.addAll(articles.take(numberOfLoaded))
                } else {
                    finalListForShow.addAll(articles)
                }

                val multiList = ArrayList<ArticlesMulti>()
                var countAds = 0
                // Example: with three articles, index 2 gives positionOfInsertAd 3, and 3 % 3 ==
                // 0, so an ad with position 1 follows the third article if canShowAd allows it.
                finalListForShow.forEachIndexed { index, articles ->
                    val multi = ArticlesMulti(
                        articles = articles
                    )
                    multiList.add(multi)
                    //Insert ad
                    val positionOfInsertAd = index + 1
                    if (positionOfInsertAd % intervalAd == 0 && AdControl.canShowAd(
                            ADType.NATIVE,
                            keyPrefix
                        )
                    ) {
                        countAds++
                        logDebug("ArticlesMulti" + " == " + countAds)
                        multiList.add(ArticlesMulti(BaseDataAdapter.AD_SEARCH, position = countAds))
                    }
                }

                // intervalAd / 2 is 1 in integer division, so only exactly two articles match;
                // they get a trailing ad, for example [art, art, ad1], without a canShowAd check.
                if (finalListForShow.size > intervalAd / 2 && finalListForShow.size < intervalAd) {
                    multiList.add(ArticlesMulti(BaseDataAdapter.AD_SEARCH, position = countAds + 1))
                }

                // Views are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    // multiList is empty only when no article survived the filtering.
                    if (multiList.size > 0) {
                        it.visibility = View.VISIBLE
                        val linearLayoutManager = LinearLayoutManager(it.context)
                        it.binding.articlesList.layoutManager = linearLayoutManager
                        it.binding.articlesList.adapter = getArticlesAdapterOf(it)
                        getArticlesAdapterOf(it).setList(multiList)
                    } else {
                        it.visibility = View.GONE
                    }
                }

                // Posted so the listener runs after the list has been set; it is called even when
                // the view was hidden.
                it.post {
                    it.onArticlesViewListener?.onDataLoaded()
                }
            }

        }

    }


}
