package com.health.sleeptracker.player.multiple

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

/**
 * The MediaPlayers of the white-noise mix, one per sound, keyed by the sound's path or address.
 * Each loops its sound; MultiplePlayerController starts and pauses them together.
 */
object MultipleMediaPlayersHelper {

    /** Progress of the mix; every method is optional. */
    interface MultipleMediaPlayerHelperCallBack {
        fun onPrepared(key: String) {}
        fun onError(key: String, what: Int) {}
    }

    /** One sound of the mix and its player. */
    class PlayerItem(val key: String, val player: MediaPlayer) {
        @Volatile
        var prepared = false

        val mediaPlayer: MediaPlayer
            get() = player

        fun isPlaying(): Boolean = try {
            prepared && player.isPlaying
        } catch (e: IllegalStateException) {
            false
        }
    }

    /** In the order the sounds were added. */
    val players = LinkedHashMap<String, PlayerItem>()

    var progressCallback: MultipleMediaPlayerHelperCallBack? = null

    /** Told the key of each sound that starts playing. */
    var playListener: ((String) -> Unit)? = null

    /**
     * Adds a looping player for [pathOrUrl] unless there is one already; a local file is prepared
     * at once, an address in the background (it starts when ready unless the mix is paused).
     * [index] is the sound's position, used only for the log.
     */
    @Synchronized
    fun addPlayer(index: Int, pathOrUrl: String) {
        if (players.containsKey(pathOrUrl)) return
        val player = MediaPlayer()
        val item = PlayerItem(pathOrUrl, player)
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.isLooping = true
        player.setOnErrorListener { _, what, _ ->
            Log.w("MultiplePlayers", "sound $index failed ($what): $pathOrUrl")
            progressCallback?.onError(pathOrUrl, what)
            true
        }
        try {
            player.setDataSource(pathOrUrl)
            if (pathOrUrl.startsWith("http")) {
                player.setOnPreparedListener {
                    item.prepared = true
                    progressCallback?.onPrepared(pathOrUrl)
                    if (!MultiplePlayersManager.controller.paused) startItem(item)
                }
                player.prepareAsync()
            } else {
                player.prepare()
                item.prepared = true
                progressCallback?.onPrepared(pathOrUrl)
            }
            players[pathOrUrl] = item
        } catch (e: Exception) {
            Log.w("MultiplePlayers", "cannot play $pathOrUrl", e)
            player.release()
        }
    }

    fun startItem(item: PlayerItem) {
        if (!item.prepared || item.isPlaying()) return
        try {
            item.player.start()
            playListener?.invoke(item.key)
        } catch (e: IllegalStateException) {
            // released meanwhile
        }
    }

    /** Sets the volume (0..1) of the sound [key]. */
    fun setVolume(key: String, volume: Float) {
        players[key]?.let { runCatching { it.player.setVolume(volume, volume) } }
    }

    /** Plays the sound [key] again from its start. */
    @Synchronized
    fun resetPlayer(index: Int, key: String) {
        val item = players[key] ?: return
        try {
            item.player.seekTo(0)
            startItem(item)
        } catch (e: IllegalStateException) {
            Log.w("MultiplePlayers", "cannot restart sound $index", e)
        }
    }

    /** Stops and releases every player. */
    @Synchronized
    fun stopAll() {
        players.values.forEach {
            try {
                if (it.isPlaying()) it.player.stop()
            } catch (e: IllegalStateException) {
                // not started
            }
            it.player.release()
        }
        players.clear()
    }
}
