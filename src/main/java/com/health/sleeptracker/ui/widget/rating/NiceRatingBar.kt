/*
 * Touches are turned into a star number by starAt, then passed to setRating, which clamps the
 * value, stores it, redraws every star through refreshStars and notifies the listener. Each redraw
 * loads a fresh tinted drawable per star, so the filled or empty look always follows the current
 * rating.
 */
package com.health.sleeptracker.ui.widget.rating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.dpToPxAppContext

/**
 * A row of [STAR_COUNT] stars. Tapping or dragging across the row sets the rating to the star
 * under the finger (whole stars, 1..5); the listener hears every change. With
 * [RatingStatus.Disable] touches are ignored.
 */
class NiceRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays within 0..STAR_COUNT, and 0 shows all stars empty.
     */
    private var rating = 0f
    private var status = RatingStatus.Enable
    private var listener: ((Float) -> Unit)? = null
    private val stars = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = 36f.dpToPxAppContext().toInt()
        val gap = 6f.dpToPxAppContext().toInt()
        for (i in 0 until STAR_COUNT) {
            val star = ImageView(context)
            star.layoutParams = LayoutParams(size, size).apply {
                // Only stars after the first get a margin, so the row has no leading gap.
                if (i > 0) marginStart = gap
            }
            stars.add(star)
            addView(star)
        }
        refreshStars()
    }

    fun setOnRatingChangedListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    fun setRatingStatus(status: RatingStatus) {
        this.status = status
    }

    fun getRating(): Float = rating

    fun setRating(value: Float) {
        val clamped = value.coerceIn(0f, STAR_COUNT.toFloat())
        // Returning early on an unchanged value means a drag within one star notifies the listener
        // only once.
        if (clamped == rating) return
        rating = clamped
        refreshStars()
        listener?.invoke(rating)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (status == RatingStatus.Disable) return false
        when (event.actionMasked) {
            // Every phase of the gesture sets the rating, and consuming DOWN keeps MOVE and UP
            // coming to this view.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                setRating(starAt(event.x).toFloat())
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** The star (1-based) under [x]; left of the first star counts as the first. */
    private fun starAt(x: Float): Int {
        // This counts the stars whose left edge is at or before x, so an x between the left edges
        // of the second and third star gives 2, and an x before the first star gives 0, which is
        // raised to 1.
        val index = stars.count { star -> x >= star.left }.coerceAtLeast(1)
        // In RTL the stars are laid out from the right, so a count of 2 becomes star 4.
        return if (layoutDirection == LAYOUT_DIRECTION_RTL) STAR_COUNT + 1 - index else index
    }

    private fun refreshStars() {
        // Star i is filled when i < rating, so 3 fills indices 0..2 and 2.5 also fills three.
        stars.forEachIndexed { i, star ->
            star.setImageDrawable(starDrawable(i < rating))
        }
    }

    private fun starDrawable(filled: Boolean): Drawable? {
        val base = ContextCompat.getDrawable(context, R.drawable.ic_star) ?: return null
        // mutate() gives this star its own drawable state, so its tint does not carry over to
        // other stars loaded from the same resource.
        val tinted = DrawableCompat.wrap(base.mutate())
        DrawableCompat.setTint(tinted, if (filled) FILLED_COLOR else EMPTY_COLOR)
        return tinted
    }

    companion object {
        const val STAR_COUNT = 5
        private const val FILLED_COLOR = 0xFFFFC107.toInt()
        private const val EMPTY_COLOR = 0xFFD9D9D9.toInt()
    }
}
