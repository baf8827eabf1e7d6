package com.health.sleeptracker.ui.splash

/**
 * The splash's side of its open-screen ad show: [showCallback] handles the ad's events (leave to
 * the main screen when no ad shows, when it closes), and the two entry points cover the cases where
 * no show is attempted at all.
 */
class ShowSplashAdCallbackHolder(
    val activity: SplashBaseActivity,
    val task: SplashDispatchTask,
    val placement: String
) {
    val showCallback = SplashAdShowCallback(activity, task, placement)

    /** An ad was shown and is over (true), or none may be shown (false); both go on to main. */
    fun onShowResult(shown: Boolean) {
        if (shown) showCallback.onResult(true) else showCallback.onShowStart()
    }

    /** Neither an app-open nor an interstitial ad is cached: go on to main at once. */
    fun onAdUnavailable() {
        showCallback.onShowStart()
    }
}
