/*
 * Holds a scored quiz outcome parsed from JSON. The score arrives as a string while totalScore is
 * a float, and personality, feature and analysis are nullable for results that lack them.
 */
package com.health.sleeptracker.network.entity.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizResult(
    val score: String,
    @SerializedName("test_conclusion")
    val testConclusion: String,
    @SerializedName("test_desc")
    val testDesc: String,
    @SerializedName("total_score")
    val totalScore: Float,
    @SerializedName("img_url")
    val imgUrl: String,

    val personality: String?,	//人格类型
    val feature: String?,	//特征
    val analysis: List<Analysis>?		//分析

) : Parcelable {

}
