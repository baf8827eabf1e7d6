/*
 * Runs the app's splash screen on top of SplashBaseActivity. updateSplashView fills the screen
 * with a time-of-day image, today's date, a typed-out daily quote and any cached weather. The base
 * class drives the progress bar through onWaitTick and takes its ad placement from getAdPlacement.
 * canSkipPermission sends the user to the full-screen notification guide. onCreate posts
 * SecondPageSplashEvent on the application-scope event bus when the last stopped activity was not
 * MainActivity.
 */
package com.health.sleeptracker.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.data.QuoteOfDayData
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.alarm.AlarmAndSplashResource
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.health.sleeptracker.utils.DateUtils
import java.io.File

class SplashActivity : SplashBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun updateSplashView() {
        val binding = binding
        val now = System.currentTimeMillis()
        val time = DateUtils.toCurTimeString(now, "yyyy.MM.dd")
        // Night time picks the Sleep image set; any other time picks WakeUp.
        val clockType = if (DateUtils.isNight(now)) {
            SleepAlarmSettingActivity.ClockType.Sleep
        } else {
            SleepAlarmSettingActivity.ClockType.WakeUp
        }
        val filePath = AlarmAndSplashResource.nextImage(clockType)
        // The bundled drawable is used when no image path is returned or the file is gone. WakeUp
        // falls back to bg_splash_noon and Sleep to bg_splash_night.
        if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
            binding.firstImage.setImageResource(if (clockType == SleepAlarmSettingActivity.ClockType.WakeUp) {
                R.drawable.bg_splash_noon
            } else {
                R.drawable.bg_splash_night
            })
        } else {
            val loadUri = Uri.fromFile(File(filePath))
            binding.firstImage.setImageURI(loadUri)
        }
        binding.titleText.text = time
        val quoteText = QuoteOfDayData.getQuoteText()
        val typingText = binding.typingText
        // The text is set while invisible. It is revealed and animated in a posted block, so the
        // view is already laid out when the typing animation starts.
        typingText.setAlpha(0.0f)
        typingText.text = quoteText
        typingText.post {
            typingText.alpha = 1.0F
            binding.typingText.startAnimation(this, rootLayout = binding.rootLayout, hyphenateText = quoteText)
        }

        val lastWeCache = WeatherRepository.getCachedWeather()
        // Temperature and weather icon change only when a cached forecast exists. The unit text
        // below is set in every case.
        if (lastWeCache != null) {
            binding.usedText.text = lastWeCache.main?.tempDes
            binding.secondImage.setImageResource(lastWeCache.getResIdForNight())
        }
        binding.subtitleText.text = WeatherInfo.getUnit()
    }

    override fun getAdPlacement(): String {
        return "OpenScreen"
    }

    override fun canSkipPermission(): Boolean {
        // No condition is checked: every call starts NoticeFullGuideActivity with this screen's
        // extras, finishes the splash and returns true.
        val intent = Intent()
        intent.setClass(this@SplashActivity, NoticeFullGuideActivity::class.java)
        intent.putExtras(getIntent()) // 把 SplashActivity 收到的参数带到申请授权页面
        startActivity(intent)
        finish()
        return true
    }

    override fun onWaitTick(tick: Int) {
        // tick is used directly as the progress value.
        binding.progressBar.progress = tick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stoppedActivitys = CtxActivityManger.stoppedActivityNames
        val lastPreActivity = stoppedActivitys.lastOrNull()
        // With no stopped activity recorded, or an empty name, no event is posted.
        if (!lastPreActivity.isNullOrEmpty()) {
            val preActivity = stoppedActivitys.lastOrNull()
            // The event is not posted when the splash follows MainActivity.
            if (preActivity != MainActivity::class.java.name) {
                val event = SecondPageSplashEvent()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(event, SecondPageSplashEvent::class.java.name)
            }
        }
    }
}
