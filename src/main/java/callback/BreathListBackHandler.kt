package callback

import poly.ad.callback.SimpleAdShowCallBack

/**
 * Back from a breathing session after its interstitial: [next] (the screen's continue action)
 * runs once the ad closes or could not show. [kind] only tells the call sites apart.
 */
class BreathListBackHandler(private val next: () -> Any?, private val kind: Int) : SimpleAdShowCallBack(), () -> Unit {

    private var done = false

    override fun invoke() {
        if (done) return
        done = true
        next.invoke()
    }

    override fun onClose() {
        invoke()
    }

    override fun onResult(isOk: Boolean) {
        if (!isOk) invoke()
    }
}
