package com.mitavio.sdk

/** Coroutine stub; running it always fails. */
internal open class PlaceholderCoroutine protected constructor() {
    /**
     * Every call throws NullPointerException, so callers must never run this.
     */
    fun run() {
        throw NullPointerException()
    }
}
