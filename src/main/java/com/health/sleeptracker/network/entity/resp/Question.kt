/*
 * Parcelable question with an id, optional text and its answer options.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Question(
    val id: Int,
    val content: String? = null,
    val list: List<Option>
) : Parcelable
