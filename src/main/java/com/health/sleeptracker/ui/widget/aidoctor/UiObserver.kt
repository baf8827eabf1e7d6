package com.health.sleeptracker.ui.widget.aidoctor

import androidx.lifecycle.MutableLiveData

/**
 * Events of the AI chat input panel that its screen observes.
 */
class UiObserver {
    /** The "rate the answers" button was tapped. */
    val scoreClick = MutableLiveData<Any?>()

    /** Text the user sent. */
    val sendText = MutableLiveData<String>()
}
