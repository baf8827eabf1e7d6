package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * One step of a CachedAdWorker round, chosen by [kind]: 0 starts the preload of the hybrid
 * (Meta bidding) units as the round's preloadJob; 2 loads the secondary unit [arg] in the
 * background and keeps its job among the round's event listeners.
 */
class StrategyAction(
    private val worker: CachedAdWorker<*>,
    private val arg: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val units = ArrayList(worker.hybridAds)
                worker.preloadJob = CoroutineScope(Dispatchers.IO).async {
                    for (unit in units) worker.loadAd(unit, -1.0)
                }
            }

            else -> {
                val unit = arg as? OMAdInfoInner ?: return
                worker.eventListeners.add(CoroutineScope(Dispatchers.IO).async { worker.loadAd(unit, -1.0) })
            }
        }
    }
}
