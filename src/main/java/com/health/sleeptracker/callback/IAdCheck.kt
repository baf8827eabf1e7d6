/*
 * Callback contract for per-index ad availability and a check-finished notification.
 */
package com.health.sleeptracker.callback

interface IAdCheck {
    fun isAdAvailable(index: Int): Boolean
    fun onAdCheckFinished()
}
