/*
 * Shows a scrolling list of articles read from ArticlesData, with native ad rows mixed in and
 * filled only once they scroll into view. initData sets the ad placement prefix from the article
 * type, then loads articles on the IO dispatcher and builds MultiItem rows. It then attaches
 * DataAdapter on the main thread, or hides the whole view when nothing loaded. A scroll listener
 * passes visible positions to showAdForPosition, which asks AdControl for a native ad at most once
 * per attached row view, using the view's tag as the flag. A detach listener clears that flag so a
 * reattached row can ask again.
 */
package com.health.sleeptracker.ui.main.info.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Executors
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import com.health.sleeptracker.data.ArticlesData
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutInfoArticlesBinding
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.ui.glucose.HideChildViewAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class InfoArticleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutInfoArticlesBinding.inflate(LayoutInflater.from(context), this, true)
    private val adShownViews = arrayListOf<View>()
    var articlesType = ArticlesType.Rate
    /**
     * Prefix of the ad placement name; the slot number is appended, so prefix "Information_HR_"
     * and slot 2 give "Information_HR_2". initData replaces it for the ALL, Rate, Pressure and
     * Sugar types.
     */
    var adPlace = "Information_BP_"
    private val dataAdapter by lazy {
        DataAdapter()
    }


    /**
     * Takes an adapter position from the scroll callback and returns without doing anything for
     * the footer, article rows, rows not currently laid out and rows already flagged.
     */
    fun showAdForPosition(position: Int) {

        // Excludes the footer: with 10 data rows plus a footer, itemCount is 11 and the limit is
        // 11 - 1 - 1 = 9, so position 10 returns here.
        if (position > dataAdapter.itemCount - 1 - if (dataAdapter.hasFooterLayout()) 1 else 0) {
            return
        }
        val item = dataAdapter.data.getOrNull(position) ?: return

        // Only ad rows carry a NativeType, so article rows stop here.
        if (item.builder == null) return


        // findViewHolderForLayoutPosition gives null for a row that is not laid out, which skips
        // the whole block.
        binding.articleList.findViewHolderForLayoutPosition(position)?.apply {
            if (this !is BaseViewHolder) {
                return
            }

            if (itemView.tag == true) {
                return
            }
            val adFlContainer = getView<View>(R.id.ad_ll_load)
            // Goes ahead when an ad is ready or when the loading container is already visible from
            // an earlier attempt.
            if (AdControl.isAdReady(ADType.NATIVE) || adFlContainer.visibility == View.VISIBLE) {
                itemView.tag = true
                getView<View>(R.id.ad_ll_load).visibility = View.VISIBLE
                adShownViews.add(itemView)
                // The NativeType is recovered as the enum constant whose ordinal equals the view
                // type, which for ad rows is the builder's ordinal; first() would throw if none
                // matched.
                AdControl.showNative(
                    getView<ViewGroup>(R.id.fl_ad),
                    NativeType.values().filter { it.ordinal == itemViewType }.first(),
                    adPlace + (item.position),
                    HideChildViewAction(this, 2),
                    object : SimpleAdShowCallBack() {
                        override fun onShown(
                            platform: Platform,
                            placement: String,
                            revenue: Double,
                            autoClose: Boolean,
                            adType: ADType
                        ) {
                            // Once the ad is on screen, the loading placeholder is hidden.
                            getView<View>(R.id.ad_ll_load).visibility = View.GONE
                        }

                        override fun onClose() {
                            // On close, the row loses its top and bottom padding and its first
                            // child is made visible again.
                            itemView.setPadding(
                                itemView.paddingLeft,
                                0,
                                itemView.paddingRight,
                                0
                            )
                            (itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                        }
                    })
            }
        }
    }

    /**
     * Each call adds another scroll listener and attach listener, so repeated calls stack them.
     */
    fun initData(scope: LifecycleCoroutineScope, articlesType: ArticlesType) {
        this.articlesType = articlesType
        // A type outside these four keeps whatever adPlace held before.
        if (articlesType == ArticlesType.ALL) {

            adPlace = "Information_All_"
        } else if (articlesType == ArticlesType.Rate) {

            adPlace = "Information_HR_"
        } else if (articlesType == ArticlesType.Pressure) {

            adPlace = "Information_BP_"
        } else if (articlesType == ArticlesType.Sugar) {

            adPlace = "Information_BS_"
        }
        // Loading runs on the IO dispatcher; the UI is only touched inside
        // withContext(Dispatchers.Main) below.
        scope.launch(Dispatchers.IO) {
            val articles =
                if (articlesType == ArticlesType.ALL) {
                    // The flavor's own record type comes first, the others follow
                    ArrayList<Articles>().apply {
                        // If the flavor's default record type matches none of the three branches,
                        // the list stays empty and the view is hidden.
                        if (CustomApp.flavor.defaultRecordType() == ArticlesType.Pressure.toRecordType()) {
                            ArticlesData.loadArticlesList(arrayOf(1))?.let { addAll(it) }
                            ArticlesData.loadArticlesList(arrayOf(2, 3))?.let { addAll(it) }
                        } else if (CustomApp.flavor.defaultRecordType() == ArticlesType.Rate.toRecordType()) {
                            ArticlesData.loadArticlesList(arrayOf(2))?.let { addAll(it) }
                            ArticlesData.loadArticlesList(arrayOf(1, 3))?.let { addAll(it) }

                        } else if (CustomApp.flavor.defaultRecordType() == ArticlesType.Sugar.toRecordType()) {
                            ArticlesData.loadArticlesList(arrayOf(3))?.let { addAll(it) }
                            ArticlesData.loadArticlesList(arrayOf(1, 2))?.let { addAll(it) }
                        }
                    }
                } else {
                    // Any type other than ALL loads just its own typeId; a null result hides the
                    // view.
                    ArticlesData.loadArticlesList(arrayOf(articlesType.typeId))
                }


            // Counts ad slots from 1; each slot number becomes the suffix of its placement name.
            var positionForNative = 0
            val adDataArr = mutableListOf<MultiItem>().apply {
                articles?.forEachIndexed { index, it ->

                    this.add(MultiItem(article = it))

                    // A native ad slot follows every sixth article, starting with the first
                    if (index % 6 == 0) {
                        // Checked for each slot. With 13 articles and ads allowed, indices 0, 6
                        // and 12 each get a slot after them, numbered 1, 2 and 3, for 16 rows in
                        // all.
                        if (AdControl.canShowAd(ADType.NATIVE, this@InfoArticleView.adPlace)) {

                            positionForNative++
                            add(MultiItem(NativeType.Native2, position = positionForNative))
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Both a null list and an empty list set the view to GONE.
                if (articles != null) {
                    if (articles.size > 0) {
                        visibility = View.VISIBLE
                        binding.articleList.layoutManager = LinearLayoutManager(context)
                        binding.articleList.adapter = dataAdapter
                        // addData is posted, so the rows are added only after the layout manager
                        // and adapter set just above have been applied.
                        binding.articleList.post {
                            dataAdapter.addData(adDataArr)
                        }
                    } else {
                        visibility = View.GONE
                    }

                } else {
                    visibility = View.GONE
                }
            }
        }
        // Each position the callback reports as visible is passed to showAdForPosition, which
        // ignores rows that don't qualify.
        binding.articleList.addOnScrollListener(SimpleScrollStateCallback(binding.articleList,
            object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                override fun onVisibleItemsChanged(viewIdList: ArrayList<Int>, isPrimary: Boolean) {
                    viewIdList.forEach(::showAdForPosition)
                }
            }).toScrollListener())
        binding.articleList.addOnChildAttachStateChangeListener(object :
                                                                    RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // Clearing the flag lets a recycled or reattached ad row request an ad again.
                view.tag = null
            }
        })
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }




    /**
     * Binds two row types: 100 for articles and Native2's ordinal for ad rows. convert fills only
     * article rows; ad rows are filled by showAdForPosition.
     */
    class DataAdapter : BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>() {

        init {
            addChildClickViewIds(2131429977)
            addItemType(100,
                R.layout.item_record_article_lin)

            addItemType(NativeType.Native2.ordinal, R.layout.ad_native2)
        }

        override fun convert(holder: BaseViewHolder, multiItem: MultiItem) {
            multiItem.article?.run {
                holder.setText(R.id.articleTitle, title)
                holder.setText(R.id.articleDesc, content)
                // A shimmer covers the image while it loads; both the ready and the failed
                // callbacks stop and hide it, so it does not stay up after an error.
                holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
                holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()

                val url = imgUrl
                val target = holder.getView<ImageView>(R.id.articleImg)
                Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(object : ImageViewTarget<Drawable>(target) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            // The article name, hidden in onLoadStarted, is shown again when the
                            // image arrives.
                            holder.setVisible(R.id.ad_SimpleArticleName, true)
                            holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
                            holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            holder.setVisible(R.id.ad_SimpleArticleName, true)
                            holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
                            holder.getView<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            holder.setVisible(R.id.ad_SimpleArticleName, false)
                        }

                        // The drawable is set through the holder on the articleImg view, the same
                        // view passed to the target.
                        override fun setResource(drawable: Drawable?) {
                            holder.setImageDrawable(R.id.articleImg, drawable)
                        }
                    })

            }
        }
    }


    /**
     * A row is either an article (builder null) or an ad slot whose position numbers its
     * placement.
     */
    class MultiItem(
        val builder: NativeType? = null,
        val article: Articles? = null,
        val position: Int = 0,
    ) : MultiItemEntity {
        /**
         * Ad rows report their NativeType's ordinal and articles report 100, matching the layouts
         * registered in DataAdapter.
         */
        override val itemType: Int
            get() = builder?.ordinal ?: 100

        /**
         * Two items are equal only if builder, article and position all match; hashCode combines
         * the same three fields, so equal items hash the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultiItem) return false

            if (builder != other.builder) return false
            if (article != other.article) return false
            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int {
            var result = builder?.hashCode() ?: 0
            result = 31 * result + (article?.hashCode() ?: 0)
            result = 31 * result + position.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultiItem(nativeType=$builder, article=$article, position=$position)"
        }

    }
}
