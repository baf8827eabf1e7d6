package com.health.sleeptracker.player

import android.content.Context
import android.content.ServiceConnection
import android.media.AudioManager
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import com.kunminx.player.PlayerController
import com.kunminx.player.PlayingInfoManager
import java.io.File
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * The single music player of the app (music, stories, meditations): builds albums from
 * [MusicData] lists, plays them through [playerController], and remembers which entity (music,
 * story or meditation) the playing album belongs to. White noise has its own player
 * ([MultiplePlayersManager]).
 *
 * Several screens call the same member by different names; those names are listed beside the
 * member they stand for.
 */
object MusicPlayerManager {

    enum class MusicStatus { Playing, Pause, Stop }

    /** What is playing, as the "my music" records store it: the category by its enum name. */
    data class PlayMusicEntity(
        val id: Int?,
        val musicCategory: String?,
        val meditationCategory: MeditationRepository.MeditationCategory?,
    )

    @JvmField
    val playerController = PlayerController<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>()

    // Other names callers use for playerController.
    @JvmField
    val controller = playerController
    @JvmField
    val player = playerController
    @JvmField
    val musicPlayer = playerController
    @JvmField
    val playState = playerController

    @JvmStatic
    fun getPlayerController() = playerController

    /** Category id (MusicCategory.id) of the music last played; null before anything played. */
    var musicCategoryId: Int? = null

    /** Lets callers reach this object as MusicPlayerManager.instance. */
    @JvmField
    val instance: MusicPlayerManager = this

    /** Emits true when playback (re)starts and false when it pauses. */
    val isPlayingFlow: kotlinx.coroutines.flow.Flow<Boolean>
        get() = kotlinx.coroutines.flow.flow { playerController.pauseFlow.collect { paused -> emit(!paused) } }

    /** Emits when music playback stops (the player is cleared). */
    val stopMusicFlow: kotlinx.coroutines.flow.Flow<*>
        get() = playerController.clearFlow

    /** The connection binding MusicPlayerService while the app is in the foreground. */
    @JvmStatic
    var serviceConnection: ServiceConnection? = null

    /** The sleep timer that stops playback (see [handleTimerChange]). */
    @JvmStatic
    var timer: Timer? = null

    /** Which player the night screen last started its sound with (SleepMonitorActivity.PlayType). */
    @JvmStatic
    var playType: Enum<*>? = null

    /** Id of the entity (music track, story or meditation) whose album is playing, set before playing. */
    @JvmStatic
    var currentId: Int? = null

    // Other names callers use for currentId.
    var currentMusicId: Int?
        get() = currentId
        set(value) { currentId = value }
    var playingId: Int?
        get() = currentId
        set(value) { currentId = value }
    var playingMusicId: Int?
        get() = currentId
        set(value) { currentId = value }
    var playingCollectId: Int?
        get() = currentId
        set(value) { currentId = value }
    var currentStoryId: Int?
        get() = currentId
        set(value) { currentId = value }
    var playingStoryId: Int?
        get() = currentId
        set(value) { currentId = value }
    var meditationId: Int?
        get() = currentId
        set(value) { currentId = value }
    var seriesId: Int?
        get() = currentId
        set(value) { currentId = value }
    var curRankMusicId: Int?
        get() = currentId
        set(value) { currentId = value }

    /** The meditation category of the playing meditation, set before playing one. */
    @JvmStatic
    var currentCategory: MeditationRepository.MeditationCategory? = null

    // Other names callers use for currentCategory.
    var meditationCategory: MeditationRepository.MeditationCategory?
        get() = currentCategory
        set(value) { currentCategory = value }
    var playingMeditationCategory: MeditationRepository.MeditationCategory?
        get() = currentCategory
        set(value) { currentCategory = value }
    var sCategory: MeditationRepository.MeditationCategory?
        get() = currentCategory
        set(value) { currentCategory = value }

    /** The repeat mode of the player; setting it also stores it as the cached play mode. */
    var repeatMode: PlayingInfoManager.RepeatMode
        @JvmName("readRepeatMode") get() = playerController.infoManager.repeatMode
        @JvmName("assignRepeatMode") set(value) = setRepeatMode(value)

    /** Another name callers use for repeatMode, as a repeat mode or its name. */
    var curMusicModel: Any?
        get() = repeatMode
        set(value) {
            when (value) {
                is PlayingInfoManager.RepeatMode -> setRepeatMode(value)
                is String -> runCatching { PlayingInfoManager.RepeatMode.valueOf(value) }.getOrNull()?.let { setRepeatMode(it) }
            }
        }

    @JvmStatic
    fun setRepeatMode(mode: PlayingInfoManager.RepeatMode) {
        playerController.setRepeatMode(mode)
        CacheControl.musicPlayMode = mode.name
    }

    @JvmStatic
    fun setPlayMode(mode: PlayingInfoManager.RepeatMode) = setRepeatMode(mode)

    /**
     * Builds the album for a list of tracks of [category]. Each track plays from its downloaded
     * file when there is one, else from its address; the track's entity (MusicData.item: the
     * music, chapter or meditation bar) travels as the track's extra.
     */
    @JvmStatic
    fun createAlbum(category: MusicCategory?, categoryTitle: String?, list: List<*>): MusicAlbumItem {
        val album = MusicAlbumItem()
        album.albumId = category?.id?.toString()
        album.title = categoryTitle
        album.summary = category?.name
        album.musics = list.filterIsInstance<MusicData>().mapIndexed { index, data ->
            val local = File(data.saveFullPath)
            val source = if (data.isDownloaded && local.exists()) local.absolutePath else data.url
            MusicAlbumItem.Music(
                data.id.toString(), data.iconUrl, source, data.name, null,
                index, category?.id ?: 0, data.item,
            )
        }.toMutableList()
        return album
    }

    // Other names callers use for createAlbum.
    @JvmStatic
    fun createPlayList(category: MusicCategory?, categoryTitle: String?, list: List<*>) = createAlbum(category, categoryTitle, list)
    @JvmStatic
    fun createPlaylist(category: MusicCategory?, categoryTitle: String?, list: List<*>) = createAlbum(category, categoryTitle, list)
    @JvmStatic
    fun buildAlbum(category: MusicCategory?, categoryTitle: String?, list: List<*>) = createAlbum(category, categoryTitle, list)
    @JvmStatic
    fun buildPlayList(category: MusicCategory?, categoryTitle: String?, list: List<*>) = createAlbum(category, categoryTitle, list)
    @JvmStatic
    fun transform(category: MusicCategory?, categoryTitle: String?, list: List<*>) = createAlbum(category, categoryTitle, list)

    /** Plays [album] from track [index] (the first track when index is out of range). */
    @JvmStatic
    fun playAlbum(album: MusicAlbumItem, index: Int) {
        ensureReady()
        val start = if (index in album.musics.indices) index else 0
        musicCategoryId = album.albumId?.toIntOrNull() ?: musicCategoryId
        playerController.loadAlbum(album, start)
        playerController.playAt(start, false)
    }

    // Other names callers use for playAlbum.
    @JvmStatic
    fun play(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun playList(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun playAt(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun playAudio(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun playMusic(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun loadAlbum(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun setPlayList(album: MusicAlbumItem, index: Int) = playAlbum(album, index)
    @JvmStatic
    fun addCurrentPlaylistAndPlay(album: MusicAlbumItem, index: Int) = playAlbum(album, index)

    /** Resumes a paused track, or starts the current one when nothing plays. */
    @JvmStatic
    fun play() {
        ensureReady()
        when {
            playerController.isPlaying() -> Unit
            playerController.paused -> playerController.resume()
            else -> playerController.playAt(-1, false)
        }
    }

    @JvmStatic
    fun pause() {
        if (playerController.isPlaying()) playerController.pause2()
    }

    @JvmStatic
    fun togglePlay() {
        if (playerController.isPlaying()) pause() else play()
    }

    /** Stops playback and clears it; the player service then stops. */
    @JvmStatic
    fun stop() {
        ensureReady()
        timer?.cancel()
        timer = null
        playerController.stop2()
    }

    @JvmStatic
    fun playNext() {
        ensureReady()
        playerController.playNext(false)
    }

    @JvmStatic
    fun playPrevious() {
        ensureReady()
        playerController.playPrevious()
    }

    // Other names callers use for play, pause and stop.
    @JvmStatic
    fun resume() = play()
    @JvmStatic
    fun resumeMusic() = play()
    @JvmStatic
    fun playMusic() = play()
    @JvmStatic
    fun pauseMusic() = pause()
    @JvmStatic
    fun stopPlayback() = stop()
    @JvmStatic
    fun close() = stop()

    @JvmStatic
    fun isPlaying(): Boolean = playerController.isPlaying()

    @JvmStatic
    fun isPaused(): Boolean = playerController.paused

    /** Whether the white-noise player is playing. */
    @JvmStatic
    val isAnyPlaying: Boolean
        get() = MultiplePlayersManager.getPlayingCount() > 0

    @JvmStatic
    fun getCurrentMusic(): MusicAlbumItem.Music? = playerController.infoManager.currentMusic
        ?: playerController.infoManager.currentPlayingMusic

    // Other names callers use for getCurrentMusic.
    @JvmStatic
    fun currentMusic() = getCurrentMusic()
    @JvmStatic
    fun currentItem() = getCurrentMusic()
    @JvmStatic
    fun getCurrentItem() = getCurrentMusic()
    @JvmStatic
    fun currentMusicItem() = getCurrentMusic()
    @JvmStatic
    fun getCurrentMusicItem() = getCurrentMusic()
    @JvmStatic
    fun getmCurrentIOMusicItem() = getCurrentMusic()
    @get:JvmName("currentMusicValue")
    val currentMusic: MusicAlbumItem.Music?
        get() = getCurrentMusic()
    @get:JvmName("currentItemValue")
    val currentItem: MusicAlbumItem.Music?
        get() = getCurrentMusic()

    @JvmStatic
    fun getCurrentAlbum(): MusicAlbumItem? = playerController.infoManager.musicAlbum

    // Other names callers use for getCurrentAlbum.
    @JvmStatic
    fun getAlbum() = getCurrentAlbum()
    @JvmStatic
    fun getCurrentAlbumItem() = getCurrentAlbum()
    @JvmStatic
    fun getPlayingMusicItem() = getCurrentAlbum()

    /** The tracks of the playing album; empty when none was loaded. */
    @JvmStatic
    fun getPlaylist(): List<MusicAlbumItem.Music> = playerController.infoManager.playingList

    // Other names callers use for getPlaylist.
    @JvmStatic
    fun playlist() = getPlaylist()
    @JvmStatic
    fun getPlayList() = getPlaylist()

    /** The tracks of the loaded album, or null when no album was ever loaded. */
    @JvmStatic
    fun currentPlaylist(): List<MusicAlbumItem.Music>? = getCurrentAlbum()?.let { getPlaylist() }

    /** The category of the playing album, from its id. */
    @JvmStatic
    fun getCurrentCategory(): MusicCategory? =
        getCurrentAlbum()?.albumId?.let { id -> MusicCategory.values().find { it.id.toString() == id } }

    /**
     * Id of what is playing: in a music album each track is its own entity (next and previous change
     * it); a story or meditation album keeps the entity it was started with ([currentId]).
     */
    @JvmStatic
    fun getCurrentPlayId(): Int? {
        val category = getCurrentCategory()
        if (category != null && category != MusicCategory.STORY && category != MusicCategory.MEDITATION) {
            getCurrentMusic()?.musicId?.toIntOrNull()?.let { return it }
        }
        return currentId
    }

    @JvmStatic
    fun getCurrentPlayMeditationCategory(): MeditationRepository.MeditationCategory? = currentCategory

    /** What is playing, or null when no album is loaded. */
    @JvmStatic
    fun getCurrentPlayMusicEntity(): PlayMusicEntity? {
        if (getCurrentAlbum() == null) return null
        return PlayMusicEntity(getCurrentPlayId(), getCurrentCategory()?.name, currentCategory)
    }

    /**
     * Playing or Pause when what plays ([getCurrentPlayId]: the track, or the story or meditation
     * it belongs to) is [musicId] of the album of [categoryId] and the player is playing or paused;
     * Stop otherwise.
     */
    @JvmStatic
    fun getMusicStatus(categoryId: Int, musicId: Int): MusicStatus {
        val album = getCurrentAlbum() ?: return MusicStatus.Stop
        getCurrentMusic() ?: return MusicStatus.Stop
        if (playerController.stopped || album.albumId != categoryId.toString() || getCurrentPlayId() != musicId) {
            return MusicStatus.Stop
        }
        return when {
            playerController.isPlaying() -> MusicStatus.Playing
            playerController.paused -> MusicStatus.Pause
            else -> MusicStatus.Stop
        }
    }

    @JvmStatic
    fun syncMusicStatus(categoryId: Int, musicId: Int) = getMusicStatus(categoryId, musicId)

    /** The player's state for logs: Playing, Pause or Stop. */
    @JvmStatic
    fun playerStatus(): MusicStatus = when {
        playerController.isPlaying() -> MusicStatus.Playing
        playerController.paused -> MusicStatus.Pause
        else -> MusicStatus.Stop
    }

    /** Tracks that are locked (VIP or ad) do not start; see DefaultLockCallback. */
    @JvmStatic
    fun setDefaultLockCallback() {
        playerController.lockCallback = DefaultLockCallback()
    }

    /**
     * The player's play-mode control (its icon shows the mode, MusicPlayerActivity.refreshRepeatMode):
     * moves on to the next mode, list loop, repeat one, shuffle; the icon follows playModeFlow.
     */
    @JvmStatic
    fun openStyleDialog() {
        setRepeatMode(when (PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)) {
            PlayingInfoManager.RepeatMode.LIST_CYCLE -> PlayingInfoManager.RepeatMode.SINGLE_CYCLE
            PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> PlayingInfoManager.RepeatMode.RANDOM
            else -> PlayingInfoManager.RepeatMode.LIST_CYCLE
        })
    }

    /**
     * Applies the sleep timer stored in CacheControl.musicTimerType: any running timer is
     * cancelled; for a timed choice the start time is stored and MusicTimerTask checks once a
     * minute whether playback must stop.
     */
    @JvmStatic
    fun handleTimerChange() {
        timer?.cancel()
        timer = null
        val type = runCatching { MusicTimerType.valueOf(CacheControl.musicTimerType) }.getOrDefault(MusicTimerType.CANCEL)
        if (type == MusicTimerType.CANCEL) return
        CacheControl.musicStartTime = System.currentTimeMillis()
        timer = Timer().also {
            val minute = TimeUnit.MINUTES.toMillis(1)
            it.schedule(MusicTimerTask(type), minute, minute)
        }
    }

    /** Gives the controller its audio manager and service notifier the first time it is used. */
    private fun ensureReady() {
        if (playerController.audioManager != null) return
        val app = Utils.getApp()
        playerController.audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        playerController.stateListener = CallbackRouter(app, app, 0)
        if (playerController.lockCallback == null) setDefaultLockCallback()
    }
}
