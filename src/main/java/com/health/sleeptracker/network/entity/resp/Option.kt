/*
 * Parcelable answer choice holding an index, optional text and a mutable selection flag.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Option(
    val idx: Int,
    val content: String? = null,
    var isSelect: Boolean = false
) : Parcelable
