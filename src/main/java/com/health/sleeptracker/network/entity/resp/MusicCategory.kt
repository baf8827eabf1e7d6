/*
 * Music categories pair a server category id with a string resource for the title.
 */
package com.health.sleeptracker.network.entity.resp

import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.R

enum class MusicCategory(val id: Int, val strId: Int) {
    SOOTHING(2, R.string.soothing_music),
    ASMR(3, R.string.ambient_sounds),
    NOISE(1, R.string.white_noise),
    /**
     * STORY and MEDITATION share one title string, so both show the same text.
     */
    CLASSICAL(4, R.string.content_introduce),
    STORY(14, R.string.content_story),
    MEDITATION(15, R.string.content_story)
    ;

    /**
     * Finds the constant whose id matches this one and returns its declared position, not its id.
     * Example: NOISE returns 2, although its id is 1.
     */
    fun findIndex(): Int {
        return values().indexOf(values().find { it.id == id })
    }

    /**
     * The JVM name avoids a clash with the getter for title. Resolution uses the application
     * context's current locale.
     */
    @JvmName("titleText")
    fun getTitle(): String {
        return Utils.getApp().resources.getString(strId)
    }

    /** The category's name in the app's language. */
    val title: String get() = getTitle()

}
