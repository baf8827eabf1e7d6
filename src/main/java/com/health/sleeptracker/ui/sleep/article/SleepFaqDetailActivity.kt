/*
 * Shows one article and the articles to read after it. start() puts the article in the intent
 * under "data" and sets the shared useTransition flag before launching. initView reads that flag,
 * closes the page when no article came, and wires the back press, the pull-to-refresh and the
 * no-network retry. createObserver routes the view model's detail, recommendation and error
 * LiveData to DetailCallbackFunction cases 3, 0 and 2. initData then marks the article read and
 * asks for its detail, so the adapter must exist before those results arrive.
 */
package com.health.sleeptracker.ui.sleep.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepFaqDetailBinding
import com.health.sleeptracker.model.InfoDetailBean
import com.health.sleeptracker.model.NewsShowSource
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.base.BaseActivity
import com.ui.basers.setDebouncedClickListener

/**
 * One sleep FAQ or science article ("data": [SleepArticles]): its picture and text, then articles
 * to read next (and native ads for non-VIP users, see FaqDetailViewModel). Pull to reload; the
 * back press may show the "…_Back" interstitial first.
 */
class SleepFaqDetailActivity : BaseActivity<FaqDetailViewModel>() {

    lateinit var mViewBind: ActivitySleepFaqDetailBinding

    /**
     * Created lazily, but initView reads adapter.value, so it exists before any observer delivers
     * rows.
     */
    val adapter = lazy { DetailActionFunction(this, 0).invoke() as FaqDetailAdapter }

    /** The article shown; null only when the intent carried none. */
    var articles: SleepArticles? = null

    /** The article shown, as Java callers read it. */
    val article: SleepArticles?
        get() = articles

    override fun createContentView(): View {
        mViewBind = ActivitySleepFaqDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnimalRankMode(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Returns null when the intent has no article, and the page then closes at once.
        articles = DetailActionFunction(this, 1).invoke() as SleepArticles?
        val current = articles
        if (current == null) {
            finish()
            return
        }
        // The enter transition is held back until EnterTransitionRunnable runs from the
        // RecyclerView's message queue, so the shared element has a laid-out view to animate to.
        if (useTransition) {
            postponeEnterTransition()
            mViewBind.recyclerView.post(EnterTransitionRunnable(mViewBind, this))
        }
        adapter.value
        // The callback is kept so the top image's click can go through the same back handling as
        // the system back press.
        val back = onBackPressedDispatcher.addCallback(this) { DetailCallbackFunction(this@SleepFaqDetailActivity, 1).invoke(null) }
        mViewBind.imageView.setDebouncedClickListener { BackOrRefreshAction(back, 0).invoke(it) }
        mViewBind.swipeRefreshLayout.setOnRefreshListener(SleepFaqClickHandler(mViewBind, this))
        // Tapping the no-network view hides it and reloads the same article the page opened with.
        mViewBind.noNetworkBinding.root.setDebouncedClickListener {
            mViewBind.noNetworkBinding.root.visibility = View.GONE
            viewModel.loadDetail(current)
        }
    }

    override fun createObserver() {
        // FaqObserver2 indices 0, 1 and 2 pair each LiveData with its DetailCallbackFunction case.
        viewModel.detail.observe(this, FaqObserver2(0, DetailCallbackFunction(this, 3)))
        viewModel.recommendList.observe(this, FaqObserver2(1, DetailCallbackFunction(this, 0)))
        viewModel.errorCode.observe(this, FaqObserver2(2, DetailCallbackFunction(this, 2)))
    }

    override fun initData() {
        val current = articles ?: return
        // The refresh spinner shows from the first load, as if the user had pulled.
        mViewBind.swipeRefreshLayout.isRefreshing = true
        viewModel.setRead(current)
        viewModel.loadDetail(current)
    }

    /** Article text, its header and the articles to read next. */
    class FaqDetailAdapter : BaseMultiItemQuickAdapter<InfoDetailBean<*>, BaseViewHolder>() {
        /**
         * These item types are registered when the adapter is built, and registerType adds the
         * others later.
         */
        init {
            // the rows the page's own set-up leaves out: the ad row above the recommendations, the
            // ad rows among them (FaqDetailViewModel.loadRecommend) and their "recommended" title
            addItemType(10121, R.layout.layout_ad_item_search)
            addItemType(10013, R.layout.layout_ad_item_search)
            addItemType(525, R.layout.item_article_recommend_title)
        }

        /** Registers the layout of an item type (500 text, 510 header, 530 recommendation). */
        fun registerType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        fun setItems(items: List<InfoDetailBean<*>>) = setList(items)

        fun attachRecyclerView(recyclerView: RecyclerView) {
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            recyclerView.adapter = this
        }

        /**
         * Types 10121, 10013 and 525 bind nothing here. 510 is the header, 500 is a text chunk,
         * and any other type is treated as a recommendation row whose title falls back from the
         * article to the recommendation to the bean's own title.
         */
        override fun convert(holder: BaseViewHolder, item: InfoDetailBean<*>) {
            val info = item.info as? SleepArticles
            when (item.itemType) {
                500 -> holder.setText(R.id.tvTip, item.splitContent)
                10121, 10013, 525 -> Unit
                510 -> {
                    holder.setText(R.id.titleText, info?.title ?: item.title)
                    Glide.with(holder.itemView).load(info?.imgUrl).into(holder.getView(R.id.imageView))
                }
                else -> {
                    holder.setText(R.id.titleText, info?.title ?: item.recommend?.title ?: item.title)
                    Glide.with(holder.itemView).load(info?.imgUrl).into(holder.getView(R.id.imageView))
                }
            }
        }
    }

    companion object {
        /** Whether the page opens with a shared-element transition from the card tapped. */
        @JvmField
        var useTransition = false

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            articles: SleepArticles,
            source: NewsShowSource = NewsShowSource.Sleep,
            pairs: Array<Pair<View, String>>? = null,
        ) {
            val intent = Intent(context, SleepFaqDetailActivity::class.java)
            intent.putExtra("data", articles)
            intent.putExtra("source", source.id)
            // A context that is not an Activity has no task of its own, so the page needs a new
            // one.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This is static state, recomputed on every start and read in the next initView. For
            // example, a start from an Activity with an empty pairs array sets it to false and the
            // page opens without a transition.
            useTransition = context is Activity && !pairs.isNullOrEmpty()
            if (useTransition) {
                // pairs is non-null here because useTransition required it to be non-empty.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *pairs!!)
                context.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }
}
