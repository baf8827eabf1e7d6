package com.health.sleeptracker.event

/**
 * 测试题页面切换
 */
data class QuizPageSwitchEvent(val isNext: Boolean = true)
