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
import com.bumptech.glide.load.engine.GlideException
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
     * binding is the same instance as inflate.
     */
    val inflate: ShimmerCoverViewBinding = ShimmerCoverViewBinding.inflate(LayoutInflater.from(context), this, true)
    val binding: ShimmerCoverViewBinding = inflate
    val cover: ImageView
        get() = binding.coverImageView

    init {
        // Index 1 is used as the corner radius, defaulting to SizeUtils.a(12f); index 0 is the
        // background colour.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoverShimmerView, defStyleAttr, 0)
        val padding = typedArray.getDimensionPixelSize(1, SizeUtils.a(12f))
        val imageColor = typedArray.getColor(0, getColor(R.color.color_F5F7FA))
        inflate.coverImageView.apply {
            cornerRadius = padding.toFloat()
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, cornerRadius).build()
            postInvalidate()
        }
        inflate.coverImageView.setPaintColor(imageColor)


    }

    /**
     * 根据路径加载图片
     */
    fun loadUrl(url: String?, onFailure: (() -> Unit)? = null) {
        // A null or empty url fails at once: onFailure runs first, then the loading icon is shown
        // and the shimmer is stopped if v is set.
        if (TextUtils.isEmpty(url)) {
            onFailure?.let { it() }
            inflate.coverImageView.apply {
                this.loading = true
                this.postInvalidate()
            }
            inflate.shimmerView.apply {
                if (this.v) {
                    this.c()
                    this.v = false
                    this.invalidate()
                }
            }
            return
        }
        inflate.shimmerView.apply {
            // The animator starts only if it exists, has not started and the drawable has a
            // callback; v is set either way.
            if (!this.v) {
                this.v = true
                val drawable = this.u
                val animator = drawable.e
                if (animator != null && !animator.isStarted && drawable.callback != null) {
                    drawable.e.start()
                }
            }
        }
        inflate.coverImageView.run {
            val glide = Glide.c(this.context)
            val glideRequest = glide.g(this).m(url)
            glideRequest.u(object : RequestListener<Drawable> {

                // Stops the shimmer, calls onFailure, then shows the loading icon in place of the
                // image.
                override fun h(e: GlideException?) {
                    inflate.coverImageView.apply {
                        inflate.shimmerView.apply {
                            if (this.v) {
                                this.c()
                                this.v = false
                                this.invalidate()
                            }
                        }
                        onFailure?.let { it() }
                        this.loading = true
                        this.postInvalidate()
                    }
                }

                // Stops the shimmer the same way but hides the loading icon so only the image
                // shows.
                override fun b(resource: Drawable?) {
                    inflate.coverImageView.apply {
                        inflate.shimmerView.apply {
                            if (this.v) {
                                this.c()
                                this.v = false
                                this.invalidate()
                            }
                        }
                        this.loading = false
                        this.postInvalidate()
                    }
                }
            }).y(this)
        }
    }

    fun setPaintColor(@ColorInt color: Int) {
        inflate.coverImageView.setPaintColor(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
