/*
 * Defines the message payload stored in the table. Each nested subclass fixes its own msgType in
 * the base constructor. MessageDeserializer reads that number back from JSON to pick the subclass.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class MessageContent(
    @MessageType val msgType: Int,
    /**
     * 需要扩展的时候，在ext里面加字段
     */
    val ext: String? = null,
) : Parcelable {
    @Parcelize
    data class TextMessage(val content: String) : MessageContent(MessageType.TEXT), Parcelable

    @Parcelize
    data class AiTextMessage(
        var content: String? = null,
        val replayContent: String,
        val replayId: Int,
        var contentShowAll: Boolean = true
    ) :
        MessageContent(MessageType.AI_TEXT), Parcelable

    /**
     * evaluateResult holds one of the three companion constants. Because it is a var, a stored
     * message can be switched between like, dislike and not operated in place.
     */
    @Parcelize
    data class EvaluateMessage(
        /**
         * 1:like 2:dislike 0未操作
         */
        var evaluateResult: Int,
    ) :
        MessageContent(MessageType.EVALUATE), Parcelable {
        companion object {
            const val EVALUATE_RESULT_NOT_OPERATED = 0
            const val EVALUATE_RESULT_LIKE = 1
            const val EVALUATE_RESULT_DISLIKE = 2
        }
    }

    /**
     * Carries no data of its own. Only its msgType of EVALUATE_RESULT sets it apart from the base
     * class.
     */
    @Parcelize
    class EvaluateResultMessage() :
        MessageContent(MessageType.EVALUATE_RESULT), Parcelable
}
