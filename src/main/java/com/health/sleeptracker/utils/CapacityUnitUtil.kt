/*
 * Converts millilitre amounts into the drink unit stored in CacheControl.drinkCapacityUnit and
 * formats them for display. Only the exact value "ML" keeps millilitres; any other setting
 * converts to ounces at 0.0338 per ml, rounded to three decimals.
 */
package com.health.sleeptracker.utils

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.roundTo

/**
 * 水量单位转换
 * 毫升和盎司
 */
object CapacityUnitUtil {

    /**
     * 毫升数据转换为对应单位
     */
    fun toDisplayVolume(ml: Float) : Float{
        return if(CacheControl.drinkCapacityUnit == "ML") {
            //毫升
            ml
        } else {
            //盎司
            (ml * 0.0338f).roundTo(3)
        }
    }

    fun formatWithUnit(ml: Float) : String{
        val v = if(CacheControl.drinkCapacityUnit == "ML") {
            //毫升
            ml
        } else {
            //盎司
            (ml * 0.0338f).roundTo(3)
        }
        val result = v.formatVolume()
        return when(CacheControl.drinkCapacityUnit){
            "ML" -> {
                "$result" + "ml"
            }
            else -> {
                "$result" + "oz"
            }
        }
    }

    /** [value] printed like [formatVolume] (whole values without decimals). */
    @JvmName("formatVolumeOf")
    fun formatVolume(value: Float): String = value.formatVolume()

    fun Float.formatVolume() : String{
        // Whole values print without a decimal point, so 250.0 prints as "250". A fractional value
        // goes through roundTo(3) first.
        return if(this.toInt().toFloat() == this){
            this.toInt().toString()
        } else {
            this.roundTo(3).toString()
        }
    }

}
