/*
 * Describes a sound by url and name, and downloaded is the only field that can change.
 */
package com.health.sleeptracker.network.entity.resp

class SoundEntity(
    val url: String,
    val name: String,
    var downloaded: Boolean,
)
