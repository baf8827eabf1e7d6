/*
 * Glide target that puts a loaded drawable as the question activity's root background; clearing
 * does nothing, so the background is not reset.
 */
package com.health.sleeptracker.business.plan.ui.question

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PlanQuestionActivityInitViewTarget(
    private val activity: PlanQuestionActivity
) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        activity.binding.rootView.background = resource
    }
}
