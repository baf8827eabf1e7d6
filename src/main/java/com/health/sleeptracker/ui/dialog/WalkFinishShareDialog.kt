/*
 * Step-goal sheet. checkToShow shows it at most once per calendar day, only when today's step
 * count is above the daily target, and otherwise runs the follow-up function at once; when the
 * sheet is shown, that function runs from onDismiss instead. setupViews fills in the step count, a
 * calorie figure and a distance figure and wires the image and two text rows to the share and
 * common actions.
 */
package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogWalkFinishShareBinding
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.walk.util.WalkUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

/**
 * onDismissCallback runs after super.onDismiss(), so the follow-up starts once the dialog is going
 * away.
 */
class WalkFinishShareDialog(val onDismissCallback: (() -> Unit)? = null) :
    BaseBottomDialogFragment() {

    private var viewBinding: DialogWalkFinishShareBinding? = null

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        /**
         * 检查运动目标，是否要弹出提示
         * @param function 结束功能
         * */
        fun checkToShow(manager: FragmentManager, function: (() -> Unit)? = null) {
            // Time the sheet was last shown, used for the once-a-day check.
            val exerciseDate =
                MMKVUtils.getLong("WalkFinishShareDialogTime", false)
            // The comparison is strict, so reaching exactly the target (8000 of 8000 steps, say)
            // does not show the sheet.
            if (StepCountControl.control.stepCount > CacheControl.dailyTargetSteps) {
                // 今天还未弹出过才弹出
                val isSameDay = DateUtils.isSameDay(System.currentTimeMillis(), exerciseDate)
                if (!isSameDay) {
                    // Stored before show(), so a second call later the same day goes straight to
                    // function.
                    MMKVUtils.putLong(
                        System.currentTimeMillis(),
                        "WalkFinishShareDialogTime",
                        false
                    )
                    // function becomes the dismiss callback, so the caller's next step waits until
                    // the sheet closes.
                    WalkFinishShareDialog({
                        function?.invoke()
                    }).show(
                        manager, "WalkFinishShareDialog"
                    )
                } else {
                    function?.invoke()
                }
            } else {
                function?.invoke()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        viewBinding = DialogWalkFinishShareBinding.inflate(inflater)
        return viewBinding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewBinding?.let { binding ->
            EventReport.reportEventToAll("Sum_StepGoalAchieveDialoge_Show")
            val stepCountControl = StepCountControl.control
            val stepCount = stepCountControl.stepCount
            binding.boldText.text = stepCount.toString()
            // Holds the step count as a Float rather than a distance; calcDistanceKm converts it,
            // and is called again below for the distance text.
            val distance = stepCount.toFloat()
            val weight = CacheControl.userWeight
            // 消耗热量
            val dis = WalkUtil.calcDistanceKm(distance) * weight * 1.036f
            val value = roundTo(dis, 2).toString()
            binding.firstText.text = value
            val calcDistanceKm = WalkUtil.calcDistanceKm(distance)
            binding.secondText.text = calcDistanceKm.toString()

            // Codes 0 and 1 tell WalkFinishShareAction which control was tapped; the fourth row
            // goes to CommonDialogAction with mode 1.
            binding.imageView.setDebouncedClickListener(WalkFinishShareAction(this, 0))

            binding.thirdText.setDebouncedClickListener(WalkFinishShareAction(this, 1))

            binding.fourthText.setDebouncedClickListener(
                CommonDialogAction(this, binding, 1)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding when the fragment is destroyed; the let in setupViews turns a null
        // binding into a no-op.
        viewBinding = null
    }
}
