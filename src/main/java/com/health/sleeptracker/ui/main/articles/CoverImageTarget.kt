/*
 * Sizes a list item's cover shimmer view from a bitmap Glide has loaded. When the bitmap is ready,
 * the holder's shimmer view loads the item's image URL and takes the bitmap's width-to-height
 * ratio as its ConstraintLayout dimension ratio.
 */
package com.health.sleeptracker.ui.main.articles

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity.ArticlesDetailsMulti
import com.health.sleeptracker.ui.widget.CoverShimmerView

class CoverImageTarget(
    private val holder: BaseViewHolder,
    private val multi: ArticlesDetailsMulti,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A 1200×800 bitmap gives "1200:800", which ConstraintLayout reads as a width:height
        // ratio.
        val rate = resource.run { "${width}:${height}" }
        holder.getView<CoverShimmerView>(R.id.shimmerView).apply {
            loadUrl(multi.data?.imgUrl, null)
            // The cast fails if the shimmer view's parent isn't a ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = rate }
        }
    }

    /**
     * Nothing to release on clear, since the bitmap is never kept.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

}
