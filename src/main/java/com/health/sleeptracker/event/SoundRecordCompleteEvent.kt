/*
 * Data class whose equality and hash depend only on sleepId.
 */
package com.health.sleeptracker.event

data class SoundRecordCompleteEvent(val sleepId: Long)
