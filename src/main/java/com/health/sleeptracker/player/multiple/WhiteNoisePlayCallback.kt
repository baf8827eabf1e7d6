package com.health.sleeptracker.player.multiple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.health.sleeptracker.dp.table.NoisePlayEntity
import kotlin.jvm.internal.Ref

class WhiteNoisePlayCallback(
    private val onStart: () -> Any?,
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

/**
 * Plays the noises described by [resultRef] after [delayMillis]: its element is
 * ((names, volumes), ids), [noiseList] the matching addresses. [status] 0 means the noises are
 * ready; anything else (or no result) is only reported to [onResult]. The noise at
 * [selectedIndex] is the one shown as current; [shouldLoop] / [repeatEnabled] make the mix repeat.
 */
private suspend fun playWhiteNoisesJob(
    status: Int,
    onResult: (Int) -> Unit,
    selectedIndex: Int?,
    resultRef: Ref.ObjectRef<Pair<Pair<List<String>, List<Float>>, List<Long>>?>,
    shouldLoop: Boolean,
    noiseList: ArrayList<String>,
    delayMillis: Long,
    repeatEnabled: Boolean,
    onStart: () -> Any?,
) {
    if (delayMillis > 0) delay(delayMillis)
    val result = resultRef.element
    if (status != 0 || result == null) {
        onResult(status)
        return
    }
    val (namesAndVolumes, ids) = result
    val entities = ids.mapIndexed { i, id ->
        NoisePlayEntity(
            id = id.toInt(),
            url = noiseList.getOrElse(i) { "" },
            name = namesAndVolumes.first.getOrNull(i),
            volume = namesAndVolumes.second.getOrElse(i) { NoisePlayEntity.DEFAULT_VOLUME },
            nameMap = null
        )
    }
    MultiplePlayersManager.playWhiteNoises(
        ArrayList(entities),
        isReset = true,
        isRepeat = shouldLoop || repeatEnabled,
        currentId = selectedIndex?.let { ids.getOrNull(it)?.toInt() },
        listener = onResult
    )
}
