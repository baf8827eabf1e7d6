/*
 * A tab title for a pager indicator that shows a text view and two images. As the pager scrolls,
 * it blends the text colour and the first image's background between normal and selected colours.
 * On selection or deselection it also switches the text size and typeface. The setters only store
 * colours, sizes and fonts in fields that the four IPagerTitleView callbacks read, so a change
 * shows up at the next callback; the second image is a badge switched by setRedVisible.
 */
package com.health.sleeptracker.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutTextIndicatorItem3Binding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("RestrictedApi")
class RedDotTextIndicatorItem(
    var content: Context
) : LinearLayout(content), IPagerTitleView {
    private lateinit var itemBinding: LayoutTextIndicatorItem3Binding
    init {
        // Inflates the layout and attaches it to this view during construction, so every accessor
        // below can rely on itemBinding.
        itemBinding = LayoutTextIndicatorItem3Binding.inflate(LayoutInflater.from(context), this, true)
    }
    fun getBinding(): LayoutTextIndicatorItem3Binding {
        return itemBinding
    }
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setSelectTextSize(Float) below.
     */
    @set:JvmName("assignSelectTextSize")
    var selectTextSize = 16f
    @set:JvmName("assignNormalTextSize")
    var normalTextSize = 16f

    /** Text size (sp) while selected. */
    fun setSelectTextSize(sp: Float) {
        selectTextSize = sp
    }

    /** Text size (sp) while not selected. */
    fun setNormalTextSize(sp: Float) {
        normalTextSize = sp
    }

    /** The title. */
    var text: CharSequence
        get() = itemBinding.text.text
        set(value) {
            itemBinding.text.text = value
        }
    /**
     * These hold resolved colour ints, not resource ids; the set...Color methods convert a
     * resource id into them.
     */
    private var selectColor = Color.WHITE
    private var normalColor = Color.BLACK
    private var selectBgColor = Color.RED
    private var normalBgColor = Color.GRAY
    /**
     * The fonts are loaded from resources during construction and may be null; only onSelected and
     * onDeselected apply them.
     */
    var selectTextTypeface: Typeface? = ResourcesCompat.getFont(content, R.font.puhui_bold)
    var normalTextTypeFace: Typeface? = ResourcesCompat.getFont(content, R.font.puhui_medium)

    fun getSelectColor() = selectColor

    fun getNormalColor() = normalColor

    fun getSelectBgColor() = selectBgColor

    fun getNormalBgColor() = normalBgColor

    fun setText(text: String) {
        itemBinding.text.text = text
    }

    fun setText(resId: Int) {
        itemBinding.text.setText(resId)
    }

    fun setTextSize(textSize: Float) {
        // This applies at once, but the next onSelected or onDeselected overwrites it with
        // selectTextSize or normalTextSize.
        itemBinding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }
    fun setTextColor(resId: Int) {
        itemBinding.text.setTextColor(resources.getColorStateList(resId, null))
    }
    fun setRedVisible(nonZero: Boolean) {
        itemBinding.secondImage.visibility = if (nonZero) {
            VISIBLE
        } else {
            GONE
        }
    }
    fun setSelectColor(color: Int) {
        // Takes a colour resource id and stores the resolved int that the blending and selection
        // callbacks read.
        selectColor = resources.getColor(color)
    }

    fun setNormalColor(color: Int) {
        normalColor = resources.getColor(color)
    }

    fun setSelectBgColor(color: Int) {
        selectBgColor = resources.getColor(color)
    }

    fun setNormalBgColor(color: Int) {
        normalBgColor = resources.getColor(color)
    }

    fun setMarginLeft(left: Int) {
        // Throws if the root has no layout params or they are not MarginLayoutParams; assigning
        // the params back makes the view request a new layout with the changed margin.
        val layoutParams = itemBinding.root.layoutParams as MarginLayoutParams
        layoutParams.leftMargin = left
        itemBinding.root.layoutParams = layoutParams
    }

    fun setMarginRight(right: Int) {
        val layoutParams = itemBinding.root.layoutParams as MarginLayoutParams
        layoutParams.rightMargin = right
        itemBinding.root.layoutParams = layoutParams
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0 the selected colours show, and at 1 the normal ones; the root loses
        // its selected state only once the tab has fully left.
        itemBinding.firstImage.setBackgroundColor(evaluateColor(leavePercent, selectBgColor, normalBgColor))
        itemBinding.text.setTextColor(evaluateColor(leavePercent, selectColor, normalColor))
        if (leavePercent>=1){
            itemBinding.root.isSelected = false
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // This mirrors onLeave: the normal colours at 0 move towards the selected ones at 1, and
        // the selected state is set only at full entry.
        itemBinding.firstImage.setBackgroundColor(evaluateColor(enterPercent, normalBgColor, selectBgColor))
        itemBinding.text.setTextColor(evaluateColor(enterPercent, normalColor, selectColor))
        if (enterPercent>=1){
            itemBinding.root.isSelected = true
        }

    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // The text colour is also written by onEnter and onLeave, so whichever callback runs last
        // decides it.
        itemBinding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize)
        itemBinding.text.setTextColor(normalColor)
        itemBinding.text.typeface = normalTextTypeFace
    }

    override fun onSelected(index: Int, totalCount: Int) {
        itemBinding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize)
        itemBinding.text.setTextColor(selectColor)
        itemBinding.text.typeface = selectTextTypeface
    }
    fun setMinWidth(w: Int) {
        itemBinding.root.minimumWidth = w
    }
    fun setBackground(id: Int?) {
        id?.let {
            itemBinding.root.setBackgroundResource(it)
        }
    }
    companion object {
        @JvmStatic
        fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int {
            val startA = Color.alpha(startValue)
            val startR = Color.red(startValue)
            val startG = Color.green(startValue)
            val startB = Color.blue(startValue)
            val endA = Color.alpha(endValue)
            val endR = Color.red(endValue)
            val endG = Color.green(endValue)
            val endB = Color.blue(endValue)
            val sa = ((endA - startA) * fraction + startA).toInt()
            val sr = ((endR - startR) * fraction + startR).toInt()
            val sg = ((endG - startG) * fraction + startG).toInt()
            val sb = ((endB - startB) * fraction + startB).toInt()
            return Color.argb(sa, sr, sg, sb)
        }
    }
}
