/*
 * Shows a guide screen that asks for the activity-recognition permission before sleep monitoring
 * starts. The start method passes the entry point in as an OpenFrom ordinal under "key_from". Both
 * the request callback and onResume read it back and call SleepMonitorActivity.handleStart.
 * Tapping the shimmer or the image starts the permission request, while tapping the content opens
 * PermissionArgumentActivity. Because onResume checks the permission on every resume, coming back
 * with it granted also moves on to monitoring.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepPermissionGuideBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

class SleepPermissionGuideActivity : BaseActivity<BaseViewModel>() {

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    companion object {
        /** Lets Java callers reach the companion as SleepPermissionGuideActivity.companion. */
        @JvmField
        val companion = this

        /**
         * The ordinal is stored rather than the enum, so readers index OpenFrom.values() with it
         * and fall back to 2 when the extra is absent.
         */
        fun start(context: Context, openFrom: SleepMonitorActivity.OpenFrom) {
            val intent = Intent(context, SleepPermissionGuideActivity::class.java)
            intent.putExtra("key_from", openFrom.ordinal)
            context.startActivity(intent)
        }
    }

    /**
     * It is assigned only in createContentView; initView reads it, so any use before that call
     * throws.
     */
    private lateinit var binding: ActivitySleepPermissionGuideBinding

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("Health_Permission_Show")
        with(binding) {
            checkMustOnMainProcess()
            applyImmersiveBar(false)
            NewBarUtils.fitSystemBarWithMargin(20, guideImage)

            // Both inserted strings are wrapped in font tags carrying the color_f5549f value, so
            // Html.fromHtml renders them in that color inside the sentence.
            val content = getString(
                R.string.wake_up_activity_SleepMonitorActivity_81,
                "<font color=\'${getColor(R.color.color_f5549f)}\'>" +
                        "${getString(R.string.wake_up_activity_SleepMonitorActivity_82)}" +
                        "</font>",
                "<font color=\'${getColor(R.color.color_f5549f)}\'>" +
                        "${getString(R.string.wake_up_activity_SleepMonitorActivity_83)}" +
                        "</font>",
            )
            val span: Spanned = Html.fromHtml(content)
            guideTitle.text = span

            contentLayout.setDebouncedClickListener {
                PermissionArgumentActivity.open(this@SleepPermissionGuideActivity)
            }


            loadingShimmer.setDebouncedClickListener {
                openPermission()
            }
            guideImage.setDebouncedClickListener {
                openPermission()
            }
        }
    }

    private fun openPermission() {
        XXPermissions.with(this).permission(Manifest.permission.ACTIVITY_RECOGNITION)
            .request(GuidePermissionCallback(this))
    }

    override fun createContentView(): View {
        binding = ActivitySleepPermissionGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Any exception from the check or the hand-off is swallowed, and nothing further happens
        // on this resume.
        try {
            val hasPermission = XXPermissions.isGranted(this, Manifest.permission.ACTIVITY_RECOGNITION)
            if (hasPermission) {
                // 埋点 - 从健康权限页面中开启
                EventReport.reportEventToAll("Sum_HealthPermission_Opened")
                SleepMonitorActivity.handleStart(
                    this,
                    SleepMonitorActivity.OpenFrom.values()[intent.getIntExtra("key_from", 2)],
                    MonitorActionRunner(this, 3)
                )
            }
        } catch (_: Exception) {
        }
    }
}
