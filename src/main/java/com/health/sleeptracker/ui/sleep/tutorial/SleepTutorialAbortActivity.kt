/*
 * Shows a guidance screen that resets the stored sleep-segment interruption state and then lists
 * steps to fix battery optimization, microphone access and background limits. Each step is shown,
 * hidden or relabelled from the current permission state. Taps lead to system settings, the
 * microphone request, a support email or the sleep monitor. The battery step is checked again
 * through checkBatteryPermission once the user returns. The companion's applyHighlightedText
 * colors one substituted phrase and is shared with that check, and a SleepEvent observer keeps the
 * main button's label in line with whether monitoring has expired.
 */
package com.health.sleeptracker.ui.sleep.tutorial

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepTutorialAbortBinding
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.utils.AppUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.PermissionUtils
import com.health.sleeptracker.utils.StatusUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import com.ui.basers.setDebouncedClickListener

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

class SleepTutorialAbortActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * Puts the caller's source label in the "from" extra, which initView reads for the show
         * event.
         */
        fun start(context: Context, from: String) {
            val starter = Intent(context, SleepTutorialAbortActivity::class.java)
            starter.putExtra("from", from)
            context.startActivity(starter)
        }

        /**
         * Formats normalText with highlightText as its argument and colors the first place the
         * highlight text appears. For example, "Tap %s now" with "Start" gives "Tap Start now" and
         * colors indexes 4 to 9. If the highlight text is not found, indexOf returns -1 and
         * setSpan throws, so the catch sets the same formatted text without color.
         */
        fun TextView.applyHighlightedText(normalText: String, highlightText: String) {
            try {
                val fullText = String.format(normalText, highlightText)
                val spannableString = SpannableString(fullText)
                val startIndex = fullText.indexOf(highlightText)
                val endIndex = startIndex + highlightText.length
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(R.color.color_00ff6a)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = spannableString
            } catch (e: Exception) {
                this.text = String.format(normalText, highlightText)
            }
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    /**
     * Assigned in createContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivitySleepTutorialAbortBinding
    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(R.color.color_1F0137)
        // Falls back to "SleepTracking" when the starter gave no source.
        val from = intent.getStringExtra("from")?: "SleepTracking"

        EventReport.reportEvent(
            arrayOf(
                "from" to from
            ), "Sleep_Tutorial_Abort_Show", false
        )
        val toolbar = mViewBind.toolbar
        NewBarUtils.fitSystemBarWithMargin(0, toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Runs on every opening: both interruption flags are set to false and the last receive
        // time and the interruption time are set to 0.
        MMKVUtils.putBoolean("KEY_IS_SLEEP_SEGMENT_INTERRUPT", false, true)
        MMKVUtils.putBoolean("KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT", false, true)
        SleepMonitorController.saveLastReceiveTime(0L)
        MMKVUtils.putLong(0L, "KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true)

        // Reports the tap. When monitoring has expired, the screen finishes only through the
        // callback passed to SleepMonitorActivity.handleStart; otherwise it finishes at once.
        mViewBind.subtitleText.setDebouncedClickListener {
            EventReport.reportEventToAll("Sleep_Tutorial_Abort_IKnow_ItClick")
            if (SleepMonitorController.isMonitorExpired()) {
                SleepMonitorActivity.handleStart(
                    this,
                    SleepMonitorActivity.OpenFrom.TutorialAbort
                ) {
                    finish()
                }
            } else {
                finish()
            }
        }
        // The label is chosen once here from the same expiry check as the click handler, and the
        // SleepEvent observer sets it again later.
        mViewBind.subtitleText.text = getString(
            if (SleepMonitorController.isMonitorExpired()) R.string.Global_CreditsInsufficient else R.string.Sleep_Tutorial_Abort_BtnText
        )

        mViewBind.titleText.setDebouncedClickListener {
            EventReport.reportEventToAll("Sleep_Tutorial_Abort_ContactUs_Click")
            // The email body gets the UID when logged in, otherwise a DeviceID line, followed by
            // the app version name on its own line.
            val emailSubject = getString(R.string.Global_FromSubject, getString(R.string.app_name))
            var emailBody = ""
            emailBody += if (UserControl.isLogin()) {
                "UID :  ${UserControl.getUid()}\n"
            } else {
                "DeviceID : ${Identities.d.d()}\n"
            }
            emailBody += "AppVersion : ${AppUtil.getVersionName(this@SleepTutorialAbortActivity)}\n"
            // Subject and body are passed through Uri.encode so their spaces, colons and newlines
            // survive inside the mailto query.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(
                    "mailto:support@contact.example" +
                            "?subject=${Uri.encode(emailSubject)}&body=${Uri.encode(emailBody)}"
                )
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                val dialog = ContactInfoDialog()
                dialog.show(supportFragmentManager, "ContactInfoDialog")
            }
        }

        // Deletes both stored skip-power success keys before opening the app's detail settings.
        val cardClickHandler = { _: View ->
            MMKVUtils.delete(StatusUtils.KEY_SKIP_POWER_SUCCESS)
            MMKVUtils.delete(StatusUtils.KEY_AUTO_START_SKIP_POWER_SUCCESS)
            StatusUtils.jumpAppDetail(this@SleepTutorialAbortActivity)
        }
        mViewBind.contentCard.setDebouncedClickListener(cardClickHandler)

        mViewBind.cancelText.setDebouncedClickListener {
            PermissionReportHelper.uploadPermission(CTX.appContext, false)
            // Compares with false, so a null result does not open the whitelist screen.
            if (PermissionUtils.isIgnoringBatteryOptimizations(this) == false) {
                StatusUtils.jumpWhiteListPermission(this@SleepTutorialAbortActivity, 0)
            }
            // Re-check the battery setting once the screen is active again
            lifecycleScope.launchWhenResumed {
                checkBatteryPermission(this@SleepTutorialAbortActivity, mViewBind)
            }
        }

        // Visibility is computed once at setup and is not refreshed when the user comes back. A
        // null result counts as not visible.
        val batteryVisible = PermissionUtils.isIgnoringBatteryOptimizations(this) == false
        mViewBind.firstSection.isVisible = batteryVisible
        mViewBind.firstImage.isVisible = batteryVisible
        mViewBind.stepTitleText.isVisible = batteryVisible

        // The microphone step shows only while RECORD_AUDIO is not granted.
        val recordAudioGranted = XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)
        mViewBind.secondSection.isVisible = !recordAudioGranted
        mViewBind.secondImage.isVisible = !recordAudioGranted
        mViewBind.actionText.isVisible = !recordAudioGranted

        mViewBind.footerText.setDebouncedClickListener {
            // Once background use is unlimited, the tap only reports success and swaps in the
            // "done" wording. Otherwise it opens the permission screen.
            if (StatusUtils.isOpenBackgroundUnLimit(this)) {
                EventReport.reportEventToAll("Sleep_Tutorial_Abort_Restricted_Success")
                mViewBind.footerText.applyHighlightedText(
                    getStringRes(R.string.Sleep_close_restrictions_btn_done),
                    getStringRes(R.string.Global_LetsSleep_End)
                )
            } else {
                EventReport.reportEventToAll("Sleep_Tutorial_Abort_Restricted_Click")
                // Opens the app's detail settings when no dedicated background-limit intent is
                // returned.
                StatusUtils.getBackgroundUnlimitPermissionIntent(this)?.let {
                    startActivity(it)
                } ?: run {
                    StatusUtils.jumpAppDetail(this)
                }
            }
        }

        mViewBind.stepText.setDebouncedClickListener {
            // Only onGranted is handled, so a denial changes nothing on this screen.
            if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                EventReport.reportEventToAll("Sleep_Tutorial_Abort_Click_Microphone")
                XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            PermissionReportHelper.uploadPermission(CTX.appContext, false)
                            EventReport.reportEventToAll("Sleep_Tutorial_Abort_Microphone_Success")
                        }
                    })
            }
        }

        // Numbers the four guide steps 1 to 4 through the shared step format string.
        mViewBind.tipText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "1")
        mViewBind.confirmText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "2")
        mViewBind.stepTitleText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "3")
        mViewBind.actionText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "4")

        // Sample sleep segment of 6 h 25 min shown in the tip
        val totalDuration = TimeUnit.HOURS.toMillis(6) + TimeUnit.MINUTES.toMillis(25)
        // The sample span is always 6 h 25 min: 23,100,000 ms divided by 3,600,000 gives 6 hours,
        // and the remaining 1,500,000 ms divided by 60,000 gives 25 minutes.
        val segmentEnd = System.currentTimeMillis()
        val segmentStart = segmentEnd - totalDuration
        val duration = segmentEnd - segmentStart
        val hours = duration / 3600000
        val minutes = duration % 3600000 / 60000
        val hoursStr = hours.toString()
        val minutesStr = minutes.toString()
        val tipMessage = getString(
            R.string.Sleep_Guide_Tip,
            *arrayOf(hoursStr, minutesStr)
        )

        val spannableBuilder = SpannableStringBuilder(tipMessage)
        // Hours are searched from the start and minutes from the end, which finds both values when
        // hours come before minutes in the formatted tip.
        val hoursIndex = tipMessage.indexOf(hoursStr)
        val minutesIndex = tipMessage.lastIndexOf(minutesStr)

        // Both numbers are enlarged to an absolute size of 25 dp converted to pixels.
        val hoursSpan = AbsoluteSizeSpan(25.dpToPx().toInt())
        spannableBuilder.setSpan(
            hoursSpan,
            hoursIndex,
            hoursIndex + hoursStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val minutesSpan = AbsoluteSizeSpan(25.dpToPx().toInt())
        spannableBuilder.setSpan(
            minutesSpan,
            minutesIndex,
            minutesIndex + minutesStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        mViewBind.tipTitleText.text = spannableBuilder
        mViewBind.descriptionText.applyHighlightedText(
            getStringRes(R.string.Sleep_Guide_Permission),
            getStringRes(R.string.Sleep_Guide_Permission_Sleep)
        )
        mViewBind.cancelText.applyHighlightedText(
            getStringRes(R.string.Sleep_Status_Sleeping_OnDo),
            getStringRes(R.string.Sleep_OnTo_Sleep_Mode)
        )
        mViewBind.footerText.applyHighlightedText(
            getStringRes(R.string.Sleep_Benefit_Body),
            getStringRes(R.string.Global_LetsSleep)
        )
        // Inserts the app name into the entry title format.
        mViewBind.hintText.text = String.format(getStringRes(R.string.Entry_title), getStringRes(R.string.app_name))
    }

    /**
     * For each SleepEvent on the application-scope event bus, received on Main.immediate while the
     * activity is at least CREATED, the button label is recomputed from the monitor expiry state.
     */
    override fun observeNetworkState() {
        super.observeNetworkState()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SleepEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepEvent ->
            mViewBind.subtitleText.text = (if (SleepMonitorController.isMonitorExpired()) {
                getString(R.string.Global_CreditsInsufficient)
            } else {
                getString(R.string.Sleep_Tutorial_Abort_BtnText)
            })
        }
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /** Re-checks the battery setting once the screen is active again. */
    fun recheckBatteryWhenResumed() {
        // checkBatteryPermission cancels the coroutine it runs in, so this wait ends after one
        // check.
        lifecycleScope.launchWhenResumed {
            checkBatteryPermission(this@SleepTutorialAbortActivity, mViewBind)
        }
    }

    override fun createContentView(): View {
        // Inflates the binding and assigns mViewBind; initView and the observer depend on it.
        mViewBind = ActivitySleepTutorialAbortBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
