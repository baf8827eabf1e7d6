/*
 * Runs one of many callbacks from a single function object, choosing the action by the integer
 * kind and reading its captured values from the three untyped slots. A caller builds an instance
 * with the values its branch expects and passes it wherever a one-argument lambda is accepted.
 * When the lambda fires, the branch casts the argument and the slots and acts on them. Branches
 * reach shared objects such as the audio player, the noise player manager, the cache store and
 * event reporting, and they change lists owned by the captured adapters and screens. The instance
 * holds only the four constructor values, so it carries no state from one call to the next.
 */
package androidx.room.support

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.health.UncaughtExceptionHandler
import com.health.sleeptracker.CTX
import com.health.sleeptracker.business.achieve.dialog.AchieveShareDialog
import com.health.sleeptracker.business.achieve.view.AchieveHeadView
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.ActivityBmiCalculateBinding
import com.health.sleeptracker.databinding.ActivityGlucoseAddBinding
import com.health.sleeptracker.databinding.ActivityMusicPlayerBinding
import com.health.sleeptracker.databinding.ActivitySplashBinding
import com.health.sleeptracker.databinding.LayoutAchieveHeadBinding
import com.health.sleeptracker.databinding.LayoutHomeFunctionBinding
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ext.toToastShortDelay
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.Option
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.torvimex.TorviMexChatAdapter
import com.health.sleeptracker.ui.torvimex.ChatItemData
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.ui.bmi.BMICalculateActivity
import com.health.sleeptracker.ui.dialog.SleepContinueDialog
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.healthtest.HealthTestingFragment
import com.health.sleeptracker.ui.healthtest.QuizPageSwitchRunnable
import com.health.sleeptracker.ui.main.home.view.HomeFunView
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayAction
import com.health.sleeptracker.ui.main.me.SyncRepository
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView
import com.health.sleeptracker.ui.main.report.view.SleepRecordFeedbackAssemblyView
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepPermissionGuideActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodReminderSettingActivity
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.health.sleeptracker.ui.splash.LangSelectActivity
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.ui.widget.RemindView
import com.health.sleeptracker.utils.LanguageUtils
import com.ui.basers.appScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single Function1 used for many callbacks. The field kind picks the behaviour, and first, second and third hold
 * the values that behaviour needs. Their runtime types change with kind, so every branch casts them,
 * and a mismatch throws ClassCastException when the callback runs.
 */
class UiCallbackFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Each branch casts arg to the type its caller passes, such as a View, a Boolean, an Int, a Long
     * or a Throwable. Every branch returns Unit except 0, 1 and 15, which return the result they
     * compute.
     */
    override fun invoke(arg: Any?): Any? {
        // Kind is fixed at construction, so an instance takes the same branch on every call. Kinds
        // 0 through 21 each have their own branch.
        when (this.kind) {
            0 -> {
                // The nullable cast lets a delete run with no bound arguments when third is null.
                val args = third as Array<Any?>?
                val database = arg as SupportSQLiteDatabase
                // Passes first, second and the argument array third through to the auto-closing database
                // helper, together with the database handed in as arg.
                return database.delete(first as String, second as String?, args)
            }

            /***
             * Func: hookHandleMessage
             * 异常命中过滤规则时打印日志并上报 Crashlytics
             */
            1 -> {
                // A non-Throwable argument or a wrong handler type fails here, before any
                // filtering is done.
                val throwable: Throwable = arg as Throwable
                val handler = first as UncaughtExceptionHandler
                // True means the throwable matched the filter sets second and third. It is then logged with
                // its full stack trace and recorded as a non-fatal in Crashlytics, and the caller
                // is told it was handled.
                if (handler.safeCatch(throwable, second as Set<String?>?, third as Set<Class<*>?>?)) {
                    Log.e(
                        UncaughtExceptionHandler.TAG,
                        "hookHandleMessage: " + throwable.stackTraceToString()
                    )
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    return true
                }
                // When the filters do not match, nothing is logged or reported and false leaves
                // the throwable for the caller to handle.
                return false
            }

            /***
             * Func: 成就头部按钮点击：分享当前等级或进入睡眠监测
             */
            2 -> {
                val view = arg as View
                // The button label is compared with a string resource. Text equal to it selects
                // the share path, and any other text selects the sleep-monitor path.
                val shareText = getStringRes(2130772730)
                val binding = first as LayoutAchieveHeadBinding
                if (shareText == binding.tvAction.text) {
                    EventReport.reportEventToAll("AchievementPage_Share_Click")
                    // The level is indexed by the pager's current page, so the dialog shares the
                    // level on screen. For example, page 2 shares the third entry of achieveLevel.
                    val level = ReportAchieveEntity.achieveLevel[binding.viewPager.currentItem]
                            as ReportAchieveEntity.Companion.ALevel
                    val fragment: BaseDialogFragment = AchieveShareDialog(
                        ReportAchieveEntity.Companion.AchieveType.Level,
                        level,
                        null
                    )
                    val context = second as Context
                    // Second must be the hosting AppCompatActivity, because its fragment manager
                    // shows the dialog.
                    fragment.show((context as AppCompatActivity).supportFragmentManager)
                } else {
                    EventReport.reportEventToAll("AchievementPage_SleepMonitoring_Click")
                    val context: Application = CTX.getAppContext()
                    val headView = third as AchieveHeadView
                    // Below Android 10, or when the Play Services check returns anything other
                    // than 0 (its success code), the monitor is not opened and a placeholder
                    // screen opens instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
                        DevelopingActivity.start(
                            headView.context, headView.context.getString(2130773847)
                        )
                    } else {
                        // The head view's context must be an AppCompatActivity. Achieve records
                        // where the monitor was opened from.
                        SleepMonitorActivity.handleStart(
                            headView.context as AppCompatActivity,
                            SleepMonitorActivity.OpenFrom.Achieve
                        )
                    }
                }
                return Unit
            }

            /***
             * Func: 旋转刷新图标，并把当前消息内容交给 ViewModel
             */
            3 -> {
                val view = arg as View
                val refreshView: View = first as ImageView
                // Rotation is reset to 0 before animating to 360, so each tap spins one full turn.
                // Without the reset, a second tap would animate from 360 to 360 and the icon would
                // not move.
                refreshView.rotation = 0.0f
                refreshView.animate().setDuration(600L).rotation(360.0f)
                (second as TorviMexChatAdapter).viewModel.resendContent.value = (third as ChatItemData).content
                // The rotation and the resend request both start on the same tap. The animation
                // runs alongside the view model update and is not awaited.
                return Unit
            }

            /***
             * Func: 性别切换
             */
            4 -> {
                // Index 0 maps to Male and any other index maps to FeMale, and the enum ordinal is
                // stored. For example, index 1 stores FeMale's ordinal and shows third[1] as the
                // label.
                val index = arg as Int
                (first as BMICalculateActivity).userInfo.gender =
                    (if (index == 0) UserInfoManager.Gender.Male else UserInfoManager.Gender.FeMale).ordinal
                (second as ActivityBmiCalculateBinding).tvGender.text = (third as ArrayList<String>)[index]
                return Unit
            }

            /***
             * Func: 设置当前血糖数据的状态
             */
            5 -> {
                val index = arg as Int
                val activity = first as GlucoseAddActivity
                // The status id is written only when the activity already has an entity. The label
                // and the change hook still run without one.
                val bloodGlucoseEntity: BloodGlucoseEntity? = activity.entity
                if (bloodGlucoseEntity != null) {
                    // The index must be valid in both second and third, because the same index
                    // reads the status array and the label list.
                    bloodGlucoseEntity.statusId = (second as Array<BloodGlucoseData.Status>)[index].id
                }
                val binding: ActivityGlucoseAddBinding = activity.binding
                binding.tvStatus.text = (third as ArrayList<String>)[index]
                // This runs after both the entity and the label are updated, so the hook sees the
                // new status.
                GlucoseAddActivity.onStatusChanged(activity)
                return Unit
            }

            /***
             * Func: 选择答案，只保留当前选项为选中
             */
            6 -> {
                val view = arg as View
                // The page switch is posted with a 150 ms delay on the item view's handler. This
                // click runs on that same thread, so the switch cannot run before the selection
                // below is stored and the list refreshed.
                val adapter = second as HealthTestingFragment.RvQuizAdapter
                (first as BaseViewHolder).itemView.handler.postDelayed(
                    QuizPageSwitchRunnable(adapter), 150L
                )
                // Every option is cleared before third is marked, so only the tapped option stays
                // selected.
                for (option in adapter.data) {
                    option.isSelect = false
                }
                (third as Option).isSelect = true
                adapter.notifyDataSetChanged()
                return Unit
            }

            /***
             * Func: 有音乐数据时在 IO 线程处理，否则转交给点击事件
             */
            7 -> {
                val view = arg as View
                val homeFunView = first as HomeFunView
                // Music data is read from the view when the click happens, not when the callback
                // was built.
                val musicData = homeFunView.musicData
                val binding = second as LayoutHomeFunctionBinding
                if (musicData != null) {
                    // If the view's context is not an AppCompatActivity, the safe cast gives null
                    // and the tap does nothing.
                    val activity = homeFunView.context as? AppCompatActivity
                    val context = third as Context
                    // The coroutine is tied to the activity lifecycle, so it is cancelled with the
                    // activity. Its body switches straight back to Main, so the play action runs
                    // on the main thread.
                    activity?.lifecycleScope?.launch(Dispatchers.IO) {
                        // Plays the recommended track the card shows, with it as the queue.
                        withContext(Dispatchers.Main) {
                            MusicPlayAction(musicData, arrayListOf(musicData), context).invoke()
                        }
                    }
                } else {
                    // With no music data, the tap is forwarded to the music container's own click
                    // handling.
                    binding.musicContainer.performClick()
                }
                return Unit
            }

            /***
             * Func: 切换录音的选中状态
             */
            8 -> {
                val view = arg as View
                val imageView = first as ImageView
                // The icon's selected flag is what decides the toggle. The list is updated to
                // follow it.
                val selected = imageView.isSelected
                val bean = third as SleepRecordPlayBean
                val assemblyView = second as SleepRecordAssemblyView
                // An unselected icon is selected and the bean added. A selected icon is cleared
                // and the bean removed. The click listener runs in both cases so the owner can
                // refresh.
                if (!selected) {
                    imageView.isSelected = true
                    (assemblyView.selectRecordList as MutableList<SleepRecordPlayBean>).add(bean)
                    assemblyView.clickListener?.invoke()
                } else {
                    imageView.isSelected = false
                    (assemblyView.selectRecordList as MutableList<SleepRecordPlayBean>).remove(bean)
                    assemblyView.clickListener?.invoke()
                }
                return Unit
            }

            /***
             * Func: 切换反馈录音的选中状态
             */
            9 -> {
                val view = arg as View
                val data = second as SleepRecordFeedbackAssemblyView.SleepRecordPlayData
                // The new state is the inverse of the data's current flag. The adapter applies it
                // to both the data and the icon given in third.
                val select = !data.isSelect
                (first as SleepRecordFeedbackAssemblyView.RvAdapter).updateSelection(
                    data, third as ImageView, select
                )
                return Unit
            }

            /***
             * Func: 点击播放当前录音；仅存在于云端时先下载
             */
            10 -> {
                val view = arg as View
                val record = first as SleepRecordPlayBean
                // Taps are ignored while the file is downloading.
                if (record.fileEntity.isDownloading()) return Unit
                // For a file that exists only in the cloud, this tap only starts the download.
                // Playback is not started here.
                if (record.fileEntity.fileOnlyExistNet()) {
                    SyncRepository.downloadFile(record.fileEntity)
                } else if (record.isPlaying) {
                    AudioPlayManager.getInstance().stopPlayback()
                } else {
                    // Any current playback is stopped first. Then the record's saved position goes
                    // to seekTo before play is called with the row's context and the adapter's
                    // listener.
                    AudioPlayManager.getInstance().stopPlayback()
                    AudioPlayManager.getInstance().seekTo(record.currentPlayMsec)
                    AudioPlayManager.getInstance().play(
                        (second as BaseViewHolder).itemView.context,
                        record.uri,
                        (third as SleepRecordFeedbackAssemblyView.RvAdapter).audioPlayListener
                    )
                }
                return Unit
            }

            /***
             * Func: 点击播放当前录音；仅存在于云端时先下载
             */
            11 -> {
                val view = arg as View
                val record = first as SleepRecordPlayBean
                // Same flow as the branch above: return while downloading, download a cloud-only
                // file, stop if playing, otherwise stop, seek and play.
                if (record.fileEntity.isDownloading()) return Unit
                if (record.fileEntity.fileOnlyExistNet()) {
                    SyncRepository.downloadFile(record.fileEntity)
                } else if (record.isPlaying) {
                    AudioPlayManager.getInstance().stopPlayback()
                } else {
                    AudioPlayManager.getInstance().stopPlayback()
                    AudioPlayManager.getInstance().seekTo(record.currentPlayMsec)
                    AudioPlayManager.getInstance().play(
                        (second as BaseViewHolder).itemView.context,
                        record.uri,
                        (third as RecordAdapterSetImpl).audioPlayListener
                    )
                }
                return Unit
            }

            /***
             * Func: 点击选中录音
             */
            12 -> {
                val view = arg as View
                val imageView = first as ImageView
                val selected = imageView.isSelected
                val record = third as SleepRecordPlayBean
                val fragment = second as SleepMyRecordFragment
                // The toggle follows the icon's selected flag. updateSelectState runs before
                // onSelectChanged, so listeners see the fragment's updated state.
                if (!selected) {
                    imageView.isSelected = true
                    fragment.selectedRecords.add(record)
                    fragment.updateSelectState()
                    fragment.onSelectChanged?.invoke()
                } else {
                    imageView.isSelected = false
                    fragment.selectedRecords.remove(record)
                    fragment.updateSelectState()
                    fragment.onSelectChanged?.invoke()
                }
                return Unit
            }

            /***
             * Func: 开关提醒并保存对应类型的提醒列表
             */
            13 -> {
                val view = arg as View
                // If the adapter's listener is not a RemindClickListener, or is null, the switch
                // change is neither applied to the data nor saved.
                val listener = (first as ReminderEditActivity.RemindAdapter).listener as? com.health.sleeptracker.ui.remind.RemindClickListener

                if (listener != null) {
                    // The change reaches storage only through the list saved below, so second must
                    // be an entry of the adapter's remindList.
                    val checked = (third as ReminderEditActivity.RemindAdapter.RemindHolder).switchOpen.isChecked
                    (second as RemindTime).isOpen = checked
                    // The type ordinal picks the store: 1 sleep, 2 blood pressure, 3 blood
                    // glucose, 4 drink. Any other ordinal saves nothing, although isOpen has
                    // already changed in memory.
                    val ordinal = listener.activity.remindType.ordinal
                    val adapter = listener.adapter
                    when (ordinal) {
                        1 -> {
                            CacheControl.saveSleepRemindList(adapter.remindList as ArrayList<RemindTime>)
                        }

                        2 -> {
                            CacheControl.saveBloodPressureRemindList(adapter.remindList as ArrayList<RemindTime>)
                        }

                        3 -> {
                            CacheControl.saveBloodGlucoseRemindList(adapter.remindList as ArrayList<RemindTime>)
                        }

                        4 -> {
                            // Only the drink type reports an event, named for the new switch
                            // state.
                            EventReport.reportEventToAll(
                                if (checked) "Sum_Drank_SetReminder_Open" else "Sum_Drank_SetReminder_Close"
                            )
                            CacheControl.saveDrinkRemindList(adapter.remindList as ArrayList<RemindTime>)
                        }

                        else -> {}
                    }
                }

                return Unit
            }

            /***
             * Func: 修改提醒时间；与已有时间重复时提示
             */
            14 -> {
                val time = arg as Long
                val activity = first as ReminderEditActivity
                // A time that matches an existing reminder shows a toast. Nothing is changed and
                // the list is not refreshed.
                if (activity.hasSameTime(time)) {
                    ToastUtils.showShort(2130773833)
                } else {
                    val ordinal = activity.remindType.ordinal
                    val remindTime = second as RemindTime
                    val remindAdapter = third as ReminderEditActivity.RemindAdapter
                    // The new time is written and saved only for ordinals 1 to 4. Other types keep
                    // their old time, but the adapter is still refreshed.
                    when (ordinal) {
                        1 -> {
                            remindTime.time = time
                            CacheControl.saveSleepRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        2 -> {
                            remindTime.time = time
                            CacheControl.saveBloodPressureRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        3 -> {
                            remindTime.time = time
                            CacheControl.saveBloodGlucoseRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        4 -> {
                            remindTime.time = time
                            CacheControl.saveDrinkRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        else -> {}
                    }

                    remindAdapter.notifyDataSetChanged()
                }

                return Unit
            }

            15 -> {
                // Third must be a no-argument function. It is handed on unchanged to the dialog
                // setup.
                val function = third as () -> Unit
                val dialog = arg as SleepContinueDialog
                // Returns whatever setupContinueDialog returns for the dialog passed in as arg.
                return SleepMonitorActivity.Companion.setupContinueDialog(
                    first as AppCompatActivity,
                    (second as SleepMonitorActivity.OpenFrom),
                    function,
                    dialog,
                )
            }

            /***
             * Func: 为 true 时直接启动 Intent，否则进入权限引导页
             */
            16 -> {
                val granted = arg as Boolean
                // The activity doubles as the Context used to start either screen.
                val context: Context = first as AppCompatActivity
                // True starts the prepared Intent second. False opens the permission guide with the
                // same OpenFrom source.
                if (granted) {
                    context.startActivity(second as Intent)
                } else {
                    SleepPermissionGuideActivity.start(
                        context, (third as SleepMonitorActivity.OpenFrom)
                    )
                }

                return Unit
            }

            /***
             * Func: 切换星期选中状态，至少保留一天被选中
             */
            17 -> {
                val view = arg as View
                val data = first as RecordMoodReminderSettingActivity.WeekData
                // Turning a day off is blocked when it would leave no day selected. Turning a day
                // on is always allowed.
                if (data.selected) {
                    val adapter = second as RecordMoodReminderSettingActivity.WeekAdapter
                    if (data.selected) {
                        var otherSelected = false
                        // The loop skips the tapped day and stops at the first other selected day.
                        // For example, if only Monday is selected, tapping Monday finds none,
                        // shows the toast and returns without changing anything.
                        for (weekData in adapter.data) {
                            if (data == weekData || !weekData.selected) {
                                continue
                            }
                            otherSelected = true
                            break
                        }
                        if (!otherSelected) {
                            ToastUtils.showShort(getStringRes(2130772950))
                            return Unit
                        }
                    }
                }
                // The text view's flag is flipped first, and the data then copies its state from
                // the view, so the two stay in step.
                val select = !data.selected
                val textView = third as TextView
                textView.isSelected = select
                data.selected = textView.isSelected
                return Unit
            }

            /***
             * Func: 音乐未下载时加载封面、延迟提示并开始下载
             */
            18 -> {
                val delayToast = arg as Boolean
                val data = first as MusicData

                // Already downloaded music does nothing here.
                if (data.isUnDownload) {
                    val coverView: AppCompatImageView = (third as ActivityMusicPlayerBinding).ivCover
                    // The cover is loaded by the music id into the player's cover view before the
                    // toast and download start.
                    val id = data.id
                    (second as MusicPlayerActivity).loadCover(coverView, id)
                    // With arg true the toast is delayed 3000 ms; with arg false it shows at once. The
                    // download starts immediately in both cases.
                    val delay = if (delayToast) 3000L else 0L
                    2130774194.toToastShortDelay(delay)
                    MusicRepository.downloadMusic(data)
                }

                return Unit
            }

            /***
             * Func: 删除当前白噪音，列表为空时清空当前选择
             */
            19 -> {
                val view = arg as View
                val noise = first as NoisePlayEntity
                // The player registered under this noise id is removed before the entry leaves the
                // list.
                MultiplePlayersManager.removePlayer(noise.id)
                val adapter = second as WhiteNoiseDialog.RvAdapter
                // The entry is removed by equality from the adapter's list, then the whole list is
                // redrawn.
                adapter.data.remove(noise)
                adapter.notifyDataSetChanged()
                // When the last noise is removed, the dialog's current noise is set to null so its
                // observers see that nothing is selected.
                if (adapter.data.isEmpty()) {
                    (third as WhiteNoiseDialog).currentNoise.value = null
                }

                return Unit
            }

            /***
             * Func: 点击切换语言
             */
            20 -> {
                val view = arg as View
                // The tapped language code becomes the selection. The full refresh rebinds every
                // row against the new code, not just the tapped one.
                val code = (second as LanguageUtils.LanBean).code
                (first as LangSelectActivity).selectLanguage = code
                (third as LangSelectActivity.LanAdapter).notifyDataSetChanged()

                return Unit
            }

            /***
             * Func: UMP 结果回调：可继续且页面仍有效时执行后续流程，否则执行事件打点
             */
            21 -> {
                val proceed = arg as Boolean
                val splashBaseActivity = first as SplashBaseActivity
                val binding: ActivitySplashBinding = splashBaseActivity.binding
                // The pending runnable second is removed before the result is acted on, so it cannot
                // also fire after this callback has already decided the flow.
                binding.layoutSplash.removeCallbacks(second as Runnable)

                // The follow-up runs only for a true result while the activity is neither
                // destroyed nor finishing. A true result on a closing activity reports the event
                // instead, the same as false.
                if (proceed && !splashBaseActivity.isDestroyed && !splashBaseActivity.isFinishing) {
                    (third as () -> Any?).invoke()
                } else {
                    EventReport.reportEventToAll("Sum_Ump_Dialog_Show")
                }

                return Unit
            }

            /***
             * Func: 没有自定义点击回调时打开提醒编辑页
             */
            else -> {
                val view = arg as View
                // A supplied callback replaces the default action. The editor opens only when first is
                // null. Every kind not matched above, including negative values, lands here.
                val function = first as (() -> Any?)?
                if (function == null) {
                    val remindView = second as RemindView
                    val type = third as ArticlesType
                    ReminderEditActivity.start(remindView.context, type)
                } else {
                    function.invoke()
                }
                return Unit
            }
        }
    }
}
