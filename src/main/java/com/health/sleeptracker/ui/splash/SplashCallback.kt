package com.health.sleeptracker.ui.splash

/**
 * What the splash posts on its root view while it waits for its ads: SplashShowAction sets it to
 * a SplashAdLoadChecker, and the progress listener posts it on each step.
 */
typealias SplashCallback = Runnable
