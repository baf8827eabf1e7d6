package com.health.sleeptracker.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.health.sleeptracker.R
import android.widget.ImageView
import android.view.Gravity
import kotlin.math.abs

/**
 * A floating card the user can drag over the screen (the main screen's promotion). Which
 * directions it may move in is set with [setVisibleType]; on release it snaps to the nearer side.
 * While [setIntercept] is false, touches go to its children (taps on the card and its close
 * button) and it is not dragged.
 */
class DragViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Directions the card may be dragged in. */
    enum class ActionType { ALL, HORIZONTAL, VERTICAL, NONE }

    /** When true the card takes drags itself instead of passing them to its children. */
    var setIntercept: Boolean = true

    private var actionType = ActionType.ALL
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /** The card's picture (the VIP offer); a tap on it is handled by the screen. */
    val dragContentView: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.img_crown_vip)
        adjustViewBounds = true
        val size = dp(64f).toInt()
        layoutParams = LayoutParams(size, size, Gravity.CENTER)
    }

    /** The small close button at the card's top end. */
    val dragCloseButton: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        val size = dp(18f).toInt()
        layoutParams = LayoutParams(size, size, Gravity.TOP or Gravity.END)
    }

    init {
        addView(dragContentView)
        addView(dragCloseButton)
    }

    fun setVisibleType(type: ActionType): DragViewGroup {
        actionType = type
        return this
    }

    /** Places the card at the right edge, 16 dp in. */
    fun setRightMargin(marginDp: Float = 16f): DragViewGroup {
        post {
            val parentView = parent as? View ?: return@post
            translationX = 0f
            x = parentView.width - width - dp(marginDp)
        }
        return this
    }

    /** Places the card above the bottom edge, 120 dp up (clear of the bottom navigation). */
    fun setBottomMargin(marginDp: Float = 120f): DragViewGroup {
        post {
            val parentView = parent as? View ?: return@post
            translationY = 0f
            y = parentView.height - height - dp(marginDp)
        }
        return this
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!setIntercept || actionType == ActionType.NONE) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = ev.rawX
                lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) {
                    dragging = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!setIntercept || actionType == ActionType.NONE) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val parentView = parent as? ViewGroup ?: return true
                if (actionType != ActionType.VERTICAL) {
                    x = (x + event.rawX - lastX).coerceIn(0f, (parentView.width - width).toFloat().coerceAtLeast(0f))
                }
                if (actionType != ActionType.HORIZONTAL) {
                    y = (y + event.rawY - lastY).coerceIn(0f, (parentView.height - height).toFloat().coerceAtLeast(0f))
                }
                lastX = event.rawX
                lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) snapToSide()
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** Moves the card to the nearer of the left and right edges. */
    private fun snapToSide() {
        if (actionType == ActionType.VERTICAL) return
        val parentView = parent as? View ?: return
        val margin = dp(16f)
        val target = if (x + width / 2f < parentView.width / 2f) margin else parentView.width - width - margin
        ValueAnimator.ofFloat(x, target).apply {
            duration = 200L
            addUpdateListener { x = it.animatedValue as Float }
            start()
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
