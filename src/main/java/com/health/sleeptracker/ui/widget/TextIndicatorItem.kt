/*
 * Plain tab title for a MagicIndicator navigator: a text over a root background, animated by the
 * paging callbacks. onLeave and onEnter fade the background, blend the text color between
 * selectColor and normalColor with blendColor, switch the font, and set the root's selected state
 * once the fraction reaches 1.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutTextIndicatorItemBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TextIndicatorItem(var content: Context) : LinearLayout(content), IPagerTitleView {

  /**
   * The setter takes a color resource id and stores the resolved color int; normalColor follows
   * the same rule.
   */
  var selectColor: Int = Color.WHITE
    set(value) {
      field = resources.getColor(value)
    }
  var normalColor: Int = Color.BLACK
    set(value) {
      field = resources.getColor(value)
    }

  val binding = LayoutTextIndicatorItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun setText(text: String) {
    binding.text.text = text
  }

  fun setText(res: Int) {
    binding.text.setText(res)
  }

  /**
   * Left empty, so selection shows only through the onEnter and onLeave progress callbacks.
   */
  override fun onSelected(index: Int, totalCount: Int) {

  }

  override fun onDeselected(index: Int, totalCount: Int) {

  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    with(binding) {
      // Alpha follows leavePercent directly, so 0.25 gives 63; the root needs a background set
      // before paging or this dereference fails.
      root.background.alpha = (255 * leavePercent).toInt()
      text.setTextColor(
        blendColor(
          leavePercent, selectColor, normalColor
        )
      )
      // The selected state flips only at a full 1, so partial swipes leave it as it was.
      if (leavePercent >= 1) {
        root.isSelected = false
      }
      text.typeface =
        ResourcesCompat.getFont(content, R.font.gilmer_bold)
    }
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    val alpha = 1 - enterPercent * 1.5
    // Clamped so that an enterPercent above about 0.67 leaves the background fully transparent;
    // 0.2 gives 0.7, which is alpha 178.
    val c = if (alpha < 0) 0.0 else alpha

    with(binding) {
      root.background.alpha = (255 * c).toInt()
      text.setTextColor(
        blendColor(
          enterPercent, normalColor, selectColor
        )
      )
      if (enterPercent >= 1) {
        root.isSelected = true
      }
      text.typeface =
        ResourcesCompat.getFont(content, R.font.gilmer_medium)
    }
  }

  fun setTextColor(color: Int) {
    binding.text.setTextColor(resources.getColorStateList(color, null))
  }

  fun setTextSize(size: Float) {
    binding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
  }

  fun setBackground(@DrawableRes res: Int?) {
    res?.run {
      binding.root.setBackgroundResource(res)
    }
  }

  fun setMarginLeft(value: Int) {
    with(binding.root) {
      // The cast assumes the root has margin-capable layout params; reassigning them requests a
      // relayout.
      val layoutParams = this.layoutParams as MarginLayoutParams
      layoutParams.marginStart = value
      this.layoutParams = layoutParams
    }
  }

  fun setMarginRight(value: Int) {
    with(binding.root) {
      val layoutParams = this.layoutParams as MarginLayoutParams
      layoutParams.marginEnd = value
      this.layoutParams = layoutParams
    }
  }

  fun setMinWidth(value: Int) {
    with(binding.root) {
      this.minimumWidth = value
    }
  }

  companion object {
    /**
     * Per-channel linear blend with truncation: fraction 0 returns 'from', 1 returns 'to', and
     * 0.25 from red 0 to red 200 gives 50.
     */
    fun blendColor(fraction: Float, @ColorInt from: Int, @ColorInt to: Int): Int {
      val a = Color.alpha(from)
      val r = Color.red(from)
      val g = Color.green(from)
      val b = Color.blue(from)
      val ab = Color.alpha(to) - a
      val rb = Color.red(to) - r
      val gb = Color.green(to) - g
      val bb = Color.blue(to) - b
      return Color.argb(
        (a + fraction * ab).toInt(),
        (r + fraction * rb).toInt(),
        (g + fraction * gb).toInt(),
        (b + fraction * bb).toInt()
      )
    }
  }
}
