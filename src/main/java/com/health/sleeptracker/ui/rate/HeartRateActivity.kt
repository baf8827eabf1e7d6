package com.health.sleeptracker.ui.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityHeartRateBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.rate.analyzer.RateAnalyzer
import com.health.sleeptracker.ui.rate.dialog.CameraPermissionDialog
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions

/**
 * Measures the heart rate with the camera: the torch lights the fingertip over the lens and
 * RateAnalyzer turns the preview frames into a bpm value over a 60 s progress. At the end the value
 * opens HeartRateEditActivity. Without camera permission a guide dialog explains why it is needed.
 */
open class HeartRateActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityHeartRateBinding

    val source: Source by lazy { Source.values()[intent.getIntExtra("key_source", 0)] }

    /** Turns camera frames into bpm values; its listener is this screen's InitViewCallback. */
    val outputAnalyzer: RateAnalyzer by lazy { RateAnalyzer() }

    /** Set once the result was handed on, so the end is handled only once. */
    var finished = false

    /** Set when the system permission page was opened, so returning re-checks the permission. */
    var permissionSettingsOpened = false

    private lateinit var viewCallback: InitViewCallback

    /**
     * Posted 10 s after measuring starts. If no finger was detected by then the user is told again
     * to cover the lens and the camera keeps running.
     */
    val timeoutRunnable = Runnable {
        if (!outputAnalyzer.isFingerPressed && !finished) {
            binding.tvAuthor.text = getString(R.string.sure_pressed)
            binding.tvSummaryContent.text = getString(R.string.hr_first_press)
            EventReport.reportEventToAll("HR_Measurement_Timeout")
        }
    }

    override fun createContentView(): View {
        binding = ActivityHeartRateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent(
            arrayOf(Pair("From", HeartRateResultActivity.getReportSource(source))),
            "HR_Measurement_Show",
            false
        )
        viewCallback = InitViewCallback(this, binding)
        outputAnalyzer.listener = viewCallback
        binding.toolbar.setNavigationOnClickListener { HeartRateActivityAction(this, 0).invoke() }
        binding.textView.text = "--"
        binding.tvAuthor.text = getString(R.string.sure_pressed)
        binding.tvSummaryContent.text = getString(R.string.hr_first_press)
        checkCameraPermission { HeartRateActivityAction(this, 2).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the permission page: start once the permission is there.
        if (permissionSettingsOpened) {
            permissionSettingsOpened = false
            if (XXPermissions.isGranted(this, listOf(CAMERA))) {
                HeartRateActivityAction(this, 2).invoke()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is released while the screen is hidden and restarted by the next start.
        if (isFinishing) {
            stopMeasure()
        }
    }

    override fun onDestroy() {
        stopMeasure()
        outputAnalyzer.listener = null
        super.onDestroy()
    }

    /** Clears the "no finger" timeout once a finger is on the lens. */
    fun resetMeasurement() {
        binding.root.removeCallbacks(timeoutRunnable)
        binding.tvAuthor.tag = null
    }

    /** Stops sampling, switches off the torch and releases the camera. */
    fun stopMeasure() {
        binding.root.removeCallbacks(timeoutRunnable)
        outputAnalyzer.progressAnimator.cancel()
        outputAnalyzer.setRunning(false, null)
    }

    /**
     * Runs [callback] once the camera permission is granted; otherwise asks for it, and
     * CheckCameraPermissionCallback shows the explaining dialog on refusal.
     */
    fun checkCameraPermission(callback: (() -> Unit)?) {
        if (XXPermissions.isGranted(this, listOf(CAMERA))) {
            callback?.invoke()
            return
        }
        XXPermissions.with(this)
            .permission(listOf(CAMERA))
            .request(CheckCameraPermissionCallback(callback, this))
    }

    /**
     * After a refusal: a dialog whose "allow" asks again, or opens the system page when the user
     * chose never to be asked; "deny" closes the screen.
     */
    fun showDeniedDialog(doNotAskAgain: Boolean, grantedCallback: (() -> Unit)?) {
        if (doNotAskAgain) {
            MMKVUtils.putBoolean("checkCameraPermission_never_", true, false)
        }
        CameraPermissionDialog().apply {
            source = "HeartRate"
            allowHandler = CameraPermissionAction(doNotAskAgain, this@HeartRateActivity, grantedCallback)
            denyHandler = HeartRateActivityAction(this@HeartRateActivity, 0)
        }.show(supportFragmentManager, "CameraPermissionDialog")
    }

    companion object {
        private const val CAMERA = "android.permission.CAMERA"

        /** Where the measuring was started from, for the event reports. */
        enum class Source {
            Health, Tracker, Result, History, Push, BREATHE
        }

        /**
         * With [checkGuide] the first-use guide opens instead while it was never completed; it
         * starts this screen itself afterwards.
         */
        fun start(context: Context, checkGuide: Boolean = true, source: Source) {
            if (checkGuide && HeartRateHowActivity.checkGuide(context, source)) {
                return
            }
            context.startActivity(Intent(context, HeartRateActivity::class.java).apply {
                putExtra("key_source", source.ordinal)
            })
        }
    }
}
