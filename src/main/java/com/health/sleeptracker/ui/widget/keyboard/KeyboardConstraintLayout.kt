/*
 * A ConstraintLayout that follows soft keyboard state through KeyboardStateHelper. When
 * keyBoardChange is set, it reports open or closed state and a height to that callback; otherwise
 * it raises its own bottom padding to the keyboard height. The helper is created in init when the
 * context is a FragmentActivity, or later by attachKeyboardHelper. The listener is registered
 * while the view is attached and removed on detach, and onMeasure calls the helper's apply before
 * each measure. A ViewSwitcher is built only when an EditText descendant exists.
 */
package com.health.sleeptracker.ui.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.ui.widget.aidoctor.KeyboardStateHelper
import com.health.sleeptracker.ui.widget.aidoctor.ViewSwitcher
import kotlin.math.max

class KeyboardConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Set by attachKeyboardHelper; every other use checks isInitialized first.
     */
    private lateinit var keyboardStateHelper: KeyboardStateHelper
    /**
     * Largest height reported while the keyboard is open; it never shrinks, so padding and
     * callbacks use the tallest value seen.
     */
    var keyBoarHeight: Int = 0
    /**
     * When set, keyboard changes go only to this callback and padding is left unchanged.
     */
    var keyBoardChange: ((Boolean, Int) -> Unit)? = null
    /**
     * Searches depth-first in child order and returns the first EditText found, nested or not, or
     * null.
     */
    fun findEditText(viewGroup: ViewGroup): EditText? {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is EditText) {
                return child
            }
            if (child is ViewGroup) {
                val editText = findEditText(child)
                if (editText != null) {
                    return editText
                }
            }
        }
        return null
    }

    /**
     * Replaces any earlier helper and registers the listener; a ViewSwitcher is created only when
     * requested and an EditText exists.
     */
    fun attachKeyboardHelper(activity: FragmentActivity, addEditTextTouchListener: Boolean) {
        keyboardStateHelper = KeyboardStateHelper(activity)
        keyboardStateHelper.keyboardListeners.add(keyboardListener)
        val editText = findEditText(this)
        if (addEditTextTouchListener && editText != null) {
            ViewSwitcher(activity, keyboardStateHelper)
        }
    }

    /**
     * Must stay declared above init: init calls attachKeyboardHelper, which adds this listener,
     * and a property declared later would still be null at that point.
     */
    private val keyboardListener = object : KeyboardStateHelper.KeyBoardListener {
        override fun onKeyBoardStateChanged(keyBoard: Int, isMonitorListener: Boolean) {
            if (keyBoardChange != null) {
                if (isMonitorListener) {
                    keyBoarHeight = max(keyBoarHeight, keyBoard)
                    keyBoardChange?.invoke(true, keyBoarHeight)
                } else {
                    // On close the raw value is passed, not the stored maximum.
                    keyBoardChange?.invoke(false, keyBoard)
                }
                return
            }

            // Without a callback, opening pads the bottom by the tallest height and closing resets
            // it to defaultHeight, which is 0.
            if (isMonitorListener) {
                keyBoarHeight = max(keyBoarHeight, keyBoard)
                setPadding(paddingLeft, paddingTop, paddingRight, keyBoarHeight)
            } else {
                setPadding(paddingLeft, paddingTop, paddingRight, defaultHeight)
            }
        }
    }

    init {
        if (context is FragmentActivity) {
            attachKeyboardHelper(context, false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this::keyboardStateHelper.isInitialized) {
            keyboardStateHelper.apply()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val defaultHeight = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-adds the listener after a detach removed it; the contains check stops it being added
        // twice.
        if (this::keyboardStateHelper.isInitialized &&
            !keyboardStateHelper.keyboardListeners.contains(keyboardListener)
        ) {
            keyboardStateHelper.keyboardListeners.add(keyboardListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::keyboardStateHelper.isInitialized) {
            keyboardStateHelper.keyboardListeners.remove(keyboardListener)
        }
    }

    /**
     * Children exist only now, so this is where an EditText can be found for a ViewSwitcher after
     * init attached the helper.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val editText = findEditText(this)
        if (this::keyboardStateHelper.isInitialized && editText != null) {
            ViewSwitcher(this.context, keyboardStateHelper)
        }
    }
}
