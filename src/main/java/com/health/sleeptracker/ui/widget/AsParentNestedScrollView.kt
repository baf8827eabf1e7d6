/*
 * NestedScrollView that stops itself from scrolling toward focused children. While
 * requestChildFocus runs, a flag makes the scroll-delta computation return 0. A child that gains
 * focus therefore leaves the scroll position unchanged, and resizing skips the scroll-to-focus
 * step as well.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

class AsParentNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * 是否请求了子组件的焦点
     */
    private var childFocusRequested: Boolean = false

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        //当请求了子组件焦点时直接返回0，代替原先的逻辑计算
        return if (childFocusRequested) 0 else super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        // The flag is true only for the duration of the super call. Rect requests made at other
        // times keep the normal delta.
        childFocusRequested = true
        super.requestChildFocus(child, focused)
        childFocusRequested = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        //不调用父类实现，改变大小时不自动滚动到焦点子组件
    }
}
