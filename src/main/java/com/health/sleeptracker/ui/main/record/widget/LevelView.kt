/*
 * Draws a horizontal strip of equal-width coloured segments, one per colour in `items`, and places
 * a tinted marker icon and a label over the segment at `position`. `setData` hides the view and
 * waits for the first pre-draw so the width is known, then derives the segment width and attaches
 * `RvAdapter`, which sizes every cell from that shared `itemWidth`. A second pre-draw on the label
 * waits until its text is measured, then positions the icon and label and makes the view visible
 * again.
 */
package com.health.sleeptracker.ui.main.record.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutLevelViewBinding

/**
 * 范围
 */
class LevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Segment width in px, set in setData as view width divided by the colour count, e.g. 300 / 3
     * = 100; RvAdapter.convert reads it for every cell, so it must be set before the adapter is
     * attached.
     */
    private var itemWidth: Int = 0
    val binding: LayoutLevelViewBinding =
        LayoutLevelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * `items` must be non-empty, because of the division below, and `position` must be a valid
     * index into it, because of items[position].
     */
    fun setData(position: Int, levelText: String, items: ArrayList<Int>) {
        // Keeps the strip invisible until the nested pre-draw has placed the icon and label, so no
        // frame shows them at translation 0.
        alpha =0f
        // Deferred to pre-draw because `width` is 0 before measurement, which would make every
        // segment 0 wide.
        doOnPreDraw {
            itemWidth = width / items.size
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.group.isVisible = true
            binding.textView.text = levelText
            // Waits for the label to be measured with its new text, since `it.width` is used for
            // centring and clamping.
            binding.textView.doOnPreDraw {
                // Centres the icon on the chosen segment: with itemWidth 100, position 1 and an
                // icon 20 wide, 100 + 50 - 10 = 140; negated in RTL.
                binding.iconView.translationX =
                    ((itemWidth * position + itemWidth / 2) - (binding.iconView.width / 2)).toFloat()
                        .let { if (isRtl()) -it else it }

                // Centres the label on the segment, then clamps it to [0, recyclerWidth -
                // labelWidth]: a label 120 wide over segment 0 gives 50 - 60 = -10, clamped to 0.
                binding.textView.translationX = (
                        (itemWidth * position + itemWidth / 2)
                            .toFloat()
                            .minus(it.width / 2)
                            .coerceAtLeast(0f)
                            .coerceAtMost((binding.recyclerView.width - it.width).toFloat()))
                    .let { if (isRtl()) -it else it }

                // The image behind the label moves with it, using the already clamped value.
                binding.imageView.translationX = binding.textView.translationX
                alpha = 1f

            }
            (binding.imageView.background.mutate() as GradientDrawable).setColor(items[position])
            // mutate() gives this view its own drawable state, so tinting it does not recolour
            // other users of the same resource.
            val mutate =
                binding.iconView.drawable.mutate()
            DrawableCompat.setTint(mutate, items[position])
            binding.iconView.setImageDrawable(mutate)
            // Attached only after itemWidth is set above, so the cells bound by convert get the
            // computed width.
            RvAdapter().run {
                binding.recyclerView.adapter = this
                setList(items)
            }
        }
    }

    /**
     * Each cell gets the segment width; the first and last cells get rounded-end shapes, swapped
     * in RTL, and the cells between get a flat colour.
     */
    private inner class RvAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_pressure_level, null) {

        override fun convert(holder: BaseViewHolder, item: Int) {
            // Width is forced per cell because the item layout's own width is ignored in favour of
            // the shared itemWidth.
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams
            // With a single item, 0 also equals itemCount - 1, and the first matching branch wins,
            // so that cell gets only the start shape.
            when (getItemPosition(item)) {
                0 -> {
                    // layout direction 1 is right-to-left
                    val drawable =
                        ContextCompat.getDrawable(
                            CTX.appContext,
                            when (AppHelpers.layoutDirection(CTX.Companion) == 1) {
                                true -> R.drawable.bg_pressure_level_end
                                else -> R.drawable.bg_pressure_level_start
                            }
                        )?.mutate() as GradientDrawable
                    // Colours the mutated copy, so the drawable resource's shared state stays
                    // untouched.
                    drawable.setColor(item)
                    (holder.itemView as AppCompatImageView).background = drawable

                }

                // Last cell: it gets the shape opposite to the first cell's, giving the strip
                // rounded ends on both sides.
                itemCount - 1 -> {
                    val drawable =
                        ContextCompat.getDrawable(
                            CTX.appContext,
                            when (AppHelpers.layoutDirection(CTX.Companion) == 1) {
                                true -> R.drawable.bg_pressure_level_start
                                else -> R.drawable.bg_pressure_level_end
                            }
                        )?.mutate() as GradientDrawable
                    drawable.setColor(item)
                    (holder.itemView as AppCompatImageView).background = drawable

                }

                else -> {
                    (holder.itemView as AppCompatImageView).setBackgroundColor(item)
                }
            }
        }
    }
}
