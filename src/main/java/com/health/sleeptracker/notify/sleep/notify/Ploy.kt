/*
 * Ploy holds one push's configuration. It sets the allowed time window, the same-type and
 * cross-type gaps in minutes, the screen state the push needs, the first-day rule and the VIP
 * override. toString renders these for logs.
 */
package com.health.sleeptracker.notify.sleep.notify

import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType

data class Ploy(
    val pushId: Int,
    val timeRangeStart: String,
    val timeRangeEnd: String,
    val type: PushType,
    val sameTypeInterval: Int,
    val crossTypeInterval: Int,
    val actInterval: Int = 0,
    val headsUp: Int = 0,
    val reserved: Int = 0,
    val extra: Int = 0,
    val source: PushSource,
    val firstDayRule: Int = 1, // 0 首日不推送 1 首日就推送
    val ignoreVip: Boolean = false // true 时 VIP 用户也推送
) {

    override fun toString(): String {
        // The interval fields are printed as minutes, and headsUp is shown as true only when it
        // equals 1.
        return "[${type?.name}]->\nID:$pushId,时间范围：$timeRangeStart~$timeRangeEnd,同类间隔：${sameTypeInterval}分钟，跨类间隔：${crossTypeInterval}分钟，是否悬挂：${headsUp==1},屏幕状态：${source?.name}"
    }
}
