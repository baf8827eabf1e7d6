package com.health.sleeptracker.player.multiple

/**
 * Starts all registered media players that are not already playing.
 * Handles exceptions gracefully by ignoring them.
 */
fun startMediaPlayers() {
    MultipleMediaPlayersHelper.players.forEach {
        if(it.value.isPlaying().not()){
            // A failure on one player is swallowed, so the remaining players still get started.
            try {
                it.value.player.start()
            }catch (ex:Exception){

            }
        }
    }
}
