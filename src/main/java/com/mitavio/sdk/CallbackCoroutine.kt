package com.mitavio.sdk

/** Reads the loader's listener without using the value. */
internal class CallbackCoroutine(val loader: AbstractAdLoader<*>) {
    /**
     * No callback fires, so callers waiting for a notification get none.
     */
    fun run() {
        val listener = loader.listener

    }
}
