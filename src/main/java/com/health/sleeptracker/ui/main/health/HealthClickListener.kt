/*
 * Handles clicks on the health screen, choosing the action from a type code fixed at construction
 * and taking optional data as a function argument. Codes 0 to 2 report an event and start a loader
 * from HealthFragment in the fragment's lifecycleScope on the IO dispatcher. Code 3 moves the
 * fragment's article pager to a page. Codes 4 to 6, and every other code, report an event and open
 * another screen. Only code 3 reads the data argument. Codes 4 to 6 and the fallback need the
 * fragment attached, since they use requireContext or requireAppActivity.
 */
package com.health.sleeptracker.ui.main.health

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.HealthSwitch
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dream.DreamActivity
import com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog
import com.health.sleeptracker.ui.horoscope.HoroscopeActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.walk.WalkActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthClickListener(val fragment: HealthFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                EventReport.reportEventToAll("Health_BloodPressure_Click")
                // Each click builds a new loader, so repeated taps start separate loads that end
                // when the lifecycle scope is cancelled.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    HealthFragment.PressureLoader(fragment).load()
                }
            }
            1 -> {
                EventReport.reportEventToAll("Health_BloodSugar_Click")
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    HealthFragment.GlucoseLoader(fragment).load()
                }
            }
            2 -> {
                EventReport.reportEventToAll("Health_HeartRate_Click")
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    HealthFragment.HeartRateLoader(fragment).load()
                }
            }
            3 -> {
                // For this code the data must be a HealthSwitch; null or any other type makes the
                // cast throw.
                val item = data as HealthSwitch
                val binding = fragment.mViewBind
                // Posting to the root runs the update later on the view's message queue, not
                // inside this click.
                binding.root.post {
                    // healthType is the page of the article pager to show.
                    if (item.healthType in 0 until fragment.tabFragments.size) {
                        binding.viewPager.currentItem = item.healthType
                    }
                }
            }
            4 -> {
                EventReport.reportEventToAll("Health_DreamAnalysis_Click")
                // requireContext throws if the fragment is not attached when the click arrives.
                val intent = Intent(fragment.requireContext(), DreamActivity::class.java)
                fragment.startActivity(intent)
            }
            5 -> {
                EventReport.reportEventToAll("Health_Horoscope_Click")
                // -1 means no constellation has been chosen yet
                if (CacheControl.constellationSelectIndex != -1) {
                    // A saved constellation opens the horoscope screen directly, tagged with
                    // "Health" as its source.
                    HoroscopeActivity.open(fragment.requireAppActivity(), "Health")
                } else {
                    // Otherwise the chooser dialog is shown with the same source, under an empty
                    // fragment tag.
                    ChooseConstellationDialog().also { it.source = "Health" }.show(fragment.requireAppActivity().supportFragmentManager, "")
                }
            }
            6 -> {
                EventReport.reportEventToAll("Health_Step_Click")
                WalkActivity.start(fragment.requireAppActivity(), WalkActivity.Source.Health)
            }
            else -> {
                // Every code not matched above lands here, so 7 or -1 both open the sleep story
                // page.
                EventReport.reportEventToAll("Health_SleepStory_Click")
                MusicMainActivity.start(fragment.requireAppActivity(), MusicPageLocation(MusicMainCategory.STORY, "Health"))
            }
        }
    }

}
