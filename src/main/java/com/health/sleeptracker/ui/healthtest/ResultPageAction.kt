/*
 * Action for the health test result screen, chosen by mode. 0 closes the screen, 1 reopens the
 * quiz for the same topic and then closes, and any other value hides the placeholder layout.
 */
package com.health.sleeptracker.ui.healthtest

import android.view.View

class ResultPageAction(
    private val activity: HealthTestResultActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // The cast throws if the activity's view model is not a HealthTestResultViewModel.
                HealthTestingActivity.open(
                    activity,
                    (activity.viewModel as HealthTestResultViewModel).quizTopicInfo
                )
                activity.finish()
            }

            else -> {
                activity.mViewBind.placeholderBinding.rootLayout.visibility = View.GONE
            }
        }
    }
}
