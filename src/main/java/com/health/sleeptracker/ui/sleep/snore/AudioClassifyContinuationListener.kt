/*
 * Turns one classifier callback into the resumed value of a suspended coroutine, giving a label
 * and a 0f score, with "other" used when results are empty or an error arrives.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.record.snore.AudioClassifyListener
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.tensorflow.lite.support.label.Category

class AudioClassifyContinuationListener(private val continuation: Continuation<Pair<String, Float>>): AudioClassifyListener {
    override fun onClassified(results: List<Category>) {
        if (results.isNotEmpty()) {
            // Only the first category's label is taken and its score is dropped.
            val result = results.first().label
            continuation.resume(Pair(result, 0f))
        } else {
            continuation.resume(Pair("other", 0f))
        }
    }

    /**
     * The error text is discarded.
     */
    override fun onError(error: String) {
        continuation.resume(Pair("other", 0f))
    }
}
