/*
 * One entry of AnswerList, which Gson writes with the keys "id" and "idx".
 */
package com.health.sleeptracker.network.entity.req

data class Answer(val id:Int,val idx:Int)
