/*
 * Holds a push type name together with a count and an interval.
 */
package com.health.sleeptracker.notify.model

class PushContinuous(
    //消息类型
    val pushType: String,
    //消息数量
    val count: Int,
    //间隔
    val interval: Int,
)
