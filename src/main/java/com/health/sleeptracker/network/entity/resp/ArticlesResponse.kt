/*
 * Gson wrapper reading the list key into an ArrayList of Articles.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ArticlesResponse (
    @SerializedName("list")
    var list: ArrayList<Articles>
)
