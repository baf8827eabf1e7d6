/*
 * Passes the shown ad's price and public info to its show listener.
 */
package com.mitavio.sdk

class ShowResultCoroutine(
    private val ad: BaseAdInstance,
    private val showParams: EcpmInfo
) {

    fun run() {
        ad.showListener?.onAdRevenueReceived(showParams.price, ad.publicInfo)
    }
}
