/*
 * Launches one collector per player flow in the receiver scope, so all six stop when that scope is
 * cancelled, and maps each emission onto selfView. The single-player pause, clear, progress and
 * loading flows drive play state, progress and track info. The multi-player controller flows reset
 * the playing state and play type, or toggle PLAY and PAUSE. The collectors run concurrently, so
 * the latest emission from any flow decides the state shown.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.utils.logDebug
import com.kunminx.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.attachFlows(selfView: MusicPlayControlViewNew) {
    // True always forces PAUSE; false shows PLAY only if PlayerController.isPlaying2() holds, otherwise the
    // state is left unchanged.
    launch { MusicPlayerManager.player.pauseFlow.collect { if (selfView.context is MainActivity) logDebug("PlayControlViewNew=======================PlayerManager_pauseResult====$it"); if (it) { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PAUSE) } else if (PlayerController.isPlaying2()) { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PLAY) } } }
    // Clearing sets STOP, then refreshes the view for the shared playType.
    launch { MusicPlayerManager.player.clearFlow.collect { if (selfView.context is MainActivity) logDebug("PlayControlViewNew=======================PlayerManager_stopMusicResult"); selfView.setPlayState(MusicPlayControlViewNew.PlayState.STOP); selfView.refreshPlayType(MusicPlayControlViewNew.playType) } }
    // A duration of zero or less is passed as 0, so -1 becomes 0. The position is passed
    // unchanged, and the info update always receives false.
    launch { MusicPlayerManager.player.progressFlow.collect { selfView.updateProgress(it.playerPosition, if (it.duration <= 0) 0 else it.duration); selfView.updateMusicInfo(it.nowTime, it.allTime, false) } }
    // When l turns false, the state falls back to PLAY or PAUSE depending on PlayerController.isPlaying2().
    launch { MusicPlayerManager.player.loadingFlow.collect { if (it) { selfView.setPlayState(MusicPlayControlViewNew.PlayState.LOADING) } else { if (PlayerController.isPlaying2()) { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PLAY) } else { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PAUSE) } } } }
    // Every emission, whatever its value, clears the playing state and refreshes the play type;
    // the value is only logged.
    launch { MultiplePlayersManager.controllerFlow.collect { if (selfView.context is MainActivity) logDebug("PlayControlViewNew=======================MultiplePlayersManager_stopFlow:${it}"); selfView.clearPlaying(); selfView.refreshPlayType(MusicPlayControlViewNew.playType); selfView.updatePlayTypeView(MusicPlayControlViewNew.playType) } }
    // Unlike the single-player pause flow, false here always means PLAY, with no further check.
    launch { MultiplePlayersManager.controllerStateFlow.collect { if (selfView.context is MainActivity) logDebug("PlayControlViewNew=======================MultiplePlayersManager_pauseLiveData:${it}"); if (it) { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PAUSE) } else { selfView.setPlayState(MusicPlayControlViewNew.PlayState.PLAY) } } }
}
