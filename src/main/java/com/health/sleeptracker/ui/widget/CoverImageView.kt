/*
 * Shape-clipped image view that paints a rounded background over the whole view and, while loading
 * is set, a loading drawable centred on it. ShapeableImageView then draws the image on top.
 * onSizeChanged stores the size and bounds that onDraw needs, so no background is drawn before the
 * first layout.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getColor

/**
 * 按控件大小绘制圆角背景，加载中时居中绘制加载图标
 */
class CoverImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {
    private val paint = Paint()
    /**
     * 0 means the radius is taken from the shape's top-left corner on the next draw, and that
     * value is then kept.
     */
    var cornerRadius = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    var loading = false
    private var bounds: RectF? = null
    private var paintColor = getColor(R.color.color_F5F7FA)

    init {
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = paintColor
        bounds?.apply {
            if (cornerRadius == 0f) {
                cornerRadius = shapeAppearanceModel.topLeftCornerSize.getCornerSize(this)
            }
            canvas.drawRoundRect(this, cornerRadius, cornerRadius, paint)
        }
        when (loading) {
            true -> {
                // 绘制加载中图标
                val w: Int
                val h: Int
                // The icon is square: half the width when the view is no wider than it is tall,
                // otherwise a quarter of the width. For example, 200 x 100 gives 50 x 50 drawn at
                // offset (75, 25).
                if (viewWidth <= viewHeight) {
                    w = viewWidth / 2
                    h = w
                } else {
                    w = viewWidth / 4
                    h = w
                }
                canvas.translate((viewWidth - w) / 2f, (viewHeight - h) / 2f)
                val drawable = AppCompatResources.getDrawable(context, R.drawable.cover_loading)
                drawable?.setBounds(0, 0, w, h)
                drawable?.draw(canvas)
                // Undoes the translation so the image drawn by super is not shifted.
                canvas.translate(-(viewWidth - w) / 2f, -(viewHeight - h) / 2f)
            }
            false -> {}
        }

        super.onDraw(canvas)
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    fun setPaintColor(@ColorInt paintColor: Int) {
        this.paintColor = paintColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewWidth = w
        this.viewHeight = h
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }
}
