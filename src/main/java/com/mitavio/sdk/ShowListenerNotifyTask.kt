package com.mitavio.sdk

/**
 * Forwards a revenue amount and the host's public info to its show listener, if one is set.
 */
internal class ShowListenerNotifyTask( private val host: BaseAdInstance,private val price: Double) {
    fun execute() {
        host.showListener?.onAdRevenueReceived(price, host.publicInfo)
    }
}
