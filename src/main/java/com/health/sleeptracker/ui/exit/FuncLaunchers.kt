package com.health.sleeptracker.ui.exit

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine entries for the Java helpers of the feature pages (SetDataUiLauncher,
 * FuncResultHandler), which cannot start suspend work themselves.
 */

/** Draws the chosen item of an aids page on the main thread: 0 noise mix, 1 story, else meditation. */
internal fun launchFuncAidsUi(fragment: FuncAidsFragment, kind: Int): Job =
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        when (kind) {
            0 -> NoiseImageUiTask(fragment).run()
            1 -> StoryImageUiTask(fragment).run()
            else -> MeditationImageUiTask(fragment).run()
        }
    }

/** Queues the sounds of [mixed] and starts playing them, tied to the page's lifecycle. */
internal fun launchWhiteNoiseQueue(fragment: FuncAidsFragment, delayed: Boolean, mixed: NoiseMixed): Job =
    fragment.lifecycleScope.launch {
        WhiteNoiseQueueTask(delayed, mixed).run()
    }
