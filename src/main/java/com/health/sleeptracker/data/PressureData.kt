package com.health.sleeptracker.data

import android.content.Context
import android.graphics.Color
import com.health.sleeptracker.R

/**
 * Blood-pressure classification after the usual adult categories (mmHg). A reading falls in the
 * highest category that either of its two values reaches.
 */
object PressureData {

    enum class Level(val title: Int, val labelRes: Int, val color: Int, val backgroundRes: Int) {
        /** Below 90 systolic or 60 diastolic. */
        LOW(0, R.string.bp_level_low, Color.parseColor("#3EA5FF"), R.drawable.shape_pressure_low),

        /** Below 120 and below 80. */
        NORMAL(1, R.string.bp_level_normal, Color.parseColor("#1CC689"), R.drawable.shape_pressure_normal),

        /** 120–129 systolic with diastole below 80. */
        ELEVATED(2, R.string.bp_level_elevated, Color.parseColor("#FFC935"), R.drawable.shape_pressure_elevated),

        /** 130–139 systolic or 80–89 diastolic. */
        HIGH_STAGE_1(3, R.string.bp_level_stage_1, Color.parseColor("#FF9A3E"), R.drawable.shape_pressure_stage_1),

        /** 140 systolic or 90 diastolic and above. */
        HIGH_STAGE_2(4, R.string.bp_level_stage_2, Color.parseColor("#FF5B5B"), R.drawable.shape_pressure_stage_2),

        /** Above 180 systolic or 120 diastolic. */
        CRISIS(5, R.string.bp_level_crisis, Color.parseColor("#C7263E"), R.drawable.shape_pressure_crisis)
    }

    fun statusOf(systolic: Int, diastole: Int): Level = when {
        systolic > 180 || diastole > 120 -> Level.CRISIS
        systolic >= 140 || diastole >= 90 -> Level.HIGH_STAGE_2
        systolic >= 130 || diastole >= 80 -> Level.HIGH_STAGE_1
        systolic >= 120 -> Level.ELEVATED
        systolic < 90 || diastole < 60 -> Level.LOW
        else -> Level.NORMAL
    }

    fun getLevel(systolic: Int, diastole: Int): Level = statusOf(systolic, diastole)
    fun classify(systolic: Int, diastole: Int): Level = statusOf(systolic, diastole)
    fun getIndex(systolic: Int, diastole: Int): Level = statusOf(systolic, diastole)

    fun statusText(context: Context, level: Level): String = context.getString(level.labelRes)
    fun getLevelText(context: Context, level: Level): String = statusText(context, level)
    fun label(context: Context, level: Level): String = statusText(context, level)

    /** The coloured background of a reading's level marker. */
    fun backgroundOf(systolic: Int, diastole: Int): Int = statusOf(systolic, diastole).backgroundRes
    fun getLevelBackground(systolic: Int, diastole: Int): Int = backgroundOf(systolic, diastole)
    fun getBackgroundResource(systolic: Int, diastole: Int): Int = backgroundOf(systolic, diastole)
    fun backgroundFor(systolic: Int, diastole: Int): Int = backgroundOf(systolic, diastole)

    /** Every level with its colour, in order (the segments of the level bar). */
    val levelTable: List<Pair<Level, Int>> = Level.values().map { it to it.color }

    /** Per level: its title and the explanations the result page steps through. */
    val pressureAnalyzes: Map<Level, Pair<Int, ArrayList<Int>>> = mapOf(
        Level.LOW to (R.string.bp_level_low to arrayListOf(R.string.bp_analysis_low_1, R.string.bp_analysis_low_2)),
        Level.NORMAL to (R.string.bp_level_normal to arrayListOf(R.string.bp_analysis_normal_1, R.string.bp_analysis_normal_2)),
        Level.ELEVATED to (R.string.bp_level_elevated to arrayListOf(R.string.bp_analysis_elevated_1, R.string.bp_analysis_elevated_2)),
        Level.HIGH_STAGE_1 to (R.string.bp_level_stage_1 to arrayListOf(R.string.bp_analysis_stage_1_1, R.string.bp_analysis_stage_1_2)),
        Level.HIGH_STAGE_2 to (R.string.bp_level_stage_2 to arrayListOf(R.string.bp_analysis_stage_2_1, R.string.bp_analysis_stage_2_2)),
        Level.CRISIS to (R.string.bp_level_crisis to arrayListOf(R.string.bp_analysis_crisis_1, R.string.bp_analysis_crisis_2))
    )
}
