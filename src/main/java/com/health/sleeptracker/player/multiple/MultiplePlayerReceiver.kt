/*
 * Turns media-button presses and the app's own play and pause broadcasts into calls on
 * MultiplePlayersManager and its controller, so that headset, notification and system noise events
 * all drive the same players.
 */
package com.health.sleeptracker.player.multiple

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent

class MultiplePlayerReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
       Log.d("Player","=PlayerReceiver= ${intent.action}")
        if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
            if (intent.extras == null) return
            val event = intent.extras!!.get(Intent.EXTRA_KEY_EVENT) as KeyEvent? ?: return
            // Only key-down is handled, so a press, which also delivers a key-up, acts once.
            if(event.action != KeyEvent.ACTION_DOWN)return
            when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY->{
                    MultiplePlayersManager.resetAll()
                }
                KeyEvent. KEYCODE_MEDIA_STOP->{
                    MultiplePlayersManager.clearPlayer()
                }
                KeyEvent.KEYCODE_HEADSETHOOK,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    // The state is captured before toggling because pause and playOrResume change
                    // what isAnyPlaying reports. It then picks the timer action: restart after
                    // starting, prepare after pausing.
                    val wasPlaying = MultiplePlayersManager.controller.isAnyPlaying()
                    if (MultiplePlayersManager.controller.isAnyPlaying()) MultiplePlayersManager.controller.pause()
                    else MultiplePlayersManager.controller.playOrResume()
                    if(wasPlaying.not()) MultiplePlayersManager.restartTimer()
                    else if(wasPlaying) MultiplePlayersManager.prepareTimer()
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE->{
                    MultiplePlayersManager.release()
                }
                else ->{}
            }
        }else{
            // Every broadcast that is not a media button must carry an action or this throws;
            // unknown actions are ignored.
            when(intent.action!!){
                "pure_noise.multiple.play"->{
                    if(MultiplePlayersManager.controller.isAnyPlaying()){
                        MultiplePlayersManager.release()
                    }else{
                        MultiplePlayersManager.resetAll()
                    }
                }

                "pure_noise.multiple.pause","android.media.AUDIO_BECOMING_NOISY"->{
                    if(MultiplePlayersManager.controller.isAnyPlaying())
                        MultiplePlayersManager.release()
                }
            }
        }
    }

}
