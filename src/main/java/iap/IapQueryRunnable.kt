package iap

import android.content.Context
import android.util.Log

/**
 * Completion step of the Facebook in-app-purchase auto logger copied into DispatchRunnable (kind
 * 12): runs once the subscription purchases of [version]'s billing client were queried. The app
 * does not log purchases to Facebook, so it only notes that the query finished.
 */
class IapQueryRunnable(
    private val version: Any?,
    private val context: Context,
    private val kind: Int
) : Runnable {
    override fun run() {
        Log.d("IapQueryRunnable", "iap query done ($version, kind $kind) for ${context.packageName}")
    }
}
