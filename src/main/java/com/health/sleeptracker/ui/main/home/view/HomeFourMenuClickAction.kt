/*
 * Routes a tap on a home-screen health shortcut to its destination screen, chosen by the integer
 * action code fixed at construction. The instance serves as a click callback: invoke ignores the
 * clicked view, branches on the code and usually reports an analytics event first. Codes 1 and 0
 * move to an IO coroutine. Code 0 reads recent blood-pressure rows there, then returns to the main
 * thread to pick a screen.
 */
package com.health.sleeptracker.ui.main.home.view

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dream.DreamActivity
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.walk.WalkActivity
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Holds the starting context and a code from 0 to 7; any other code falls to the final white-noise
 * branch. Codes 0, 2 and 7 cast context to AppCompatActivity, so for those codes it must be one or
 * the cast throws.
 */
class HomeFourMenuClickAction(val context: Context, val action: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (action) {

            3 -> {
                // 梦境
                EventReport.reportEventToAll("Health_DreamAnalysis_Click")
                context.startActivity(Intent(context, DreamActivity::class.java))
            }

            2 -> {
                //    步数
                EventReport.reportEventToAll("Health_Step_Click")
                WalkActivity.start(context as AppCompatActivity, WalkActivity.Source.Home)
            }

            1 -> {
                //    心率
                EventReport.reportEventToAll("Health_HeartRate_Click")

                // The heart-rate screen is opened from an IO coroutine rather than directly in the
                // click call.
                ioScope.launch(Dispatchers.IO) {
                    openHeartRateScreen(context)
                }
            }

            0 -> {
                //     血压
                EventReport.reportEventToAll("Health_BloodPressure_Click")
                ioScope.launch(Dispatchers.IO) {
                    // Start of the query window: 30 days is 2,592,000,000 ms, so the query starts
                    // from now minus that amount.
                    val from = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
                    val record = SQLDatabase.getInstance().pressureDao().queryPressureByTime(from)
                    // The screen is started back on the main thread once the database read has
                    // finished.
                    withContext(Dispatchers.Main) {
                        // A null result and an empty result both mean no reading in the window, so
                        // the user lands on the add-reading screen instead of the history list.
                        if (!record.isNullOrEmpty()) {
                            PressureRecordActivity.start(context as AppCompatActivity)
                        } else {
                            PressureAddActivity.start(context as AppCompatActivity, PressureAddActivity.Companion.DealType.ADD, PressureAddActivity.Companion.FromType.Health)
                        }
                    }
                }
            }

            4 -> {
                //       呼吸训练
                EventReport.reportEventToAll("Home_Breathe_Click")
                BreatheIntroductionActivity.start(context)
            }

            5 -> {
                //        音乐
                MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.MEDITATION, "Home"))
            }

            6 -> {
                //    白噪音item click
                EventReport.reportEventToAll("Home_WhiteNoise_Click")
                MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.WHITE_NOISE, "Home", noiseCategory = NoiseCategory.MIXES))
            }

            7 -> {
                // Sleep monitoring needs Android 10+ and Google Play services
                val appContext: Application = CTX.appContext
                // Q is API level 29. If either check fails, the DevelopingActivity screen is shown
                // with the monitor title instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS
                ) {
                    SleepMonitorActivity.handleStart(context as AppCompatActivity, SleepMonitorActivity.OpenFrom.Home_Top)
                } else {
                    DevelopingActivity.start(context as AppCompatActivity, context.getString(R.string.header_sleeping_monitor))
                }

            }

            else -> {
                // Reached by any code outside 0 to 7, such as 8 or -1; opens white noise on the
                // full noise list rather than the mixes list used by code 6.
                EventReport.reportEventToAll("Home_WhiteNoise_More_Click")
                MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.WHITE_NOISE, "Home", noiseCategory = NoiseCategory.ALL))
            }

        }
    }
}
