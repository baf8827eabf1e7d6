/*
 * Routes each ValueAnimator frame to behaviour picked by the integer kind fixed at construction,
 * casting target to whatever that kind expects. Kinds 0 and 1 pass the target and animator to
 * LibraryInternals.call by class name, with method name "a". Kinds 2 and 3 drive on-screen
 * progress for a plan question screen and a splash screen. Any other kind forwards the frame to
 * target as another update listener.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import app.callback.LibraryInternals
import com.health.sleeptracker.business.plan.ui.PlanSolutionActivity
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity
import com.health.sleeptracker.databinding.LayoutPlanQuestionEndBinding
import com.health.sleeptracker.ui.splash.SplashBaseActivity

/**
 * 按 kind 将动画更新分发给对应的目标。
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * A target of the wrong type for its kind throws ClassCastException on the first frame, not at
     * construction.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 ->
                // MaterialMainContainerBackHelper's corner animation (not in this Material version)
                LibraryInternals.call(
                    "com.google.android.material.motion.MaterialMainContainerBackHelper", "a", null,
                    target, animator
                )
            1 -> LibraryInternals.call("com.google.android.material.navigation.DrawerLayoutUtils", "a", null, target as DrawerLayout, animator)
            2 -> {
                // animatedValue must be an Int, so the animator driving kinds 2 and 3 has to be an
                // integer animator such as one from ofInt.
                val progress = animator.animatedValue as Int
                val act = target as PlanQuestionActivity
                val vb: LayoutPlanQuestionEndBinding = act.endBinding
                vb.circleProgress.setProgress(progress, false)
                vb.boldText.text = "$progress%"
                // Only an exact value of 100 opens PlanSolutionActivity and finishes the current
                // activity, so the animator's end value must be 100. Earlier frames only update
                // the ring and the percent label.
                if (progress == 100) {
                    PlanSolutionActivity.start(act)
                    act.finish()
                }
            }
            3 -> {
                val progress = animator.animatedValue as Int
                // At progress 100 this gives 100 / 100.0 * 100 = 100.0, truncated to 100, so
                // onWaitTick gets 100 and startMain runs on that frame.
                val ratio = (progress / 100.0 * 100).toInt()
                val act = target as SplashBaseActivity
                act.onWaitTick(ratio)
                if (ratio >= 100) act.startMain()
            }
            else -> {
                (target as ValueAnimator.AnimatorUpdateListener).onAnimationUpdate(animator)
                return
            }
        }
    }
}
