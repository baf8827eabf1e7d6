/*
 * Source-retention annotation that groups the integer codes for sound categories and can mark Int
 * parameters and types that take them. It leaves nothing at runtime; the codes are plain
 * constants.
 */
package com.health.sleeptracker.dp.table

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class UploadSoundType {
    companion object {
        const val SNORE = 1//打呼噜
        const val SOMNILOQUY = 2//梦话
        const val MOLAR = 3//磨牙
        const val OTHER = 4
        const val COUGH = 5
        const val FART = 6
        const val FOOTSTEPS = 7
        const val ANIMAL = 8
        const val NOISE = 9
        const val APP_VOICE = 10//app测试声音
    }

}
