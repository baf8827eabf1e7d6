/*
 * Gson request body that sends one animal id under the JSON key "animal_id".
 */
package com.health.sleeptracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class AnimalReq(
    @SerializedName("animal_id") val animalId: Int
)
