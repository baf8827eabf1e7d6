/*
 * Callback whose behaviour is fixed by kind when it is built. Kind 0 loads the chosen day's
 * horoscope. Kind 1 opens AnswerActivity. Kind 2 shows an interstitial that finishes the activity.
 * Kind 3 opens the chooser wired to kind 0. Other kinds show a native ad when given false.
 */
package com.health.sleeptracker.ui.horoscope

import com.health.sleeptracker.business.answer.ui.AnswerActivity
import com.health.sleeptracker.track.EventReport
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HoroscopeActionHandler(private val activity: HoroscopeActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be an Int here; any other type throws ClassCastException.
                val selectIndex = p1 as Int
                activity.lifecycleScope.launch { activity.loadOneDayHoroscope(selectIndex) }
                // Returning true stops ChooseConstellationItemListener from also opening
                // HoroscopeActivity.
                true
            }
            1 -> {
                AnswerActivity.start(activity)
                Unit
            }
            2 -> {
                activity.showInterstitial("TodayFortune_Back", HoroscopeDismissAction(activity, 1))
                Unit
            }
            3 -> {
                EventReport.reportEventToAll("Horoscope_Home_Change_Click")
                val dialog = ChooseConstellationDialog()
                dialog.onSelected = HoroscopeActionHandler(activity, 0)
                dialog.show(activity.supportFragmentManager, "")
                Unit
            }
            else -> {
                val got = p1 as Boolean
                if (!got) {
                    activity.checkShowNativeAd()
                }
                Unit
            }
        }
    }
}
