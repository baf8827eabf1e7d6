/*
 * Wraps one QuizResult as a response body that can be put in a Parcel.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizResultResp(
    val result: QuizResult,
) : Parcelable {

}
