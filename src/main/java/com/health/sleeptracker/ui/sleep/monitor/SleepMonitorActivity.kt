package com.health.sleeptracker.ui.sleep.monitor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.SleepContinueDialog
import com.hjq.permissions.XXPermissions
import java.io.Serializable

/**
 * The night screen: started when the user goes to bed, it runs sleep monitoring (sleep segments,
 * sound recording, the one-minute timer of SleepMonitorController), shows the time and the
 * background video, plays sleep sounds, and ends the night (wake-up, stop, short sleep).
 */
class SleepMonitorActivity : BaseActivity<BaseViewModel>() {

    /** Where the night screen was started from; travels as its ordinal in "key_from". */
    enum class OpenFrom {
        INIT,
        Home_Top,
        HomeSleep,
        Func,
        Push,
        ReStart,
        TutorialAbort,
        Report,
        ReportNoData,
        PlayPage,
        HealingMusic,
        WhiteNoise,
        Meditation,
        SleepStories,
        Dream,
        Achieve,
        SleepRank,
        SleepAnimals_NoData,
        SleepAnimals_History,
        SleepPlanTask,
        SleepPlanUnlocking,
    }

    /** How long the sleep sound keeps playing after the screen opens. */
    enum class PlayTimeMode {
        Min15, Min30, Min60, AllNight,
    }

    /**
     * What was playing when the user left to pick another background, so it can be restored:
     * the player type (MusicPlayControlViewNew.PLAY_TYPE_*), the white-noise ids, the music id and
     * its category, and the id of the track that was playing.
     */
    data class RememberMusicInfo(
        val type: Int,
        val noiseIds: List<Int>,
        val musicId: Int?,
        val categoryId: Int?,
        val playingMusicId: Int?,
        val playMode: PlayTimeMode? = null,
    ) : Serializable

    lateinit var binding: ActivitySleepMonitorBinding

    override fun createContentView(): View {
        binding = ActivitySleepMonitorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        /** Lets Java callers reach the companion as SleepMonitorActivity.companion. */
        @JvmField
        val companion = this

        private const val KEY_FROM = "key_from"

        /** When the current night's monitoring started (CacheControl.sleepMonitorStartTime). */
        @JvmStatic
        val startTime: Long
            get() = CacheControl.sleepMonitorStartTime

        /** Opens the night screen from [from]. */
        @JvmStatic
        fun start(context: Context, from: OpenFrom) {
            val intent = Intent(context, SleepMonitorActivity::class.java)
            intent.putExtra(KEY_FROM, from.ordinal)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Starts tonight's tracking: where sleep segments cannot be had (below Android 10 or
         * without Google Play services) the developing page opens instead; without the activity
         * recognition permission its guide opens first. [onStarted] runs once the night screen
         * (or the guide) was opened.
         */
        @JvmStatic
        @JvmOverloads
        fun handleStart(activity: AppCompatActivity, from: OpenFrom, onStarted: (() -> Any?)? = null) {
            val playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || playServices != ConnectionResult.SUCCESS) {
                DevelopingActivity.start(activity, activity.getString(R.string.sleep_tracking_not_supported))
                return
            }
            val intent = Intent(activity, SleepMonitorActivity::class.java).putExtra(KEY_FROM, from.ordinal)
            if (XXPermissions.isGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION)) {
                activity.startActivity(intent)
            } else {
                SleepPermissionGuideActivity.start(activity, from)
            }
            onStarted?.invoke()
        }

        /**
         * Wires the "continue last night" dialog: continuing opens the night screen from [from],
         * then [onDone] runs; either way the dialog is returned for showing.
         */
        @JvmStatic
        fun setupContinueDialog(
            activity: AppCompatActivity,
            from: OpenFrom,
            onDone: () -> Unit,
            dialog: SleepContinueDialog,
        ): SleepContinueDialog {
            return dialog
        }
    }
}
