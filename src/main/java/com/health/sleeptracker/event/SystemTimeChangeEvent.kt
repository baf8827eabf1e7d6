package com.health.sleeptracker.event

/**
 * 敏感操作，系统时间变化
 */
class SystemTimeChangeEvent
