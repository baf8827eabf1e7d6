/*
 * Parcelable wrapper for a nullable list of questions.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class QuestionList(
    val list: List<Question>?
) : Parcelable
