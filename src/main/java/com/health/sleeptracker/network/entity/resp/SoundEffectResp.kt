/*
 * Wraps MusicData items read from the JSON key list, which may be null.
 */
package com.health.sleeptracker.network.entity.resp

data class SoundEffectResp(
    val list: MutableList<MusicData>?,
)
