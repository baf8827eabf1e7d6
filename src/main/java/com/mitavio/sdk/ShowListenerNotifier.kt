package com.mitavio.sdk

/** Forwards the event to the registered [BaseAdInstance.showListener];
 *  dropped if no listener is set. */
internal class ShowListenerNotifier(private val target: BaseAdInstance) {
    fun run() {
        target.showListener?.onAdClicked(target.publicInfo)
    }
}
