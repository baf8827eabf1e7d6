/*
 * Asks for microphone access before sleep recording begins. Tapping the description or title
 * issues an XXPermissions request that reports to PermissionRecordCallback. A grant starts
 * recording and finishes at once. A denial opens the system settings page and sets
 * permissionRequested. On return, onResume checks that flag against the live grant state and, if
 * both hold, starts recording and finishes the same way.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityPermissionRecordBinding
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

@Suppress("DEPRECATION")
class PermissionRecordSettingActivity : BaseActivity<BaseViewModel>() {
    override fun isAnimalRankMode(): Boolean {
        return true
    }

    lateinit var binding: ActivityPermissionRecordBinding

    /**
     * Set only by PermissionRecordCallback.onDenied. It stays false until a denial, so onResume
     * does nothing before then.
     */
    var permissionRequested = false


    /**
     * Enabled on creation; system back and the close click (PermissionRecordLambda) close this
     * screen through it.
     */
    @JvmField
    val backPressedCallback: OnBackPressedCallback = onBackPressedDispatcher.addCallback {
        finish()
    }

    override fun createContentView(): View {
        binding = ActivityPermissionRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window change comes before whatever the base class
        // does during creation.
        NewBarUtils.makeStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing false turns light mode off, which gives light status-bar icons over the
        // transparent bar.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.descriptionText)
        EventReport.reportEventToAll("Recording_Permission_Show")

        // 读取产品渠道，所有渠道使用同一张图片
        CustomApp.flavor
        binding.iconImage.setImageResource(R.drawable.img_record_permission_sleep)

        binding.descriptionText.setDebouncedClickListener {
            XXPermissions.with(this@PermissionRecordSettingActivity)
                .permission(Permission.RECORD_AUDIO)
                .request(PermissionRecordCallback(this@PermissionRecordSettingActivity))
        }

        binding.titleText.setDebouncedClickListener {
            // Forwards to the description's listener so both views start the same request.
            binding.descriptionText.performClick()
        }

    }

    override fun onResume() {
        super.onResume()
        val isGranted = XXPermissions.isGranted(this, Permission.RECORD_AUDIO)
        // For example, a grant from the in-app dialog leaves permissionRequested false, so this
        // returns early and only the callback's onGranted starts recording, not both.
        if (!permissionRequested || !isGranted) return

        // Repeats PermissionRecordCallback.onGranted, except for the permission upload.
        EventReport.reportEventToAll("Sum_RecordingPermission_Opened")
        SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
        finish()
    }


    companion object {
        /** Lets Java callers reach the companion as PermissionRecordSettingActivity.companion. */
        @JvmField
        val companion = this

        fun open(context: Context) {
            AppHelpers.startActivity(context, PermissionRecordSettingActivity::class.java)
        }
    }
}
