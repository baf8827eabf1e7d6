/*
 * Shows the body of a news article as a list of text, image and spacer rows, choosing each row's
 * layout by the item's type. Image rows load their picture as a Bitmap and size the ImageView to
 * its width:height ratio once it arrives. The URL is stored as the view's tag before loading and
 * checked when the bitmap arrives, so a recycled row does not take another item's picture. Spacer
 * rows are given fixed top and bottom margins.
 */
package com.health.sleeptracker.ui.news.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Executors
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.data.NewsData

class NewsContentAdapter : BaseMultiItemQuickAdapter<NewsData.NewsContentMulti, BaseViewHolder>() {

    init {
        // Item types registered here: 2 is a spacer, 0 is text and 1 is an image.
        addItemType(2, 2131624867)
        addItemType(0, 2131624695)
        addItemType(1, 2131624696)
    }

    override fun convert(holder: BaseViewHolder, item: NewsData.NewsContentMulti) {
        if (holder.itemViewType == 0) {
            holder.setText(2131430739, item.content)
        } else if (holder.itemViewType == 1) {
            // The tag records which URL the ImageView is currently meant to show.
            holder.getView<ImageView>(2131429080).tag = item.content
            val builder = Glide.with(context).asBitmap()
                .load(item.content)
            builder.into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val baseViewHolder = holder

                        // The ratio comes from the bitmap's pixel size, so a 1080×720 bitmap gives
                        // "1080:720" and the view takes that shape at whatever width the layout
                        // gives it.
                        val wHProportion = "${bitmap.width}:${bitmap.height}"
                        val i = baseViewHolder.getView<ImageView>(2131429080)
                        // A changed tag means the row was rebound to another item while this load
                        // ran, so the stale bitmap is dropped.
                        if (i.tag != item.content) return
                        val layoutParams =
                            i.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = wHProportion
                        i.layoutParams = layoutParams

                        // The bitmap is set only after the ratio, so the picture appears in a view
                        // that already has its final shape.
                        baseViewHolder.setImageBitmap(2131429080, bitmap)

                    }
                })
        } else if (holder.itemViewType == 2) {
            // Spacer rows get equal top and bottom margins of SizeUtils.dp2px(10f). Reassigning
            // layoutParams makes the change take effect.
            with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams) {

                topMargin = SizeUtils.dp2px(10f)
                bottomMargin = SizeUtils.dp2px(10f)
                holder.itemView.layoutParams = this
            }


        }
    }
}
