/*
 * Builds a callable that starts a story's chapters. It saves the unlock time of the chapter at
 * index, applies the cached repeat mode, records the story id as MusicPlayerManager.currentId,
 * then plays a list built from category, the story name and playList, starting at that index. Both
 * kind branches run the same steps. Unlike MeditationPlayTask, it leaves currentCategory
 * unchanged.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.kunminx.player.PlayingInfoManager
import kotlin.jvm.internal.Ref

/**
 * index and story are mutable holders, read only when invoke runs.
 */
class StoryPlayTask(
    val chapters: List<ChapterEntity>,
    val index: Ref.IntRef,
    val story: Ref.ObjectRef<StoryEntity>,
    val category: MusicCategory?,
    val playList: ArrayList<MusicData>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                    // This index also sets the start position passed to play, so it must be within
                    // bounds for chapters.
                    chapters[index.element].saveUnlockTime()

                    // valueOf throws IllegalArgumentException when the cached mode matches no
                    // RepeatMode constant, and playback then never starts.
                    val mode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                    MusicPlayerManager.setRepeatMode(mode)
                    MusicPlayerManager.currentId = story.element?.id
                    MusicPlayerManager.play(
                        MusicPlayerManager.createPlayList(
                            category, story.element.name, playList
                        ), index.element
                    )
            }
            else -> {
                chapters[index.element].saveUnlockTime()

                val mode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                MusicPlayerManager.setRepeatMode(mode)
                MusicPlayerManager.currentId = story.element?.id
                MusicPlayerManager.play(
                    MusicPlayerManager.createPlayList(
                        category, story.element!!.name, playList
                    ), index.element
                )
            }
        }

    }
}
