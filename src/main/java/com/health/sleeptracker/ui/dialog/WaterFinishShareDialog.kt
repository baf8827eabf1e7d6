/*
 * Water-goal sheet showing the amount just recorded, the stored capacity and the cup count from
 * CacheControl, with the icon and two text rows wired to the share and common actions.
 * onFinishCallback runs when the sheet closes by either of the two paths below.
 */
package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogWaterFinishShareBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.main.drinkwater.WaterActionHandler
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.ui.basers.setDebouncedClickListener

/**
 * amount is only displayed. onFinishCallback runs from dismiss(), and when the sheet is cancelled
 * (Back, a tap outside, a swipe down), which does not go through dismiss().
 */
class WaterFinishShareDialog(val amount: Float = 0f, val onFinishCallback: WaterActionHandler? = null) :
    BaseBottomDialogFragment() {

    private var viewBinding: DialogWaterFinishShareBinding? = null

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), so the callback follows the dismissal request.
        onFinishCallback?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onFinishCallback?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        viewBinding = DialogWaterFinishShareBinding.inflate(inflater)
        return viewBinding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewBinding?.let { binding ->
            val cupNum = CacheControl.waterCup
            val capacity = CacheControl.waterCapacity
            // amount is the value passed to the constructor, while the next line shows
            // CacheControl.waterCapacity; both go through formatWithUnit.
            binding.textView.text = CapacityUnitUtil.formatWithUnit(amount)
            binding.firstText.text = CapacityUnitUtil.formatWithUnit(capacity)
            binding.secondText.text = "$cupNum${getText(R.string.water_drink_cup)}"

            // Codes 0 and 1 tell WaterFinishShareAction which control was tapped;
            // CommonDialogAction gets mode 2 here, where the walk sheet passes 1.
            binding.iconImage.setDebouncedClickListener(WaterFinishShareAction(this, 0))

            binding.thirdText.setDebouncedClickListener(WaterFinishShareAction(this, 1))

            binding.fourthText.setDebouncedClickListener(
                CommonDialogAction(this, binding, 2)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy; the let in setupViews skips all work when the binding is null.
        viewBinding = null
    }
}
