/*
 * Groups Answer entries under a "module_id" key and a plain "list" array.
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnswerList(@SerializedName("module_id") val moduleId:Int,val list:List<Answer>)
