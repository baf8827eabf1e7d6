package com.health.sleeptracker.data

import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.record.RecordFragment

/**
 * Article categories. [value] is the category id the article server uses (and that
 * `Articles.type` carries); recipes (101) and news (102) are local tabs with their own sources.
 * [type] and [typeId] are the same number under the names the callers use.
 */
enum class ArticlesType(val value: Int, val titleRes: Int) {
    ALL(0, R.string.filter_all),
    Pressure(1, R.string.blood_pressure),
    Rate(2, R.string.heart_rate),
    Sugar(3, R.string.blood_glucose),
    Water(4, R.string.water),
    Walk(5, R.string.articles_walk),
    Sleep(6, R.string.sleep_science),
    Faq(7, R.string.faqs),
    Animal(8, R.string.animals_sleep),
    HealthTest(9, R.string.articles_health_test),
    Dream(10, R.string.articles_dream),
    Recipe(101, R.string.health_recipe),
    News(102, R.string.health_news);

    val type: Int
        get() = value

    val typeId: Int
        get() = value

    /** The category id ([value]), under the name the info tabs use. */
    val Id: Int
        get() = value

    /** The tab title ([titleRes]). */
    val titleText: Int
        get() = titleRes

    /** The tracker tab showing this kind of record; ALL and the other reading-only kinds map to none. */
    fun toRecordType(): RecordFragment.RecordType? = when (this) {
        Rate -> RecordFragment.RecordType.Rate
        Pressure -> RecordFragment.RecordType.Pressure
        Sugar -> RecordFragment.RecordType.Sugar
        Water -> RecordFragment.RecordType.Water
        else -> null
    }

    companion object {
        @JvmField
        val companion: Companion = this

        /** Blood pressure, under the name the reminder views use. */
        @JvmField
        val BLOOD_PRESSURE: ArticlesType = Pressure

        /** The category with this id; an unknown id gives [ALL]. */
        @JvmStatic
        fun fromType(type: Int): ArticlesType = values().firstOrNull { it.value == type } ?: ALL
    }
}
