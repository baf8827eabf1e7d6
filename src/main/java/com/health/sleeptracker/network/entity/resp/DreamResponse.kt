/*
 * Wraps the list array of Dream entries in a reply.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DreamResponse(@SerializedName("list") var list: ArrayList<Dream>)
