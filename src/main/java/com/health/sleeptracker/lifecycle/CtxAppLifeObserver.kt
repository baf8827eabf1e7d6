/*
 * Empty observer object; registering it reacts to no events.
 */
package com.health.sleeptracker.lifecycle

import androidx.lifecycle.LifecycleObserver

object CtxAppLifeObserver : LifecycleObserver {
}
