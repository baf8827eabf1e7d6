package com.health.sleeptracker.event

/**
 * 手动刷新系统时间下的时间数据
 */
class TimeRefreshEvent
