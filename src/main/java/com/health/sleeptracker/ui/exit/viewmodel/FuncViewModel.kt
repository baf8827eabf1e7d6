package com.health.sleeptracker.ui.exit.viewmodel

import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.ui.base.BaseViewModel

/**
 * Shared by the feature dialog (FuncDialog) and its pages, scoped to the activity: each page
 * picks its random item once (a track, a noise mix, a story, a meditation, a dream, a quiz, an
 * article, a breathing exercise) so that coming back to a page shows the same one. [clear] drops
 * the picks when the dialog closes.
 */
class FuncViewModel : BaseViewModel() {

    @JvmField
    var music: MusicData? = null

    @JvmField
    var mixedNoise: NoiseMixed? = null

    /** Same pick as [mixedNoise]. */
    var noise: NoiseMixed?
        get() = mixedNoise
        set(value) {
            mixedNoise = value
        }

    @JvmField
    var story: StoryEntity? = null

    @JvmField
    var meditation: MeditationEntity? = null

    @JvmField
    var dream: Dream? = null

    @JvmField
    var quizModule: QuizModuleList? = null

    @JvmField
    var sleepArticle: SleepArticles? = null

    @JvmField
    var breatherType: BreathRepository.BreatherType? = null

    /** Same pick as [music]. */
    var musicData: MusicData?
        get() = music
        set(value) {
            music = value
        }

    /** Same pick as [story]. */
    var storyEntity: StoryEntity?
        get() = story
        set(value) {
            story = value
        }

    /** Same pick as [meditation]. */
    var meditationEntity: MeditationEntity?
        get() = meditation
        set(value) {
            meditation = value
        }

    /** Same pick as [sleepArticle]. */
    var sleepArticles: SleepArticles?
        get() = sleepArticle
        set(value) {
            sleepArticle = value
        }

    /** Same pick as [quizModule]. */
    var quizModuleList: QuizModuleList?
        get() = quizModule
        set(value) {
            quizModule = value
        }

    fun clear() {
        music = null
        mixedNoise = null
        story = null
        meditation = null
        dream = null
        quizModule = null
        sleepArticle = null
        breatherType = null
    }
}
