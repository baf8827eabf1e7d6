/*
 * Declares a source-retained string annotation whose companion constants name the places a music
 * page can be opened from. MusicPageLocation.fromType carries one of these values, and
 * MusicMainActivity reports it as the "from" parameter of tracking events.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import androidx.annotation.StringDef

@StringDef(
    MusicFromType.Media,
    MusicFromType.Home,
    MusicFromType.MusicPush,
    MusicFromType.NormalPush,
    MusicFromType.MediaPush,
    MusicFromType.DesktopIcon,
    MusicFromType.SleepMonitoring,
    MusicFromType.Aids,
    MusicFromType.Health,
    MusicFromType.FUNC,
    MusicFromType.Unknow,
)
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [])
annotation class MusicFromType {
    companion object {
        /**
         * Default fromType when a MusicPageLocation is built without a source.
         */
        const val Unknow = "Unknow"

        const val Health = "Health"

        const val Home = "Home"

        const val Media = "Media"

        const val Aids = "Aids"

        const val DesktopIcon = "DesktopIcon"

        const val SleepMonitoring = "SleepMonitoring"

        /**
         * The constant name and its string differ, and the string "Func" is what reaches event
         * reports.
         */
        const val FUNC = "Func"

        const val MediaPush = "MediaPush"

        const val MusicPush = "MusicPush"

        const val NormalPush =
            "NormalPush"
    }
}
