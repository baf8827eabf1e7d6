/*
 * Performs linear ARGB color interpolation: alpha, red, green and blue each move from color1
 * toward color2 by the given ratio.
 */
package com.health.sleeptracker.utils

object ToolbarUtils {

    // 计算颜色之间的渐变
    fun blendColor(ratio: Float, color1: Int, color2: Int): Int {
        // ushr keeps alpha in 0..255 for colors with the top bit set, where shr would give a
        // negative value.
        val a1 = color1 ushr 24
        val r1 = (color1 shr 16) and 0xff
        val g1 = (color1 shr 8) and 0xff
        val b1 = color1 and 0xff
        val a2 = color2 ushr 24
        val r2 = (color2 shr 16) and 0xff
        val g2 = (color2 shr 8) and 0xff
        val b2 = color2 and 0xff
        // Example: ratio 0.5 from 0xFF000000 to 0xFFFFFFFF gives alpha 255 and 127 for each color
        // channel, which is 0xFF7F7F7F.
        return (a1 + ((a2 - a1) * ratio).toInt()) shl 24 or
                ((r1 + ((r2 - r1) * ratio).toInt()) shl 16) or
                ((g1 + ((g2 - g1) * ratio).toInt()) shl 8) or
                (b1 + (ratio * (b2 - b1)).toInt())
    }
}
