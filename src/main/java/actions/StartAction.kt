package actions

import app.action3.ActionDispatcher
import com.health.sleeptracker.dp.table.NoisePlayEntity
import kotlin.jvm.internal.Ref

/**
 * The end of a white-noise start's downloads (MultiplePlayersManager): ActionDispatcher [kind] 4
 * takes the mix's key ([mixId]), or the keys of the [pending] sounds, out of
 * MultiplePlayersManager.playedKeys, so they are no longer shown as downloading and can be tapped
 * again.
 */
class StartAction(
    private val mixId: Int?,
    private val pending: List<NoisePlayEntity>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val delList = Ref.ObjectRef<List<NoisePlayEntity>>()
        delList.element = pending
        ActionDispatcher(mixId, delList, kind).invoke()
    }
}
