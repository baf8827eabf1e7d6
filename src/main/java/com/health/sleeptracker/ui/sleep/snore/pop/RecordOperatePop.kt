/*
 * Shows a fixed-width popup of record actions beside a tapped view. The constructor inflates the
 * menu and uses the two hide flags to hide the top and bottom rows with their dividers. It tints
 * the icon by the edit flag and gives each row an action index. showPopupByScreen then reuses
 * those same hide flags to estimate the popup's height and decide whether it opens below or above
 * the anchor.
 */
package com.health.sleeptracker.ui.sleep.snore.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.record.operate.RecordOperatePopListener

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutRecordOperatePopBinding
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ui.record.delegate.RecordAdapterActionListener
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DrawableUtils

class RecordOperatePop(
    val context: Context,
    isEdit: Boolean,
    val hideTop: Boolean,
    val hideBottom: Boolean,
    listener: RecordAdapterActionListener
) : PopupWindow(context) {
    init {
        val binding = LayoutRecordOperatePopBinding.inflate(LayoutInflater.from(context))
        // The top row and its divider are hidden together, so no separator is left over; the
        // bottom row pair below works the same way.
        binding.firstDivider.isVisible = !hideTop
        binding.fourthLayout.isVisible = !hideTop
        binding.secondDivider.isVisible = !hideBottom
        binding.thirdLayout.isVisible = !hideBottom
        // Edit mode tints the icon with the app theme colour; otherwise it gets the plain text
        // colour.
        if (isEdit) {
            DrawableUtils.tintImageView(
                ContextCompat.getColor(
                    binding.imageView.context,
                    R.color.app_theme
                ),
                binding.imageView
            )
        } else {
            DrawableUtils.tintImageView(
                ContextCompat.getColor(
                    binding.imageView.context,
                    R.color.text_333
                ),
                binding.imageView
            )
        }
        // Each visible row hands the listener, this popup and a fixed index to
        // RecordOperatePopListener. The indices follow this order rather than the binding names:
        // fourth 0, first 1, third 2, fifth 3, second 4.
        binding.fourthLayout.setDebouncedClickListener {
            RecordOperatePopListener(listener, this, 0).invoke(it)
        }
        binding.firstLayout.setDebouncedClickListener {
            RecordOperatePopListener(listener, this, 1).invoke(it)
        }
        binding.thirdLayout.setDebouncedClickListener {
            RecordOperatePopListener(listener, this, 2).invoke(it)
        }
        binding.fifthLayout.setDebouncedClickListener {
            RecordOperatePopListener(listener, this, 3).invoke(it)
        }
        binding.secondLayout.setDebouncedClickListener {
             RecordOperatePopListener(listener, this, 4).invoke(it)
        }

        contentView = binding.root
        // 设置PopupWindow的背景为透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置宽度和高度
        width = dpToPx(170).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 设置焦点和触摸行为
        isFocusable = true
        isOutsideTouchable = true
    }

    companion object {
        fun showPopupByScreen(attachView: View, popWindow: RecordOperatePop) {
            val paddingValue = attachView.paddingLeft
            // The estimated height counts five rows, minus one for each hidden flag, at 50 units
            // each plus 12. For example, with both flags set it is 12 + 3 × 50 = 162, and with
            // neither it is 262.
            val popHeight = dpToPx(
                12 + (5 + (if (popWindow.hideTop) -1 else 0) + (if (popWindow.hideBottom) -1 else 0)) * 50
            ).toInt()
            val xy = IntArray(2)
            attachView.getLocationOnScreen(xy)
            // Only the anchor's top on screen is used.
            val (_, y) = xy.toTypedArray()
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            // Anchors in the upper half of the screen open below, and the rest open above so the
            // popup is less likely to run off the bottom.
            if (y < screenHeight / 2) {
                //正常显示下方
                popWindow.showAsDropDown(
                    attachView,
                    -dpToPx(170).toInt() + paddingValue,
                    -paddingValue
                )
            } else {
                //上方显示
                popWindow.showAsDropDown(
                    attachView,
                    -dpToPx(170).toInt() + paddingValue,
                    -popHeight - attachView.height + paddingValue
                )
            }
        }
    }
}
