/*
 * Data class whose type defaults to 0; the empty companion can take companion extensions.
 */
package com.health.sleeptracker.event

/**
 * 重新刷新天气数据
 */
data class LocationRefreshTypeEvent(val type: Int = 0) {
    companion object
}
