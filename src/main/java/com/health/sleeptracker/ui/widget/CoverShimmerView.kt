/*
 * Compound view that inflates a shimmer container and a CoverImageView into itself and loads cover
 * images into that image view. The init block reads the corner radius and background colour from
 * XML and applies them to the image view's shape and background paint. loadUrl drives the state:
 * the shimmer shows while Glide loads and is hidden on success or failure. On failure the image
 * view's loading flag is set so it draws its loading icon; on success the flag is cleared.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ShimmerCoverViewBinding
import com.health.sleeptracker.ext.getColor

/**
 * 加载封面图片，加载过程中显示shimmer动画
 */
class CoverShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view;
     * binding is the same object.
     */
    val inflate: ShimmerCoverViewBinding = ShimmerCoverViewBinding.inflate(LayoutInflater.from(context), this, true)
    val binding: ShimmerCoverViewBinding = inflate
    val cover: ImageView
        get() = binding.coverImageView

    init {
        // Index 1 is used as the corner radius, defaulting to SizeUtils.dp2px(12f); index 0 is the
        // background colour.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoverShimmerView, defStyleAttr, 0)
        val padding = typedArray.getDimensionPixelSize(1, SizeUtils.dp2px(12f))
        val imageColor = typedArray.getColor(0, getColor(R.color.color_F5F7FA))
        typedArray.recycle()
        inflate.coverImageView.apply {
            cornerRadius = padding.toFloat()
            // The shape model clips the image to the same radius the background paint uses, so the
            // two line up.
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, cornerRadius).build()
            postInvalidate()
        }
        // Colour of the rounded background drawn behind the image.
        inflate.coverImageView.setPaintColor(imageColor)


    }

    /**
     * 根据路径加载图片
     */
    fun loadUrl(url: String?, onFailure: (() -> Unit)? = null) {
        // A null or empty url fails at once: onFailure runs first, then the loading icon is shown
        // and the shimmer is stopped.
        if (TextUtils.isEmpty(url)) {
            onFailure?.let { it() }
            inflate.coverImageView.apply {
                this.loading = true
                this.postInvalidate()
            }
            if (inflate.shimmerView.isShimmerVisible) inflate.shimmerView.hideShimmer()
            return
        }
        // The shimmer runs while the image loads.
        if (!inflate.shimmerView.isShimmerVisible) inflate.shimmerView.showShimmer(true)
        inflate.coverImageView.run {
            Glide.with(this).load(url).listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    if (inflate.shimmerView.isShimmerVisible) inflate.shimmerView.hideShimmer()
                    onFailure?.let { it() }
                    inflate.coverImageView.loading = true
                    inflate.coverImageView.postInvalidate()
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the shimmer stops and the loading icon is turned off, so only the
                    // background and the image are drawn.
                    if (inflate.shimmerView.isShimmerVisible) inflate.shimmerView.hideShimmer()
                    inflate.coverImageView.loading = false
                    inflate.coverImageView.postInvalidate()
                    // Returning false leaves Glide to set the drawable on the image view itself.
                    return false
                }
            }).into(this)
        }
    }

    /**
     * Changes the background colour of the inner image view, which shows on its next draw.
     */
    fun setPaintColor(@ColorInt color: Int) {
        inflate.coverImageView.setPaintColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
