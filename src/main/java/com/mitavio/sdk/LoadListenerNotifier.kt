package com.mitavio.sdk

/** Load-completion wrapper. Forwards `onAdLoaded` to the registered load listener, if any. */
internal class LoadListenerNotifier(private val target: AbstractAdLoader<*>) {
    fun run() {
        target.listener?.onAdLoaded()
    }
}
