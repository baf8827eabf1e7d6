/*
 * Forwards a show event to the owner's show listener when one is set.
 */
package com.mitavio.sdk

internal class ShowCallbackNotifier(private val owner: BaseAdInstance) {
    fun report() {
        owner.showListener?.onAdShowed()
    }
}
