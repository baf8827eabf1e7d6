/*
 * Guides the user to turn on notifications while a native ad is shown in a placeholder. initView
 * sets the subtitle text, wires the click handlers and requests a Native12 ad. When that ad is
 * shown, the placeholder is revealed and restyled. Each onResume checks whether notifications are
 * active. Once they are, it reports the opening and calls jumpToNext. jumpToNext forwards to the
 * full-screen-intent guide on API 34 and above if that permission is still missing; otherwise it
 * goes to SplashActivity. Back presses are ignored, so the screen is left only through that resume
 * check or the click handlers.
 */
package com.health.sleeptracker.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityNoticeSetGuideBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NoticeSetGuideActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityNoticeSetGuideBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun shouldShowRemoveAdGuide(): Boolean = false

    override fun isAnimalRank(): Boolean = true

    override fun createContentView(): View {
        binding = ActivityNoticeSetGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("AllowNotice_FullScreen_Show")
        NewBarUtils.fitSystemBarWithMargin(12, binding.thirdImageView)
        // The app name is put into the format argument of full_screen_tips_subtitle.
        val text = getString(R.string.full_screen_tips_subtitle, getString(R.string.app_name_str))
        binding.boldTextView.text = text
        binding.thirdImageView.setDebouncedClickListener(NoticeSetGuideClickHandler(this, 0))

        binding.secondBoldTextView.setDebouncedClickListener(NoticeSetGuideClickHandler(this, 1))
        binding.imageView.setDebouncedClickListener(NoticeSetGuideButtonHandler(binding, 0))
        binding.secondImageView.setDebouncedClickListener(NoticeSetGuideButtonHandler(binding, 1))

        // When layoutDirection reports 1, secondImageView is mirrored horizontally.
        if(AppHelpers.layoutDirection(CTX.context) == 1){
            binding.secondImageView.scaleX = -1f
        }
        // The placeholder stays in its layout state until onShown fires. The empty onShowStart and
        // onClose leave it unchanged.
        AdControl.showNative(binding.placeholderBinding.contentLayout, NativeType.Native12, "Notice_Guid", HomeSetupAction(this, 27), object : SimpleAdShowCallBack() {
            override fun onShowStart() {
            }

            override fun onClose() {

            }

            override fun onShown(
                platform: Platform?,
                placementName: String?,
                revenue: Double,
                canCloseClick: Boolean,
                adType: ADType?
            ) {
                with(binding) {
                    with(placeholderBinding) {
                        // Reveals the ad container, hides its info row and sets a solid background
                        // behind the ad content.
                        root.visibility = View.VISIBLE
                        infoLayout.visibility = View.GONE
                        contentLayout.setBackgroundColor(getColor(R.color.color_158ade))
                    }
                }
            }
        })
    }

    fun jumpToNext() {
        val intent = Intent()
        // canUseFullScreenIntent exists only from Android 14 (UPSIDE_DOWN_CAKE), so older devices
        // always go straight to SplashActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A null service also counts as not allowed. Example: notifications active but no
            // full-screen permission leads to NoticeFullGuideActivity, while both granted leads to
            // SplashActivity.
            if (getSystemService(android.app.NotificationManager::class.java)?.canUseFullScreenIntent() != true &&
                NotificationUtils.areNotificationsActive(this)) {
                intent.setClass(this, NoticeFullGuideActivity::class.java)
            } else {
                intent.setClass(this, SplashActivity::class.java)
            }
        } else {
            intent.setClass(this, SplashActivity::class.java)
        }
        // Incoming extras are carried forward, plus From_Notice, whichever screen is chosen.
        intent.putExtras(getIntent())
        intent.putExtra("From_Notice", true)
        startActivity(intent)
        finish()
    }

    /**
     * Empty override: the system back action is swallowed.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so returning from the system settings with notifications
        // enabled moves the user on at once.
        if (NotificationUtils.areNotificationsActive(this)) {
            EventReport.reportNotifyOpen()
            EventReport.reportEvent("AllowNotice_Opened",
                Pair("From", "FullNoticeGuide")
            )
            jumpToNext()
        }
    }
}
