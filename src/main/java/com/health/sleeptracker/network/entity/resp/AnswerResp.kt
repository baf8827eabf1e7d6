/*
 * Network response body holding a single answer string and nothing else.
 */
package com.health.sleeptracker.network.entity.resp

class AnswerResp(
    val answer:String
)
