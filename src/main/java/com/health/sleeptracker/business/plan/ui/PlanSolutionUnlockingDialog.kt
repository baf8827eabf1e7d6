/*
 * Bottom-sheet dialog that shows which of three plan options the user's recent sleep has unlocked.
 * On setup it logs a show event, fills the static texts, and starts two IO coroutines. One keeps
 * the first subscription product from PayUtil in productGoods. The other counts qualifying sleep
 * days since the plan start and, back on the main thread, passes each of the three option slots to
 * updateOptionState. Both dismiss and cancel invoke onDismissCallback, and dismiss also clears the
 * PayUtil cache.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.databinding.DialogPlanSolutionUnlockingBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.ZoneId

class PlanSolutionUnlockingDialog(
    val onUnlockedCallback: (() -> Unit)? = null,
    val onShowCallback: (() -> Unit)? = null,
    val onDismissCallback: (() -> Unit)? = null
) : BaseBottomDialogFragment() {

    /**
     * Assigned in createContentView, so it must not be read before the content view is created.
     */
    lateinit var mViewBind: DialogPlanSolutionUnlockingBinding

    /**
     * Stays null until the goods refresh calls back, and stays null if no goods have the
     * subscription product type.
     */
    var productGoods: ProductGoods? = null

    /**
     * Clears the PayUtil cache and notifies the owner before the fragment itself is removed.
     */
    override fun dismiss() {
        PayUtil.clearCache()
        onDismissCallback?.invoke()
        super.dismiss()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogPlanSolutionUnlockingBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shouldExpand = true

        EventReport.reportEventToAll("SleepPlan_Unlocking_Popups_Show")

        val binding = mViewBind
        val resources = resources
        // The number of qualifying days needed, shown in the note; it matches the three option
        // slots updated below.
        val choiceCount = 3
        val note = resources.getString(
            R.string.plan_solution_upcount_note,
            choiceCount.toString()
        )
        binding.noteText.text = note

        binding.label4.text = resources.getString(R.string.plan_solution_unlock_day, "1")
        binding.label5.text = resources.getString(R.string.plan_solution_unlock_day, "2")
        binding.label6.text = resources.getString(R.string.plan_solution_unlock_day, "3")

        // Tapping the container closes the dialog.
        binding.container.setDebouncedClickListener {
            dismiss()
        }

        // Empty listeners on the title, image and subtitle take their taps, so those taps do not
        // reach the container and close the dialog.
        binding.titleText.setDebouncedClickListener {
            //do nothing
        }

        binding.imageOne.setDebouncedClickListener {
            //do nothing
        }

        binding.subtitleText.setDebouncedClickListener {
            //do nothing
        }

        // Only the first subscription-type product is kept; a null or unmatched list leaves
        // productGoods null.
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.refreshGoods {
                productGoods = it?.firstOrNull { goods ->
                    goods.productType == PayUtil.PRODUCT_TYPE_SUBS
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Counts distinct days with enough sleep: each record the DAO returns for the plan
            // start is kept only if it lasts at least 6 hours, then records are grouped by the
            // local date of their end time, and only the longest one per date is kept. Example:
            // two 7-hour records that both end on the same date give one entry, so the count is 1.
            val entities = SQLDatabase.getInstance().sleepDao()
                .querySleepDataByEndTime(PlanRepository.planStartTime)
                .filter {
                    val duration = it.endTime - it.startTime
                    //Duration 需要至少 6 小时
                    duration >= 21_600_000L
                }
                .groupBy {
                    // The system time zone decides the date, so a record that ends just after
                    // local midnight counts toward the new day.
                    val current = Instant.ofEpochMilli(it.endTime)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    current
                }.mapValues {
                    it.value.maxByOrNull { sleepEntity ->
                        sleepEntity.endTime - sleepEntity.startTime
                    }
                }.values.toList()

            // View updates have to run on the main thread.
            withContext(Dispatchers.Main) {
                // Clamped to 0..3, so five qualifying days still take the all-unlocked branch.
                // Options unlock in order: label1 first, then label2, then label3.
                val count = entities.size.coerceIn(0, 3)
                when (count) {
                    0 -> {
                        updateOptionState(binding.imageTwo, binding.label1, false)
                        updateOptionState(binding.imageThree, binding.label2, false)
                        updateOptionState(binding.imageFour, binding.label3, false)
                    }

                    1 -> {
                        updateOptionState(binding.imageTwo, binding.label1, true)
                        updateOptionState(binding.imageThree, binding.label2, false)
                        updateOptionState(binding.imageFour, binding.label3, false)
                    }

                    2 -> {
                        updateOptionState(binding.imageTwo, binding.label1, true)
                        updateOptionState(binding.imageThree, binding.label2, true)
                        updateOptionState(binding.imageFour, binding.label3, false)
                    }

                    else -> {
                        updateOptionState(binding.imageTwo, binding.label1, true)
                        updateOptionState(binding.imageThree, binding.label2, true)
                        updateOptionState(binding.imageFour, binding.label3, true)
                    }
                }
            }
        }
    }

    /**
     * A cancel notifies the owner here; this method does not clear the PayUtil cache.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Shows one option as locked (white background, lock icon tinted with the main color) or
     * unlocked (yellow gradient, star icon tinted yellow), and sets its label to match. The tint
     * is applied only while the fragment has a context.
     */
    fun updateOptionState(
        imageView: AppCompatImageView,
        childLabel: TextView,
        unlock: Boolean
    ) {
        if (!unlock) {
            imageView.setBackgroundResource(R.drawable.image_bg_white_8a5)
            imageView.setImageResource(R.drawable.ic_lock_opened)
            context?.let {
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.ColorMain))
                )
            }
            childLabel.text = resources.getString(R.string.plan_solution_option_locked)
        } else {
            imageView.setBackgroundResource(R.drawable.image_bg_gradiant_yellow)
            imageView.setImageResource(R.drawable.ic_star)
            context?.let {
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.ColorYellow))
                )
            }
            childLabel.text = resources.getString(R.string.plan_solution_option_unlock)
        }
    }
}
