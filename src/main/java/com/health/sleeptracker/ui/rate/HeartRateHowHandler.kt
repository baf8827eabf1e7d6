/*
 * Serves the guide screen. Index 0 returns the Source from the intent extra, the same value as the
 * activity's lazy source. Any other index finishes the guide; on the first pass only, it first
 * starts HeartRateActivity with that source.
 */
package com.health.sleeptracker.ui.rate

import com.health.sleeptracker.utils.MMKVUtils

class HeartRateHowHandler(
    private val activity: HeartRateHowActivity,
    private val methodIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (methodIndex) {
            0 -> {
                return HeartRateActivity.Companion.Source.values()[activity.intent.getIntExtra("key_source", 0)]
            }

            else -> {
                // Only the first pass through the guide continues to the measurement screen.
                if (MMKVUtils.getBooleanOrDefault("KEY_RATE_GUIDE_FIRST", true)) {
                    // The key is cleared before the next screen starts, so later checkGuide calls
                    // return false and do not reopen the guide.
                    MMKVUtils.putBoolean("KEY_RATE_GUIDE_FIRST", false, false)
                    HeartRateActivity.start(activity, false, activity.source)
                    activity.finish()
                } else {
                    activity.finish()
                }
                return Unit
            }
        }
    }

}
