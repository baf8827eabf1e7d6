/*
 * Shape of the report sent by PermissionReportHelper, which fills every field with 0 or 1; the
 * SerializedName keys match the type names the view model stores.
 */
package com.health.sleeptracker.ui.permission

import com.google.gson.annotations.SerializedName

data class PermissionReport(
    @SerializedName("NoticeAllow") private val noticeAllow: Int,
    @SerializedName("Health") private val health: Int,
    @SerializedName("Clock") private val clock: Int,
    @SerializedName("RecordAudio") private val recording: Int,
    @SerializedName("FullScreen") private val fullScreen: Int,
    @SerializedName("IgnoreBattery") private val ignoreBattery: Int,
    @SerializedName("CameraAllow") private val cameraAllow: Int,
)
