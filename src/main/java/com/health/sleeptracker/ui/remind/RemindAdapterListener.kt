package com.health.sleeptracker.ui.remind

/**
 * The reminder rows' listener (switch toggle and time click) under the name the merged
 * dispatcher ui/main/home/HomeSetupAction (kind 13) uses; same class as [RemindClickListener].
 */
typealias RemindAdapterListener = RemindClickListener
