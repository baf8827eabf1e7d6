package com.health.sleeptracker.data

import android.graphics.Color
import com.health.sleeptracker.R

/**
 * Heart-rate classification. A reading is stored with the state the user was in ([Status],
 * stored by ordinal) and judged against that state's normal range ([statusOf]).
 */
object RateData {

    /** The state the user was in while measuring; stored by ordinal, so the order is fixed. */
    enum class Status(val labelRes: Int, val normalMin: Int, val normalMax: Int) {
        /** Sitting or lying quietly for a few minutes: 60..100 bpm is normal. */
        Resting(R.string.hr_status_resting, 60, 100),

        /** Ordinary daily activity: a little more room above. */
        General(R.string.hr_status_general, 60, 110),

        /** Right after exercise the rate is expected to be high. */
        AfterExercise(R.string.hr_status_after_exercise, 60, 150);

        val titleRes: Int get() = labelRes
        val nameRes: Int get() = labelRes
    }

    /**
     * The verdict for one reading. Codes are ordered: below [REST_NORMAL] is slow, above it is
     * fast.
     */
    enum class StatusResult(
        val code: Int,
        val labelRes: Int,
        val color: Int,
        val backgroundRes: Int,
        val iconRes: Int
    ) {
        SLOW(0, R.string.hr_result_slow, Color.parseColor("#3EA5FF"), R.drawable.shape_rate_slow, R.drawable.ic_rate_slow),
        REST_NORMAL(1, R.string.hr_result_normal, Color.parseColor("#1CC689"), R.drawable.shape_rate_normal, R.drawable.ic_rate_normal),
        FAST(2, R.string.hr_result_fast, Color.parseColor("#FF5B5B"), R.drawable.shape_rate_fast, R.drawable.ic_rate_fast);

        val text: Int get() = labelRes
        val label: Int get() = labelRes
    }

    /** Slow, normal or fast for [bpm] measured in [status]. */
    fun statusOf(status: Status, bpm: Int): StatusResult = when {
        bpm < status.normalMin -> StatusResult.SLOW
        bpm > status.normalMax -> StatusResult.FAST
        else -> StatusResult.REST_NORMAL
    }

    fun getStatusResult(status: Status, bpm: Int): StatusResult = statusOf(status, bpm)

    /** Explanations shown for each verdict; the result page steps through them. */
    val rateAnalyzes: Map<StatusResult, ArrayList<Int>> = mapOf(
        StatusResult.SLOW to arrayListOf(R.string.hr_analysis_slow_1, R.string.hr_analysis_slow_2),
        StatusResult.REST_NORMAL to arrayListOf(R.string.hr_analysis_normal_1, R.string.hr_analysis_normal_2),
        StatusResult.FAST to arrayListOf(R.string.hr_analysis_fast_1, R.string.hr_analysis_fast_2)
    )
}
