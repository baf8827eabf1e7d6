/*
 * Ad switches for each format. Every format has an on/off flag (default true), place names
 * (default empty) and a take-effect day count (default 0). The open format also has a new-user
 * flag.
 */
package com.health.sleeptracker.model

class AdShowSwitch(
    val open: Boolean = true, val openNewUser: Boolean = true, val openPlace: Array<String> = arrayOf(),val openTakeEffectDay:Int=0,
    val inter: Boolean = true, val interPlace: Array<String> = arrayOf(),val interTakeEffectDay:Int=0,
    val native: Boolean = true, val nativePlace: Array<String> = arrayOf(),val nativeTakeEffectDay:Int=0,
    val banner: Boolean = true, val bannerPlace: Array<String> = arrayOf(),val bannerTakeEffectDay:Int=0,
    val reward: Boolean = true, val rewardPlace: Array<String> = arrayOf(),val rewardTakeEffectDay:Int=0

)
