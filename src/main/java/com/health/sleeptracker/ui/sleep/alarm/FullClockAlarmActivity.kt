package com.health.sleeptracker.ui.sleep.alarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityFullAlarmAlarmBinding
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.health.sleeptracker.ui.dialog.NoticeGuideDialog
import com.ui.basers.setDebouncedClickListener
import java.io.File

/**
 * The full-screen alarm: at bedtime or wake-up it shows the alarm picture and text over the lock
 * screen, rings the alarm sound and vibrates ([AlarmSoundPlay]) until the user closes it or goes
 * on into the app. Opened with [startPreview] from the alarm settings it shows the same page as a
 * preview, whose confirm button saves the alarm (SaveClockAlarmSet).
 */
class FullClockAlarmActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityFullAlarmAlarmBinding

    /** [KEY_TYPE] holds the ClockType's ordinal ([start]) or a push's notifyId (its full-screen intent). */
    val clockType: SleepAlarmSettingActivity.ClockType
        get() = intent.getIntExtra(KEY_TYPE, 0).let {
            if (it == 0 || it == PushType.SLEEP_GOINGTOBED.notifyId) SleepAlarmSettingActivity.ClockType.Sleep
            else SleepAlarmSettingActivity.ClockType.WakeUp
        }

    private val isPreview: Boolean
        get() = intent.getBooleanExtra(KEY_PREVIEW, false)

    override fun createContentView(): View {
        binding = ActivityFullAlarmAlarmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        showOverLockScreen()
        val sleepTime = clockType == SleepAlarmSettingActivity.ClockType.Sleep
        val image = AlarmAndSplashResource.nextImage(clockType)
        val imageFile = File(AlarmAndSplashResource.getResourceDir("ImgAlarm"), image)
        Glide.with(this).load(if (imageFile.exists()) imageFile else image).into(binding.textContentImg)

        binding.textContent1.text = DateFormatUtil.formatTimeShort(System.currentTimeMillis())
        binding.textContent2.text = FullClockAlarmAction(this, 1).invoke() as? String
        binding.textContent3.setText(if (sleepTime) R.string.alarm_go_to_bed_hint else R.string.alarm_wake_up_hint)

        if (isPreview) {
            binding.textContent5.setText(R.string.common_confirm)
            binding.textContent5.setDebouncedClickListener { FullClockAlarmClickHandler(this, 4).invoke(it) }
            binding.textContent6.setDebouncedClickListener { FullClockAlarmClickHandler(this, 1).invoke(it) }
        } else {
            binding.textContent5.setText(if (sleepTime) R.string.to_bed_now else R.string.lock_forgive)
            binding.textContent5.setDebouncedClickListener { FullClockAlarmClickHandler(this, if (sleepTime) 2 else 3).invoke(it) }
            binding.textContent6.setDebouncedClickListener(FullClockAlarmDismissHandler(false, binding, sleepTime, this))
            binding.textContentImg1.setDebouncedClickListener { FullClockAlarmClickHandler(this, 0).invoke(it) }
        }

        val sound = intent.getStringExtra(KEY_SOUND)
            ?: if (sleepTime) CacheControl.sleepAlarmSound else CacheControl.wakeupAlarmSound
        val vibrate = if (intent.hasExtra(KEY_VIBRATE)) intent.getBooleanExtra(KEY_VIBRATE, false)
        else if (sleepTime) CacheControl.sleepVibrateOn else CacheControl.wakeVibrateOn
        AlarmSoundPlay.acquireWakeLock()
        AlarmSoundPlay.play(this, sound)
        if (vibrate) AlarmSoundPlay.startVibrate()
    }

    private fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops the alarm and opens the app from the start (through the lock screen); [goToMonitor]
     * asks it to go on to sleep tracking.
     */
    fun unlockAndDoNext(goToMonitor: Boolean) {
        AlarmSoundPlay.stop()
        val next = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(intent)
            putExtra(KEY_GO_MONITOR, goToMonitor)
        }
        val keyguard = getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguard.isKeyguardLocked) {
            keyguard.requestDismissKeyguard(this, object : android.app.KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    startActivity(next)
                    finish()
                }
            })
        } else {
            startActivity(next)
            finish()
        }
    }

    /**
     * Asks for the notification permission the alarm needs; granted runs [onGranted], denied shows
     * the notification guide (and remembers a "never ask again").
     */
    fun requestNotificationPermission(onGranted: AlarmPermissionCheck) {
        XXPermissions.with(this).permission(Manifest.permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    onGranted.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    MMKVUtils.putBoolean("goToNotificationSetting_never", doNotAskAgain, false)
                    NoticeGuideDialog({ AlarmPermissionResultHandler(onGranted, 0).invoke(it) }, true)
                        .showDialog(supportFragmentManager)
                }
            })
    }

    override fun onDestroy() {
        AlarmSoundPlay.stop()
        super.onDestroy()
    }

    companion object {
        /** Lets Java callers reach the companion as FullClockAlarmActivity.companion. */
        @JvmField
        val companion = this

        private const val KEY_TYPE = "key_type"
        private const val KEY_PREVIEW = "key_preview"
        private const val KEY_SOUND = "key_sound"
        private const val KEY_VIBRATE = "key_vibrate"
        private const val KEY_DELAY = "key_delay"
        const val KEY_GO_MONITOR = "key_go_monitor"

        /** Rings the stored alarm of [type] now. */
        @JvmStatic
        fun start(context: Context, type: SleepAlarmSettingActivity.ClockType) {
            val intent = Intent(context, FullClockAlarmActivity::class.java)
            intent.putExtra(KEY_TYPE, type.ordinal)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Shows the alarm of [type] as it would ring with [sound] and [vibrate], from the alarm
         * settings; [repeat] and [delay] (ms) are the settings being previewed.
         */
        @JvmStatic
        fun startPreview(
            context: Context,
            type: SleepAlarmSettingActivity.ClockType,
            sound: String,
            repeat: Boolean,
            vibrate: Boolean,
            delay: Long,
        ) {
            val intent = Intent(context, FullClockAlarmActivity::class.java)
            intent.putExtra(KEY_TYPE, type.ordinal)
            intent.putExtra(KEY_PREVIEW, true)
            intent.putExtra(KEY_SOUND, sound)
            intent.putExtra(KEY_VIBRATE, vibrate)
            intent.putExtra(KEY_DELAY, delay)
            intent.putExtra("key_repeat", repeat)
            context.startActivity(intent)
        }
    }
}
