/*
 * A pager tab title whose look comes entirely from the selectors in its layout. onSelected and
 * onDeselected only flip isSelected on the root and the text, and onEnter and onLeave do nothing,
 * so nothing blends while scrolling. The other methods set the text, its pixel size, style,
 * padding, colour state list, margins, minimum width and the badge image's visibility.
 */
package com.health.sleeptracker.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import com.health.sleeptracker.databinding.LayoutTopNavigatorItemBinding
import com.health.sleeptracker.utils.ViewBindingDelegate
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("RestrictedApi")

//注意：要设置背景点选和非点选颜色的 selector 和 textcolor

class TopNavigatorItem(var content: Context) : LinearLayout(content), IPagerTitleView {

    private val itemBinding: LayoutTopNavigatorItemBinding by ViewBindingDelegate(
        LayoutTopNavigatorItemBinding::class.java, this
    )

    fun setText(text: String) {
        itemBinding.text.text = text
    }

    fun setText(resId: Int) {
        itemBinding.text.setText(resId)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        itemBinding?.let {
            it.root.isSelected=false
            it.text.isSelected=false
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
       itemBinding?.let {
           it.root.isSelected=true
           it.text.isSelected=true
       }
    }

    fun setTextPadding(start: Int, end: Int) {
        // The top and bottom padding are reset to 0.
        itemBinding.text.setPadding(start, 0, end, 0)
    }

    fun setTextSize(textSize: Float) {
        // The size is in raw pixels, unlike the dip sizes in RedDotTextIndicatorItem.
        itemBinding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
    fun setTextStyle(style: Int) {
        // With a null typeface, TextView picks the default font in the given style, such as
        // Typeface.BOLD.
        itemBinding.text.setTypeface(null, style)
    }
    fun setTextColor(resId: Int) {
        itemBinding.text.setTextColor(resources.getColorStateList(resId, null))
    }

    fun setMarginLeft(margin: Int) {
        val layoutParams = itemBinding.root.layoutParams as MarginLayoutParams
        // This sets the start margin, so in a right-to-left layout it lands on the right side; it
        // throws if the root lacks MarginLayoutParams.
        layoutParams.setMarginStart(margin)
        itemBinding.root.layoutParams = layoutParams
    }

    fun setMarginRight(right: Int) {
        val layoutParams = itemBinding.root.layoutParams as MarginLayoutParams
        layoutParams.setMarginEnd(right)
        itemBinding.root.layoutParams = layoutParams
    }
    fun setMinWidth(w: Int) {
        itemBinding.root.minimumWidth = w
    }
    fun setRedVisible(nonZero: Boolean) {
        itemBinding.image.visibility = if (nonZero) {
            VISIBLE
        } else {
            GONE
        }
    }
}
