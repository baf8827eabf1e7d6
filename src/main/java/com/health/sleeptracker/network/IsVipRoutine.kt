/*
 * Runs the user-power check, passing true only on the first call, while vipChecked is still false,
 * and false on later calls.
 */
package com.health.sleeptracker.network

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.isVipRoutine() {
    if (!UserControl.vipChecked) {
        UserControl.vipChecked = true
        UserControl.checkUserPower(true)
    } else {
        UserControl.checkUserPower(false)
    }
}
