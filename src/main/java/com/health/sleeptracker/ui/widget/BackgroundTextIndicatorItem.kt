/*
 * Renders one tab title for a MagicIndicator navigator, made of a text and an indicator view over
 * a root background, and animates it as the pager moves. The paging callbacks fade the root
 * background, blend the text color between normalColor and selectColor through blendColor, switch
 * the font, and set the selected state once the fraction reaches 1. onSelected and onDeselected
 * swap the indicator drawable. setText sizes or insets the indicator after the text is measured,
 * using horizontalPadding as it stands at that moment.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutTextIndicatorItem2Binding
import com.health.sleeptracker.ext.getDrawable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class BackgroundTextIndicatorItem(var content: Context, private val useMargins: Boolean) :
  ConstraintLayout(content), IPagerTitleView {

  /**
   * The setter takes a color resource id and stores the resolved color, so the getter returns a
   * color int; WHITE is kept only if it is never assigned, and normalColor follows the same rule.
   */
  var selectColor: Int = Color.WHITE
    set(value) {
      field = resources.getColor(value)
    }
  var normalColor: Int = Color.BLACK
    set(value) {
      field = resources.getColor(value)
    }

  val binding = LayoutTextIndicatorItem2Binding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Drawable resource ids that onSelected and onDeselected apply to the indicator; null leaves the
   * indicator's background unchanged.
   */
  var selectBackground: Int? = null
  var deselectBackground: Int? = null
  /**
   * When true, the indicator's selected state follows the root's at the end of each enter or
   * leave.
   */
  var setVgSelect: Boolean = false
  fun setText(text: String) {
    with(binding) {
      this
        .text
        .text = text
      // Layout work waits for the pre-draw pass so that text.width and text.height are measured.
      // Without margins, the indicator matches the text height and spans the text plus
      // horizontalPadding on each side, so 80 px of text with 12 px padding gives 104 px. With
      // margins, it keeps its own size and is inset by horizontalPadding. Reassigning layoutParams
      // requests the relayout.
      this.text.doOnPreDraw {
        (indicator.layoutParams as ConstraintLayout.LayoutParams).let {
          if (!useMargins) {
            it.height = binding.text.height
            it.width = horizontalPadding.times(2) + binding.text.width
          } else {
            it.marginStart = horizontalPadding
            it.marginEnd = horizontalPadding
          }

          indicator.layoutParams = it
        }
      }
    }
  }

  /**
   * Read only inside the pre-draw callback, so it must be set before the first draw after setText
   * to affect the indicator.
   */
  var horizontalPadding: Int = 0

  fun setTextHorizontalPadding(horizontalPadding: Int) {
    binding.text.setPadding(horizontalPadding, 0, horizontalPadding, 0)
  }

  fun setText(res: Int) {
    with(binding) {
      text.setText(res)
      text.doOnPreDraw {
        (indicator.layoutParams as ConstraintLayout.LayoutParams).let {
          if (!useMargins) {
            it.height = binding.text.height
            it.width = horizontalPadding.times(2) + binding.text.width
          } else {
            it.marginStart = horizontalPadding
            it.marginEnd = horizontalPadding
          }

          indicator.layoutParams = it
        }
      }
    }
  }

  override fun onSelected(index: Int, totalCount: Int) {
    selectBackground?.let {
      binding
        .indicator
        .background = androidx.core.content.ContextCompat.getDrawable(context, it)
    }
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    deselectBackground?.let {
      binding
        .indicator
        .background = androidx.core.content.ContextCompat.getDrawable(context, it)
    }
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    with(binding) {
      // Background alpha rises with leavePercent, so 0.5 gives 127; the root must already have a
      // background or this dereference fails.
      root.background.alpha = (255 * leavePercent).toInt()
      text.setTextColor(
        blendColor(
          leavePercent, selectColor, normalColor
        )
      )
      if (leavePercent >= 1) {
        root.isSelected = false
        if (setVgSelect) {
          indicator.isSelected = false
        }
      }
      text.typeface =
        ResourcesCompat.getFont(content, R.font.gilmer_bold)
    }
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    // The background fades 1.5 times faster than enterPercent and is clamped at 0: 0.4 gives 0.4
    // (alpha 102), and anything above about 0.67 gives 0.
    val alpha = 1 - enterPercent * 1.5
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
        if (setVgSelect) {
          indicator.isSelected = true
        }
      }
      text.typeface =
        ResourcesCompat.getFont(content, R.font.gilmer_medium)
    }
  }

  override fun setMinWidth(value: Int) {
    with(binding.root) {
      this.minimumWidth = value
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

  companion object {
    /**
     * Interpolates each ARGB channel linearly from 'from' toward 'to' and truncates the result.
     * Fraction 0.5 from opaque black to opaque white gives red 0 + 0.5 × 255 = 127.5, stored as
     * 127.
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
