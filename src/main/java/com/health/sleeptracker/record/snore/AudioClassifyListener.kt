/*
 * Receives classifyAudio's outcome: the chosen head's categories, or an error message.
 */
package com.health.sleeptracker.record.snore

import org.tensorflow.lite.support.label.Category

interface AudioClassifyListener {
    fun onClassified(result: List<Category>)
    fun onError(error: String)
}
