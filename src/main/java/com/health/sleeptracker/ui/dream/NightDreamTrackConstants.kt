package com.health.sleeptracker.ui.dream

/** Events of the dream cards. */
object NightDreamTrackConstants {
    enum class Action(val event: String) {
        /** The "all dreams" title of a dream card. */
        CLICK_ALL("DreamAnalysis_All_Click")
    }
}
