/*
 * Shows a full-screen guide that asks the user to allow full-screen intent notifications. initView
 * makes the window full screen with a transparent status bar, fades the text in and wires the
 * click handlers. It also shows one of two guide layouts, chosen by device brand. Each onResume
 * asks NotificationManager whether full-screen intents are allowed. Once that returns true, the
 * grant is reported and the user moves on to SplashActivity. Back presses are ignored, so the
 * screen is left only through that check or through the click handlers.
 */
package com.health.sleeptracker.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.ActivityNoticeGuideFullBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener

class NoticeFullGuideActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityNoticeGuideFullBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun shouldShowRemoveAdGuide(): Boolean = false

    override fun createContentView(): View {
        binding = ActivityNoticeGuideFullBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setFullScreen(false, false)
        EventReport.reportEventToAll("AllowNotice_FSI_Show")
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(window)

        binding.root?.let {
            NewBarUtils.fitSystemBar(0, it)
        }

        // 初始化文本框透明度
        binding.textView.alpha = 0f
        // animate() starts on its own, taking the alpha from the 0 set above to 1 over 2000 ms.
        binding.textView.animate().setDuration(2000)
            .alpha(1f)

        binding.boldTextView.setDebouncedClickListener(NoticeFullGuideClickHandler(this, 0))
        binding.textView.setDebouncedClickListener(NoticeFullGuideClickHandler(this, 1))
        binding.frameLayout.setDebouncedClickListener(NoticeFullGuideButtonHandler(binding, 0))
        binding.contentLayout.setDebouncedClickListener(NoticeFullGuideButtonHandler(binding, 1))

        // 根据手机品牌来决定显示哪个视图
        logDebug("Build.BRAND ${Build.BRAND}")
        // Exactly one of the two layouts is visible: devices whose brand is "samsung" get
        // contentLayout, and all others get frameLayout.
        binding.frameLayout.visibility = if (Build.BRAND != "samsung") View.VISIBLE else View.GONE
        binding.contentLayout.visibility =
            if (binding.frameLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // When layoutDirection reports 1, the animation is mirrored horizontally by negating its X
        // scale.
        if(AppHelpers.layoutDirection(CTX.context) == 1){
            binding.animationView.scaleX = -1f
        }
    }

    fun jumpToSplash() {
        val intent = Intent()
        intent.setClass(this, SplashActivity::class.java)
        // Copies this screen's incoming extras, then adds From_Notice so SplashActivity can tell
        // where the user came from.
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
        // A null NotificationManager compares as not equal to true, so nothing happens and the
        // screen stays up.
        if (getSystemService(android.app.NotificationManager::class.java)?.canUseFullScreenIntent() == true) {
            EventReport.reportEventToAll("AllowNotice_FSI_Open_Success")
            PermissionReportHelper.uploadPermission(
                this,
                true
            )
            jumpToSplash()
            // The FCM token is fetched only after the grant is confirmed.
            FirebaseHelper.fetchFcmToken()
        }
    }
}
