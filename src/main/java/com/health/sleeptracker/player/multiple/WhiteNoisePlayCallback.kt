package com.health.sleeptracker.player.multiple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class WhiteNoisePlayCallback(
    private val onStart: PlayActions.ActionDispatcher,
    private val scope: CoroutineScope,
    private val onResult: (Int) -> Unit,
    private val selectedIndex: Int?,
    private val resultRef: Ref.ObjectRef<Pair<Pair<List<String>, List<Float>>, List<Long>>?>,
    private val shouldLoop: Boolean,
    private val noiseList: ArrayList<String>,
    private val delayMillis: Long,
    private val repeatEnabled: Boolean,
) : (Int, List<Int>) -> Unit {
    /**
     * onStart runs synchronously on the calling thread. Playback then runs in a new coroutine on
     * the main dispatcher, so invoke returns before it finishes.
     */
    override fun invoke(status: Int, ids: List<Int>) {
        onStart()
        scope.launch(Dispatchers.Main) {
            playWhiteNoisesJob(
                status, onResult, selectedIndex, resultRef,
                shouldLoop, noiseList, delayMillis, repeatEnabled, onStart
            )
        }
    }
}
