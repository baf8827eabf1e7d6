/*
 * Bottom-sheet checklist for five sleep-tracking settings: notifications, activity recognition,
 * microphone, and two alarm flags read from CacheControl. Taps start permission requests or
 * alarm-app intents. Control comes back through onResume or the grant callbacks, and both lead to
 * refreshState. The first refreshState fixes which rows are visible and reports that set once.
 * Every refreshState updates the toggles and calls onAllGranted while all five are on.
 */
package com.health.sleeptracker.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.AlarmClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogPermissionBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

/**
 * 通知打开，Record Audio，Health Service，闹钟打开
 */
class PermissionDialog(@JvmField val onAllGranted: (() -> Unit)? = null) : BaseBottomDialogFragment() {
    private var binding: DialogPermissionBinding? = null

    /**
     * These three flags are recomputed on every refreshState, so they always hold the latest
     * check.
     */
    var notificationEnabled = false
    var activityGranted = false
    var recordAudioGranted = false
    /**
     * This makes the row selection and the show event happen on the first refreshState only.
     */
    private var firstCheck = true
    /**
     * The need* flags stay true until the first refreshState, so all rows count as needed until
     * then.
     */
    private var needNotification = true
    private var needHealth = true
    private var needRecording = true
    private var needWakeAlarm = true
    private var needBedtimeAlarm = true

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogPermissionBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.run {
            val originText = getString(R.string.rp_464_see_what_hurts_your_sleep, getString(R.string.rp_233_open_settings))
            val spannableText = SpannableString(originText)
            val highlightWord = getString(R.string.rp_233_open_settings)
            // indexOf returns -1 when the highlight word is not inside the formatted text. In that
            // case no span is set and the text shows uncolored.
            val startIndex = originText.indexOf(highlightWord, ignoreCase = false)
            val endIndex = startIndex + highlightWord.length
            if (startIndex >= 0) {
                spannableText.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.rp_95458f)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvContinue.text = spannableText
            ivClose.setDebouncedClickListener {
                dismiss()
            }
            // The lambda implements onGranted, so only a grant refreshes from here.
            tvNotify.setDebouncedClickListener {
                XXPermissions.with(it.context)
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request { _, _ -> refreshState() }
            }
            tvLocation.setDebouncedClickListener {
                XXPermissions.with(it.context)
                    .permission(Permission.ACTIVITY_RECOGNITION)
                    .request(PermissionRecognitionCallback(this@PermissionDialog))
            }
            tvMicrophone.setDebouncedClickListener {
                XXPermissions.with(it.context)
                    .permission(Permission.RECORD_AUDIO)
                    .request(PermissionRecordAudioCallback(this@PermissionDialog))
            }

            // tvLocation1 is the bedtime-alarm row, since it is shown when needBedtimeAlarm is
            // set. NO_HISTORY keeps the alarm screen out of the back stack once the user leaves
            // it.
            tvLocation1.setDebouncedClickListener {
                requireActivity().startActivity(
                    Intent().apply {
                        action = AlarmClock.ACTION_SET_ALARM
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    }
                )
            }

            // tvLocation2 is the wake-alarm row and opens the clock app's alarm list.
            tvLocation2.setDebouncedClickListener {
                requireActivity().startActivity(
                    Intent().apply {
                        action = AlarmClock.ACTION_SHOW_ALARMS
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            behavior.isHideable = false
            // Back dismisses only on ACTION_DOWN but is consumed on both down and up. One press
            // therefore closes the sheet once, and the system cancel stays off.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (event?.action == android.view.KeyEvent.ACTION_DOWN) {
                        dismiss()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onResume() {
        // The refresh covers returns from system permission pages, notification settings and the
        // clock app.
        refreshState()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The content view's parent is the bottom-sheet container. Making it non-hideable stops
        // swipe-down closing, on top of the setting in onCreateDialog.
        val parentView = requireView().parent as ViewGroup

        BottomSheetBehavior.from(parentView).also {
            it.isHideable = false
        }
    }

    fun refreshState() {
        binding?.run {
            with(CTX) {
                notificationEnabled = NotificationUtils.areNotificationsActive(appContext)
                val siriOpenNotification = CacheControl.openNotification
                val appCloseNotification = CacheControl.closeNotification
                val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                // Below Android Q, activity recognition is not a runtime permission, so it counts
                // as granted there.
                activityGranted = !isAndroidQ || XXPermissions.isGranted(appContext, Permission.ACTIVITY_RECOGNITION)
                recordAudioGranted = XXPermissions.isGranted(appContext, Permission.RECORD_AUDIO)

                // Example: a first refresh with notifications off, sleep monitor on, audio granted
                // and both alarm flags on shows only tvNotify and reports one pair,
                // From=Notification. If notifications are turned on later, tvNotify stays visible
                // and its toggle turns checked.
                if (firstCheck) {
                    firstCheck = false
                    needNotification = !notificationEnabled
                    // With the sleep monitor off, the health and recording rows stay hidden
                    // whatever the grant state.
                    needHealth = CacheControl.isUseSleepMonitor() && !activityGranted
                    needRecording = CacheControl.isUseSleepMonitor() && !recordAudioGranted
                    needWakeAlarm = !siriOpenNotification
                    needBedtimeAlarm = !appCloseNotification

                    val eventList = mutableListOf<Pair<String, Any?>>()
                    if (needNotification) {
                        eventList.add("From" to "Notification")
                    }
                    if (needHealth) {
                        eventList.add("From" to "Health")
                    }
                    if (needRecording) {
                        eventList.add("From" to "Recording")
                    }
                    if (needWakeAlarm) {
                        eventList.add("From" to "WakeUpAlarm")
                    }
                    if (needBedtimeAlarm) {
                        eventList.add("From" to "BedtimeAlarm")
                    }
                    // The event is sent even when the list is empty, for example when everything
                    // was already set on the first check.
                    EventReport.reportEvent(
                        *eventList.toTypedArray(),
                        event = "SleepCheckIn_SetReminder_Show",
                        isOnce = false
                    )
                }

                tvToggle3.isChecked = notificationEnabled
                tvToggle5.isChecked = siriOpenNotification
                tvToggle1.isChecked = appCloseNotification

                tvToggle2.isChecked = activityGranted
                tvToggle4.isChecked = recordAudioGranted
                tvNotify.isVisible = needNotification
                tvLocation.isVisible = needHealth
                tvMicrophone.isVisible = needRecording
                tvLocation2.isVisible = needWakeAlarm
                tvLocation1.isVisible = needBedtimeAlarm
                // The check covers all five values whether or not their rows are visible,
                // including activity and audio when the sleep monitor is off. It fires again on
                // each refresh that finds them all on, and the sheet is not closed here.
                if (notificationEnabled && activityGranted && recordAudioGranted && siriOpenNotification && appCloseNotification) {
                    onAllGranted?.invoke()
                }
            }

        }
    }
}
