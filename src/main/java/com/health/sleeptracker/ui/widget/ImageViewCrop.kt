package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its drawable to fill its width (or height, whichever needs the larger
 * scale) and crops the rest. [setAlignMode] 0 keeps the top edge of the image (matrix scale type);
 * any other mode centres it (centre crop).
 */
class ImageViewCrop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var alignMode = ALIGN_CENTER

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setAlignMode(mode: Int) {
        alignMode = mode
        scaleType = if (mode == ALIGN_TOP) ScaleType.MATRIX else ScaleType.CENTER_CROP
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    /** In top mode: scale to cover the view, keep the image's top edge, centre horizontally. */
    private fun updateMatrix() {
        if (alignMode != ALIGN_TOP) return
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val dw = d.intrinsicWidth
        val dh = d.intrinsicHeight
        if (viewWidth <= 0 || viewHeight <= 0 || dw <= 0 || dh <= 0) return
        val scale = maxOf(viewWidth.toFloat() / dw, viewHeight.toFloat() / dh)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((viewWidth - dw * scale) / 2f, 0f)
        imageMatrix = matrix
    }

    companion object {
        const val ALIGN_TOP = 0
        const val ALIGN_CENTER = 1
    }
}
