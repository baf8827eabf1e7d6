package actions

import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.utils.logDebugWithTag

/**
 * Clean-up of a white-noise start whose downloads were cancelled (MultiplePlayersManager): the
 * sounds of [pending] are marked as not downloaded again, so the next start downloads them.
 * [mixId] is the mix being started, if any. [kind] only tells the call sites apart.
 */
class StartAction(
    private val mixId: Int?,
    private val pending: List<NoisePlayEntity>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        pending.forEach { it.downloadStatus = -1 }
        logDebugWithTag("start of mix $mixId cancelled, ${pending.size} downloads reset", "MultiplePlayersManager")
    }
}
