package com.health.sleeptracker.business.plan.ui.question

import kotlinx.coroutines.delay

// Fades out the start layer two seconds after the screen opens.
internal suspend fun PlanQuestionActivity.fadeOutStartView() {
    delay(2000L)
    // The fade takes 500 ms, so the layer is hidden about 2.5 seconds after this call.
    binding.startBinding.root.animate().setDuration(500L).alpha(0f).setListener(PlanQuestionActivityInitDataAnimatorListener(this))
}
