package com.health.sleeptracker.ui.bmi

import androidx.lifecycle.Observer

/**
 * Hands each new value of a LiveData to [onChange]. [state] tells the observed states apart
 * (0 = the last record, 1 = a save result) for the reader; it does not change the behaviour.
 */
class SimpleStateChangeObserver(val state: Int, private val onChange: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChange(value)
    }
}
