/*
 * Routes one callback type across many screens. Each instance holds an owner, a payload and an
 * integer mode. When invoked, it casts those two fields and its argument to the types that mode
 * expects, then runs the matching screen action. Several modes build further mode-numbered
 * callbacks (PendingAction, HomeSetupAction, DispatchingLambda, UiCallbackFunction,
 * DeferredUiAction, NoticeConfirmHandler) and hand them to dialogs, so the numbers chosen here
 * must match those classes. All casts are unchecked, so an instance built with the wrong owner or
 * payload type only fails, with ClassCastException, when the callback fires.
 */
package com.health.sleeptracker.ui.main.report.delegate

import actions.PendingAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.support.UiCallbackFunction
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.IFlavorCommon
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationSorter
import com.health.sleeptracker.business.meditation.ui.MeditationFragment
import com.health.sleeptracker.business.story.ui.StoryFragment
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityMusicPlayerBinding
import com.health.sleeptracker.databinding.ActivityNoticeConfirmBinding
import com.health.sleeptracker.databinding.ActivityRecordMoodReminderBinding
import com.health.sleeptracker.databinding.DialogScoreThreeGuideBinding
import com.health.sleeptracker.databinding.DialogVipTipBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVoiceBinding
import com.health.sleeptracker.databinding.LayoutReportFirstEmptyBinding
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.event.ChooseSleepBgEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.dialog.NotifyConfirmGuideDialog
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.dream.DreamFragment
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView
import com.health.sleeptracker.ui.main.report.view.SleepSoundAssemblyView
import com.health.sleeptracker.ui.main.report.view.expandSelectedLabel
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.ui.news.NewsDetailsActivity2
import com.health.sleeptracker.ui.permission.PermissionInfo
import com.health.sleeptracker.ui.permission.PermissionManagerAdapter
import com.health.sleeptracker.ui.permission.UIAdapterObserver
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.record.RecordPressureAdapter
import com.health.sleeptracker.ui.record.activity.SleepSoundActivity
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import com.health.sleeptracker.ui.remind.RemindClickListener
import com.health.sleeptracker.ui.score.ScoreGuideThreeDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.bg.MonitorBgChooseActivity
import com.health.sleeptracker.ui.sleep.bg.adapter.BannerSleepBgChooseAdapter
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordHomeMoodAssemblyView
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodAssemblyView
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodReminderSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSummaryActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.VipTipDialog
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment
import com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment
import com.health.sleeptracker.ui.sleep.noise.NoiseListMapper
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.health.sleeptracker.ui.splash.NoticeConfirmActivity
import com.health.sleeptracker.ui.splash.NoticeConfirmHandler
import com.health.sleeptracker.ui.widget.SourceInfoView
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared click and event callback; [mode] selects which screen action runs with [owner] and [payload].
class UiActionHandler(val owner: Any?, val payload: Any?, val mode: Int) : (Any?) -> Unit {
    /**
     * The else branch makes the when exhaustive, so every mode runs something. For example, mode
     * 22 or mode -1 both reach the final branch that opens the owner string as a URI.
     */
    override fun invoke(p1: Any?): Unit = when (mode) {

        // The SleepEvent's contents are never read. Only the current
        // CacheControl.sleepMonitorRunning flag decides which text is shown.
        0 -> {
            val it = p1 as SleepEvent
            val owner = owner as LayoutReportFirstEmptyBinding
            // The label is refreshed only while the empty-report body is visible or invisible. A
            // GONE body keeps its old text until an event arrives while it is shown again.
            if (owner.body.visibility != View.GONE) {
                val fragment = payload as BaseFragment<*>
                if (CacheControl.sleepMonitorRunning) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the event is delivered.
                    owner.valueView.text = fragment.requireActivity().getString(R.string.record_sleeping)
                } else {
                    owner.valueView.text = fragment.requireActivity().getString(R.string.sleep_need_start)
                }
            }
            Unit
        }

        // The record payload is handed to expandSelectedLabel inside a coroutine, on
        // Dispatchers.IO.
        1 -> {
            val v = p1 as View
            val callType = payload as SleepRecordData
            val activity = owner as SleepRecordAssemblyView
            val theDispatcher = Dispatchers.IO

            // The launch happens only when the view's context is itself an AppCompatActivity. A
            // wrapping context such as a ContextThemeWrapper is not unwrapped, so in that case the
            // click does nothing.
            activity.context.let { context -> if (context is AppCompatActivity) context else null }?.let { a ->
                a.lifecycleScope.launch(
                    theDispatcher,
                    block = { activity.expandSelectedLabel(callType) }
                )
            }
            Unit
        }

        2 -> {
            val v = p1 as View
            val adapter = payload as SleepRecordAssemblyView.RvAdapter
            val parent = owner as SleepRecordAssemblyView
            // find returns the first selected label in list order, so if several are selected only
            // the earliest counts. With none selected, a null type is passed to the sound screen.
            val e: SnoreLabelEntity? = parent.labels.find { it.isSelect }
            SleepSoundActivity.open(
                adapter.context,
                adapter.sleepId,
                parent.startTime,
                parent.endTime,
                true,
                e?.type
            )
            Unit
        }

        // The RecordDeleteEvent's contents are not read. The sound view is reloaded by passing its
        // own current source, id, time range and faker flag back to setData, with the fragment's
        // lifecycleScope as the scope.
        3 -> {
            val it = p1 as RecordDeleteEvent
            val fragment = payload as SleepReportDayPartFragment
            val assembly = owner as SleepSoundAssemblyView
            assembly.setData(
                fragment.lifecycleScope,
                assembly.source,
                assembly.sleepId,
                assembly.startTime,
                assembly.endTime,
                assembly.faker
            )
            Unit
        }

        // Resets the voice player UI for a new track whose length p1 is in seconds. Both the
        // inline icon and the activity's icon show the play drawable, and the seek bar restarts at
        // 0.
        4 -> {
            val t = p1 as Int
            val v: LayoutNewsDetailsVoiceBinding = owner as LayoutNewsDetailsVoiceBinding
            v.icon.setImageResource(R.drawable.icon_news_detail_voice_play)
            (payload as NewsDetailsActivity2).binding.voicePlayIcon.setImageResource(R.drawable.icon_news_detail_voice_play)
            val seekBar = v.seekBar
            seekBar.max = t
            seekBar.progress = 0
            // The total is seekBar.max scaled by 1000. For example, t = 95 sets max to 95, and the
            // formatter receives 0L for elapsed and 95000L for the total.
            v.titleText.text = DateUtils.formatMinutesSeconds(0L) + "/" + DateUtils.formatMinutesSeconds(seekBar.max * 1000L)
            Unit
        }

        5 -> {
            val v = p1 as View
            val data = payload as PermissionInfo
            val self = owner as PermissionManagerAdapter
            (self.uiObserver.value as UIAdapterObserver).permissionLiveData.value = data
            Unit
        }

        6 -> {
            val v = p1 as View
            val b = payload as PressureAddActivity.Companion.FromType
            val owner = owner as PressureAddActivity
            // The save step is a PendingAction built with mode 13 around the activity and the
            // from-type. Every path below ends by running it, directly or through the dialog.
            val invoke = PendingAction(owner, b, 13)
            // The notification prompt is only considered on the first add. The flag is cleared in
            // memory and persisted before the dialog is shown, so closing the dialog without
            // acting still prevents it appearing again.
            if (CacheControl.firstAddPressure) {
                CacheControl.firstAddPressure = false
                MMKVUtils.putBoolean("KEY_FIRST_ADD_PRESSURE", false, false)
                // If notifications are already enabled, the dialog is skipped and the save runs at
                // once. Otherwise the dialog gets the same pending action wrapped as
                // HomeSetupAction mode 2 and DispatchingLambda mode 6.
                if (!NotificationUtils.areNotificationsEnabled(owner)) {
                    NotifyRemindDialog(
                        NotifyRemindDialog.FromType.BP_SAVE,
                        HomeSetupAction(invoke, 2),
                        DispatchingLambda(invoke, 6)
                    ).show(owner.supportFragmentManager, "NotifyRemindDialog")
                } else {
                    invoke.invoke()
                }
            } else {
                // Every add after the first runs the pending save directly.
                invoke.invoke()
            }
            Unit
        }

        7 -> {
            val position = p1 as Int
            val obj = payload
            val genderLabels = obj as ArrayList<String?>
            // Position 0 maps to Male and any other index to FeMale. For example, position 1
            // stores FeMale.ordinal in CacheControl.
            CacheControl.setUserGender(if (position == 0) UserInfoManager.Gender.Male.ordinal else UserInfoManager.Gender.FeMale.ordinal)
            val tvTwo = (owner as PressureAddActivity).binding.thinTextView2
            // The label is taken from the payload list at the same index. An out-of-range position
            // throws IndexOutOfBoundsException only after the gender has already been stored.
            tvTwo.text = genderLabels[position]
            Unit
        }

        8 -> {
            val v = p1 as View
            val clickListener = (owner as RecordPressureAdapter).clickListener
            // A null listener makes the click a no-op. Otherwise the payload is passed on as the
            // clicked PressureEntity.
            clickListener?.onPressureClicked(payload as PressureEntity)
            Unit
        }

        9 -> {
            val v = p1 as View
            val owner = owner as ReminderEditActivity.RemindAdapter
            // as? yields null for a listener that is not a RemindClickListener, and in that case
            // no dialog opens.
            val listener = owner.listener as? RemindClickListener
            if (listener != null) {
                val remindTime = payload as RemindTime
                // The reminder's time seeds the hour-and-minute picker, and the third constructor
                // argument is passed as true.
                val id = remindTime.time
                val type = DateTimeDialog.Type.TimeHM
                val adapter = listener.adapter
                val activity = listener.activity

                // Confirm and cancel are routed through two more mode-numbered callbacks,
                // UiCallbackFunction mode 14 and DeferredUiAction mode 3. Both capture the same
                // activity, adapter and reminder, but take them in different argument orders.
                val intentfun = UiCallbackFunction(activity, remindTime, 14, adapter)
                val intentfun2 = androidx.room.DeferredUiAction(adapter, remindTime, 3, activity)
                DateTimeDialog(
                    id,
                    type,
                    true,
                    onConfirm = intentfun,
                    onCancel = { intentfun2.invoke() }
                ).show(activity.getSupportFragmentManager(), "DateTimeDialog")
            }
            Unit
        }

        10 -> {
            val v = p1 as View
            val dialog = owner as ScoreGuideThreeDialog
            // Clearing dismissListener first means the dismiss() call below cannot reach it. The
            // typed text is delivered to listener before the dialog closes.
            dialog.dismissListener = null
            dialog.listener?.invoke((payload as DialogScoreThreeGuideBinding).inputField.text.toString())
            dialog.dismiss()
            Unit
        }

        11 -> {
            val it = p1 as Boolean
            val sleepMaterialEntity = payload as SleepMaterialEntity
            ToastUtils.showShort(R.string.sleep_bg_toast)
            val activity = owner as MonitorBgChooseActivity
            (activity.mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter).pauseCurrentVideo()
            activity.isExiting = true
            activity.finish()
            // The chosen material's videoUrl is what gets stored as the selected tag.
            val selectedMoodTag = sleepMaterialEntity.videoUrl
            // The value is written to memory and MMKV only when it differs. Re-choosing the
            // current background skips the write but still posts ChooseSleepBgEvent, which carries
            // p1 alongside the entity.
            if (CacheControl.selectedMoodTag != selectedMoodTag) {
                CacheControl.selectedMoodTag = selectedMoodTag
                MMKVUtils.putString("key_sleep_material_use_tag", selectedMoodTag, true)
            }
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .postEvent(ChooseSleepBgEvent(sleepMaterialEntity, it), ChooseSleepBgEvent::class.java.name)
            Unit
        }

        12 -> {
            val v = p1 as View
            val mood = (owner as RecordHomeMoodAssemblyView).curMood
            val mContext = payload as Context
            // With no current mood, the record flow starts with 1. Otherwise the existing mood
            // opens with 2 by its localId, or 0 when localId is null. The second path casts the
            // context to Activity.
            if (mood == null) {
                RecordMoodActivity.start(mContext, 1, RecordTagAndContentActivity.AgentFromType.Home)
            } else {
                RecordTagAndContentActivity.open(mContext as Activity, 2, RecordTagAndContentActivity.AgentFromType.Home, mood.localId ?: 0)
            }
            Unit
        }

        13 -> {
            val v = p1 as View
            val mood = (owner as RecordMoodAssemblyView).curMood
            val context = payload as Context
            val assembly = owner as RecordMoodAssemblyView
            // The three cases are checked in order. A sleepId that is null or -1 opens the mood
            // summary. A linked sleep with no mood starts recording for that sleep. Otherwise the
            // existing mood is opened for editing. The summary and edit paths need an
            // AppCompatActivity context.
            if (assembly.sleepId == null || assembly.sleepId == -1L) {
                RecordMoodSummaryActivity.open(context as AppCompatActivity)
            } else if (assembly.curMood == null) {
                RecordMoodActivity.start(
                    context,
                    1,
                    RecordTagAndContentActivity.AgentFromType.WakeUpMood,
                    sleepId = assembly.sleepId
                )
            } else {
                RecordTagAndContentActivity.open(
                    context as AppCompatActivity,
                    2,
                    RecordTagAndContentActivity.AgentFromType.WakeUpMood,
                    mood!!.localId ?: 0
                )
            }
            Unit
        }

        14 -> {
            val um = p1 as View
            val activity = owner as RecordMoodReminderSettingActivity
            val binding = payload as ActivityRecordMoodReminderBinding
            // Saves the reminder for the period the screen was opened with. Morning and Afternoon
            // have their own branches, and every other period falls through to the night branch.
            // Each branch writes its own saved flag, weekday list, switch state and time, using
            // its own keys.
            if (activity.periodLazy.value == RecordMoodReminderSettingActivity.ReminderTimePeriod.Morning) {
                // The saved flag is only ever set to true here, never cleared.
                if (!CacheControl.morningReminderSaved) {
                    CacheControl.morningReminderSaved = true
                    MMKVUtils.putBoolean("key_record_mood_reminder_morning_saved", true, false)
                }
                // The week list holds the day of each selected adapter item, in adapter order.
                // With no day selected it is an empty list, which is still compared and stored.
                val week = ArrayList<Int>()
                for (data in activity.weekAdapter.data) {
                    if (data.selected) {
                        week.add(data.day)
                    }
                }
                // Each setting is compared with the cached value first, so MMKV is written only
                // when that setting changed.
                if (CacheControl.morningReminderWeek != week) {
                    CacheControl.morningReminderWeek = week
                    MMKVUtils.putList("key_record_mood_reminder_morning_week", week, true)
                }
                val checked = binding.reminderSwitch.isChecked
                if (CacheControl.morningReminderOn != checked) {
                    CacheControl.morningReminderOn = checked
                    MMKVUtils.putBoolean("key_record_mood_reminder_morning_on", checked, false)
                }
                // Convert the 12-hour picker value to a 24-hour value
                var hour = binding.pickerOne.value
                // For example, with "PM" an hour of 3 becomes 15 and 12 stays 12. With "AM" an
                // hour of 12 becomes 0 and other hours are unchanged. A null amPm leaves the
                // picker value unchanged.
                val amPm = activity.amPm
                if (amPm != null) {
                    if (amPm == "PM") {
                        hour = if (hour != 12) 12 + hour else 12
                    } else if (hour == 12) {
                        hour = 0
                    }
                }
                // The open event is reported on every save while the switch is on, not only when
                // the switch changes.
                if (binding.reminderSwitch.isChecked) {
                    EventReport.reportEventToAll("RecordCalendar_MorningReminder_Open")
                }
                // The converted hour and the minute picker feed timeOfDayToMillis. For example, 3
                // PM with minute 30 calls timeOfDayToMillis(15, 30).
                val time = DateUtils.timeOfDayToMillis(hour, binding.pickerTwo.value)
                if (CacheControl.morningReminderTime != time) {
                    CacheControl.morningReminderTime = time
                    // putLong takes the value before the key, unlike the putBoolean and putList
                    // calls here.
                    MMKVUtils.putLong(time, "key_record_mood_reminder_morning_time", false)
                }
            } else if (activity.periodLazy.value == RecordMoodReminderSettingActivity.ReminderTimePeriod.Afternoon) {
                // Follows the same steps as the morning branch, but with afternoon fields and keys
                // and the Noon report event.
                if (!CacheControl.afternoonReminderSaved) {
                    CacheControl.afternoonReminderSaved = true
                    MMKVUtils.putBoolean("key_record_mood_reminder_afternoon_saved", true, false)
                }
                val week = ArrayList<Int>()
                for (data in activity.weekAdapter.data) {
                    if (data.selected) {
                        week.add(data.day)
                    }
                }
                if (CacheControl.afternoonReminderWeek != week) {
                    CacheControl.afternoonReminderWeek = week
                    MMKVUtils.putList("key_record_mood_reminder_afternoon_week", week, true)
                }
                val checked = binding.reminderSwitch.isChecked
                if (CacheControl.afternoonReminderOn != checked) {
                    CacheControl.afternoonReminderOn = checked
                    MMKVUtils.putBoolean("key_record_mood_reminder_afternoon_on", checked, false)
                }
                var hour = binding.pickerOne.value
                val amPm = activity.amPm
                if (amPm != null) {
                    if (amPm == "PM") {
                        hour = if (hour != 12) 12 + hour else 12
                    } else if (hour == 12) {
                        hour = 0
                    }
                }
                if (binding.reminderSwitch.isChecked) {
                    EventReport.reportEventToAll("RecordCalendar_NoonReminder_Open")
                }
                val time = DateUtils.timeOfDayToMillis(hour, binding.pickerTwo.value)
                if (CacheControl.afternoonReminderTime != time) {
                    CacheControl.afternoonReminderTime = time
                    MMKVUtils.putLong(time, "key_record_mood_reminder_afternoon_time", false)
                }
            } else {
                // Reached for any period other than Morning or Afternoon, and saves the night
                // fields.
                if (!CacheControl.nightReminderSaved) {
                    CacheControl.nightReminderSaved = true
                    MMKVUtils.putBoolean("key_record_mood_reminder_night_saved", true, false)
                }
                val week = ArrayList<Int>()
                for (data in activity.weekAdapter.data) {
                    if (data.selected) {
                        week.add(data.day)
                    }
                }
                if (CacheControl.nightReminderWeek != week) {
                    CacheControl.nightReminderWeek = week
                    MMKVUtils.putList("key_record_mood_reminder_night_week", week, true)
                }
                val checked = binding.reminderSwitch.isChecked
                if (CacheControl.nightReminderOn != checked) {
                    CacheControl.nightReminderOn = checked
                    MMKVUtils.putBoolean("key_record_mood_reminder_night_on", checked, false)
                }
                var hour = binding.pickerOne.value
                val amPm = activity.amPm
                if (amPm != null) {
                    if (amPm == "PM") {
                        hour = if (hour != 12) 12 + hour else 12
                    } else if (hour == 12) {
                        hour = 0
                    }
                }
                if (binding.reminderSwitch.isChecked) {
                    EventReport.reportEventToAll("RecordCalendar_EveningReminder_Open")
                }
                val time = DateUtils.timeOfDayToMillis(hour, binding.pickerTwo.value)
                if (CacheControl.nightReminderTime != time) {
                    CacheControl.nightReminderTime = time
                    MMKVUtils.putLong(time, "key_record_mood_reminder_night_time", false)
                }
            }

            // The toast and the result below follow whichever branch ran.
            ToastUtils.showShort(R.string.saved)

            // RESULT_OK with an empty Intent is returned to the caller before the screen closes.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
            Unit
        }

        15 -> {
            val v = p1 as View
            val dialog = owner as VipTipDialog
            val binding = payload as DialogVipTipBinding
            // reportStart is called on every click, before the toggle, whether the click turns the
            // product view on or off.
            dialog.reporter?.reportStart()
            // Each click flips shown, and the second image is swapped to match the new value.
            dialog.shown = !dialog.shown
            if (dialog.shown) {
                binding.secondImage.setBackgroundResource(R.drawable.icon_vip_product_shown)
            } else {
                binding.secondImage.setBackgroundResource(R.drawable.icon_vip_product)
            }
            Unit
        }

        16 -> {
            val v = p1 as View
            val owner = owner as MusicMainFragment
            val binding = owner.mViewBind
            // The page currently visible in the view pager decides which source is passed to
            // handleStart. A page of any other type falls back to HealingMusic, the same as a
            // music page.
            val from = when (owner.pages[binding.viewPager.currentItem]) {
                is MusicFragment -> SleepMonitorActivity.OpenFrom.HealingMusic
                is WhiteNoiseFragment -> SleepMonitorActivity.OpenFrom.WhiteNoise
                is MeditationFragment -> SleepMonitorActivity.OpenFrom.Meditation
                is StoryFragment -> SleepMonitorActivity.OpenFrom.SleepStories
                is DreamFragment -> SleepMonitorActivity.OpenFrom.Dream
                else -> SleepMonitorActivity.OpenFrom.HealingMusic
            }
            SleepMonitorActivity.handleStart(payload as MusicMainActivity, from)
            Unit
        }

        17 -> {
            val v = p1 as View
            EventReport.reportEventToAll("Music_Download_Click")

            // Continues only when the current track's extra is MusicData. With no current track,
            // or a different extra, the click is reported and nothing else happens.
            val musicData = MusicPlayerManager.currentMusic()?.extra
            if (musicData is MusicData) {
                val binding = payload as ActivityMusicPlayerBinding
                val owner = owner as MusicPlayerActivity
                // The download step is UiCallbackFunction mode 18, holding the music, activity and
                // binding. A logged-in user invokes it with false. Otherwise it runs inside the
                // flavor's runWithPermission, wrapped in DispatchingLambda mode 20, which receives
                // the permission callback's argument.
                val intentfun = UiCallbackFunction(musicData, owner, 18, binding)
                if (!UserControl.isLoggedIn()) {
                    val flavor: IFlavorCommon = CustomApp.getFlavor()
                    val from = OpenFrom.Home
                    val string: String = getStringRes(R.string.sleep_vip_mo_bile)
                    val activity = owner
                    flavor.runWithPermission(activity) { DispatchingLambda(intentfun, 20).invoke(it) }
                } else {
                    intentfun.invoke(false)
                }
            }
            Unit
        }

        18 -> {
            // The raw list is mapped by NoiseListMapper, and the result goes to owner, which is
            // used as a function. A null owner drops the result.
            val it = p1 as List<*>
            (owner as ((Any?) -> Any?)?)?.invoke(
                (payload as NoiseListMapper).invoke(it)
            )
            Unit
        }

        19 -> {
            val it = p1 as List<*>
            // Duplicate mixes are removed by NoiseRepository before MeditationSorter runs, so the
            // sorter only sees the deduplicated list.
            val newlist = NoiseRepository.removeDuplicateMixes(it as List<NoiseMixed>)
            (owner as ((Any?) -> Any?)?)?.invoke(
                (payload as MeditationSorter).invoke(newlist)
            )
            Unit
        }

        20 -> {
            val v = p1 as View
            val noticeConfirmActivity = owner as NoticeConfirmActivity
            // Any countdown job is cancelled before the footer text is replaced. With no job, the
            // step is skipped.
            val parent = noticeConfirmActivity.timerJob
            if (parent != null) {
                parent.cancel(null)
            }
            (payload as ActivityNoticeConfirmBinding).footerTextView.text = noticeConfirmActivity.getString(R.string.notice_refuse_sub).toString()
            val notifyConfirmGuideDialog = NotifyConfirmGuideDialog()
            // The guide dialog's callback is NoticeConfirmHandler mode 1, bound to this activity,
            // and the dialog is shown through showIfNotAdded.
            val intentfun = NoticeConfirmHandler(noticeConfirmActivity, 1)
            notifyConfirmGuideDialog.callback = intentfun
            notifyConfirmGuideDialog.showIfNotAdded(
                noticeConfirmActivity.getSupportFragmentManager()
            )
            Unit
        }

        21 -> {
            val it = p1 as Boolean
            // A true result runs the owner's RemindAction. A false result only sets the payload
            // view's reminder switch to unchecked.
            if (it) {
                (owner as com.health.sleeptracker.ui.widget.RemindAction).invoke()
            } else {
                (payload as com.health.sleeptracker.ui.widget.RemindView).binding.remindSwitch.isChecked = false
            }
            Unit
        }

        else -> {
            // Requires owner to be a String, parsed as the URI for an ACTION_VIEW intent started
            // from the payload view's context. startActivity throws ActivityNotFoundException when
            // no installed app handles the URI.
            val it = p1 as View
            (payload as SourceInfoView).context.startActivity(
                with(Intent(Intent.ACTION_VIEW)) {
                    data = Uri.parse(owner as String)
                    this
                }
            )
            Unit
        }
    }
}
