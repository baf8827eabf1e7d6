package com.health.sleeptracker.data

import android.graphics.Color
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import kotlin.math.roundToInt

/**
 * Blood-sugar units, measuring states and classification. Values are stored in mmol/L and shown
 * in the unit the user chose (CacheControl.bloodGlucoseUnitId: 1 = mg/dL, 2 = mmol/L).
 */
object BloodGlucoseData {
    /** mg/dL per mmol/L of glucose. */
    private const val MG_PER_MMOL = 18.0f

    enum class Unit(val id: Int, val label: String) {
        MG_DL(1, "mg/dL"),
        MMOL_L(2, "mmol/L");

        val unitName: String get() = label
    }

    /** When the sample was taken; stored by id. */
    enum class Status(val id: Int, val labelRes: Int) {
        FASTING(1, R.string.bs_status_fasting),
        BEFORE_MEAL(2, R.string.bs_status_before_meal),
        AFTER_MEAL(3, R.string.bs_status_after_meal),
        BEFORE_SLEEP(4, R.string.bs_status_before_sleep),
        RANDOM(5, R.string.bs_status_random);

        val statusId: Int get() = id
        val titleId: Int get() = labelRes
        val textRes: Int get() = labelRes
    }

    val StatusWake = Status.FASTING
    val StatusBeforeMeal = Status.BEFORE_MEAL
    val StatusBeforeSleep = Status.BEFORE_SLEEP
    val StatusRandom = Status.RANDOM

    enum class Level(val labelRes: Int, val color: Int, val backgroundRes: Int) {
        LOW(R.string.bs_level_low, Color.parseColor("#3EA5FF"), R.drawable.shape_glucose_low),
        NORMAL(R.string.bs_level_normal, Color.parseColor("#1CC689"), R.drawable.shape_glucose_normal),
        PRE_DIABETES(R.string.bs_level_pre_diabetes, Color.parseColor("#FF9A3E"), R.drawable.shape_glucose_pre_diabetes),
        DIABETES(R.string.bs_level_diabetes, Color.parseColor("#FF5B5B"), R.drawable.shape_glucose_diabetes);

        val titleId: Int get() = labelRes
        val titleRes: Int get() = labelRes
        val textRes: Int get() = labelRes
    }

    /** The unit values are shown in. */
    @JvmField
    var unit: Unit = if (CacheControl.bloodGlucoseUnitId == Unit.MMOL_L.id) Unit.MMOL_L else Unit.MG_DL

    fun currentUnit(): Unit = unit

    fun statusById(id: Int): Status = Status.values().firstOrNull { it.id == id } ?: Status.RANDOM
    fun getStatus(id: Int): Status = statusById(id)
    fun getStatusOf(id: Int): Status = statusById(id)
    fun statusFor(id: Int): Status = statusById(id)

    fun getUnit(): Unit = unit
    fun defaultUnit(): Unit = unit

    /**
     * The level of a stored (mmol/L) value: below 3.9 is low; fasting and before a meal up to 5.6
     * is normal and from 7.0 diabetic; otherwise up to 7.8 is normal and from 11.1 diabetic.
     */
    fun evaluate(value: Float, statusId: Int): Level = resolveLevel(statusById(statusId), value)
    fun getLevel(value: Float, statusId: Int): Level = evaluate(value, statusId)
    fun levelOf(value: Float, statusId: Int): Level = evaluate(value, statusId)
    fun getStatusInfo(value: Float, statusId: Int): Level = evaluate(value, statusId)

    fun resolveLevel(status: Status, value: Float): Level {
        val fasting = status == Status.FASTING || status == Status.BEFORE_MEAL
        val normalMax = if (fasting) 5.6f else 7.8f
        val diabetesMin = if (fasting) 7.0f else 11.1f
        return when {
            value < 3.9f -> Level.LOW
            value <= normalMax -> Level.NORMAL
            value < diabetesMin -> Level.PRE_DIABETES
            else -> Level.DIABETES
        }
    }

    fun backgroundOf(value: Float, statusId: Int): Int = evaluate(value, statusId).backgroundRes
    fun getStatusBackground(value: Float, statusId: Int): Int = backgroundOf(value, statusId)
    fun levelBackground(value: Float, statusId: Int): Int = backgroundOf(value, statusId)

    fun colorOf(value: Float, status: Int): Int = evaluate(value, status).color

    /** A stored value in the current unit: mg/dL whole, mmol/L with one decimal. */
    fun toDisplayValue(stored: Float): Float = if (unit == Unit.MG_DL) {
        (stored * MG_PER_MMOL).roundToInt().toFloat()
    } else {
        (stored * 10).roundToInt() / 10f
    }

    fun toDisplayValue(stored: Int): Int = toDisplayValue(stored.toFloat()).roundToInt()
    fun convertUnit(stored: Float): Float = toDisplayValue(stored)
    fun convertUnit(stored: Int): Int = toDisplayValue(stored)
    fun displayValue(stored: Float): Float = toDisplayValue(stored)
    fun formatValue(stored: Float): Float = toDisplayValue(stored)
    fun fromStoredValue(stored: Float): Float = toDisplayValue(stored)

    /** A value typed in the current unit, as stored (mmol/L). */
    fun toStoredValue(display: Float): Float = if (unit == Unit.MG_DL) display / MG_PER_MMOL else display

    /** A value shown in the current unit back to mmol/L, for classifying it. */
    fun normalizeValue(display: Float): Float = toStoredValue(display)

    /** Level colours in level order (the segments of the level bar). */
    val levelRanges: Map<Level, Int> = Level.values().associateWith { it.color }

    /** Per level: its title and the explanations the result page steps through. */
    val levelMap: Map<Level, Pair<Int, ArrayList<Int>>> = mapOf(
        Level.LOW to (R.string.bs_level_low to arrayListOf(R.string.bs_analysis_low_1, R.string.bs_analysis_low_2)),
        Level.NORMAL to (R.string.bs_level_normal to arrayListOf(R.string.bs_analysis_normal_1, R.string.bs_analysis_normal_2)),
        Level.PRE_DIABETES to (R.string.bs_level_pre_diabetes to arrayListOf(R.string.bs_analysis_pre_diabetes_1, R.string.bs_analysis_pre_diabetes_2)),
        Level.DIABETES to (R.string.bs_level_diabetes to arrayListOf(R.string.bs_analysis_diabetes_1, R.string.bs_analysis_diabetes_2))
    )
}
