/*
 * Sleep tip with a title and description; @Parcelize makes it Parcelable so it can go into a
 * Bundle or Intent.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Analysis(
    val tip:String,
    @SerializedName("tip_title")
    val tipTitle:String,
    @SerializedName("tip_desc")
    val tipDesc:String,
):Parcelable
