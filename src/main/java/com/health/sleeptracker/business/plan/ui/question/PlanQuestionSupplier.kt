/*
 * Supplies a value for the question activity, chosen by kind. For kind 0 it returns the Source
 * entry whose ordinal equals the key_source extra, reading 0 when the extra is absent and falling
 * back to CardView when no entry matches. For any other kind it inflates the end stub, which a
 * ViewStub allows only once.
 */
package com.health.sleeptracker.business.plan.ui.question

import android.graphics.Paint
import com.health.sleeptracker.databinding.LayoutPlanQuestionEndBinding

// kind 0: launch source read from the intent; otherwise: inflates the end layout
class PlanQuestionSupplier(
    private val activity: PlanQuestionActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> PlanQuestionActivity.Source.entries
                .firstOrNull {
                    it.ordinal == activity.intent.getIntExtra(
                        "key_source",
                        0
                    )
                }
                ?: PlanQuestionActivity.Source.CardView

        else -> LayoutPlanQuestionEndBinding.bind(activity.mViewBind.stubView.inflate())
            .apply { circleProgress.setCap(Paint.Cap.ROUND) }
    }

}
