package com.health.sleeptracker.lifecycle

/**
 * @Desc        :  是否在前台 监听
 */
data class Foreground(var isForeground: Boolean = false)
