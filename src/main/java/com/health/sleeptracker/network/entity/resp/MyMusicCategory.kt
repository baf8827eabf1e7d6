/*
 * Sections of the user's own music, each with an id and label resource.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.R

enum class MyMusicCategory(val id:Int, val strId:Int) {
    MY_COLLECT(0, R.string.my_collection),
    PLAY_HISTORY(1, R.string.play_history),
}
