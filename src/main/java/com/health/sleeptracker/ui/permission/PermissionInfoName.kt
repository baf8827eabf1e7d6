/*
 * Lists the seven allowed row names. As a source-retained StringDef on parameters, it only lets
 * lint flag other strings passed where PermissionInfo's name is annotated, and it adds no runtime
 * check.
 */
package com.health.sleeptracker.ui.permission

import androidx.annotation.StringDef

@StringDef(
    PermissionInfoName.Health,
    PermissionInfoName.RecordAudio,
    PermissionInfoName.Clock,
    PermissionInfoName.NoticeAllow,
    PermissionInfoName.FullScreen,
    PermissionInfoName.CameraAllow,
    PermissionInfoName.IgnoreBattery
)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionInfoName {
    companion object {
        const val Health = "Health"

        const val RecordAudio = "RecordAudio"

        const val Clock = "Clock"

        const val NoticeAllow = "NoticeAllow"

        const val FullScreen = "FullScreen"

        const val CameraAllow = "CameraAllow"

        const val IgnoreBattery = "IgnoreBattery"
    }
}
