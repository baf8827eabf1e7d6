/*
 * Callback that fetchAndActivate calls once on the main thread, after fetch or timeout.
 */
package com.health.sleeptracker.track

interface OnCompleteListener
{
    fun onComplete()
}
