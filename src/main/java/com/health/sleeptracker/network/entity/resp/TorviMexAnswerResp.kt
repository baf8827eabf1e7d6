/*
 * Answer payload that carries the answer text, a context string and a timestamp.
 */
package com.health.sleeptracker.network.entity.resp

data class TorviMexAnswerResp(
    val answer: String,
    val context:String,
    val timestamp:Long,
)
