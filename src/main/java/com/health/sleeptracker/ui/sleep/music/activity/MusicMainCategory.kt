package com.health.sleeptracker.ui.sleep.music.activity

import com.health.sleeptracker.R

/**
 * The tabs of the music pages, in the order they are shown. [tabName] is the tab title's string
 * resource; [titleRes] is the same resource.
 */
enum class MusicMainCategory(val tabName: Int) {
    MY_MUSIC(R.string.music_my_music),
    WHITE_NOISE(R.string.white_noise),
    AIDS_MUSIC(R.string.soothing_music),
    MEDITATION(R.string.meditation),
    STORY(R.string.content_story),
    DREAM(R.string.articles_dream),
    ;

    val titleRes: Int
        get() = tabName
}
