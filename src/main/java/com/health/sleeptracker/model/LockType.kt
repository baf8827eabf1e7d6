/*
 * SKIP has resId 0 and no background; VIP and AD have both.
 */
package com.health.sleeptracker.model

enum class LockType(val resId: Int, val background: Int?) {
    SKIP(0, null), VIP(2131299034, 2131297210), AD(2131298849, 2131296967),
}
