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
 * Single Function1 used for many callbacks. The field n picks the behaviour, and u, v and w hold
 * the values that behaviour needs. Their runtime types change with n, so every branch casts them,
 * and a mismatch throws ClassCastException when the callback runs.
 */
class UiCallbackFunction(
    @JvmField val u: Any?,
    @JvmField val v: Any?,
    @JvmField val n: Int,
    @JvmField val w: Any?
) : Function1<Any?, Any?> {

    /**
     * Each branch casts p to the type its caller passes, such as a View, a Boolean, an Int, a Long
     * or a Throwable. Every branch returns Unit except 0, 1 and 15, which return the result they
     * compute.
     */
    override fun invoke(p: Any?): Any? {
        when (this.n) {
            0 -> {
                val args = w as Array<Any?>?
                val database = p as SupportSQLiteDatabase
                // Passes u, v and the argument array w through to the auto-closing database
                // helper, together with the database handed in as p.
                return database.delete(u as String, v as String?, args)
            }

            /***
             * Func: hookHandleMessage
             * 异常命中过滤规则时打印日志并上报 Crashlytics
             */
            1 -> {
                val throwable: Throwable = p as Throwable
                val handler = u as UncaughtExceptionHandler
                // True means the throwable matched the filter sets v and w. It is then logged with
                // its full stack trace and recorded as a non-fatal in Crashlytics, and the caller
                // is told it was handled.
                if (handler.safeCatch(throwable, v as Set<String?>?, w as Set<Class<*>?>?)) {
                    Log.e(
                        UncaughtExceptionHandler.TAG,
                        "hookHandleMessage: " + throwable.stackTraceToString()
                    )
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    return true
                }
                return false
            }

            /***
             * Func: 成就头部按钮点击：分享当前等级或进入睡眠监测
             */
            2 -> {
                val p2 = p as View
                val shareText = getStringRes(2130772730)
                val binding = u as LayoutAchieveHeadBinding
                // The button's current text decides the action. If it equals the share string, it
                // shares the level shown on the current page. Otherwise it starts sleep
                // monitoring.
                if (shareText == binding.tvAction.text) {
                    EventReport.reportEventToAll("AchievementPage_Share_Click")
                    // The ViewPager page index is used directly as an index into achieveLevel, so
                    // pages and levels must line up one to one.
                    val level = ReportAchieveEntity.achieveLevel[binding.viewPager.currentItem]
                            as ReportAchieveEntity.Companion.ALevel
                    val fragment: BaseDialogFragment = AchieveShareDialog(
                        ReportAchieveEntity.Companion.AchieveType.Level,
                        level,
                        null
                    )
                    val context = v as Context
                    fragment.show((context as AppCompatActivity).supportFragmentManager)
                } else {
                    EventReport.reportEventToAll("AchievementPage_SleepMonitoring_Click")
                    val context: Application = CTX.getAppContext()
                    val headView = w as AchieveHeadView
                    // Below Android Q, or when Play services does not report success (0), the
                    // monitoring screen is replaced by DevelopingActivity.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
                        DevelopingActivity.start(
                            headView.context, headView.context.getString(2130773847)
                        )
                    } else {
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
                val view = p as View
                val refreshView: View = u as ImageView
                // Rotation is reset to 0 so every tap spins a full 360 degrees over 600 ms, even
                // if a previous spin ended mid-way.
                refreshView.rotation = 0.0f
                refreshView.animate().setDuration(600L).rotation(360.0f)
                (v as TorviMexChatAdapter).viewModel.resendContent.value = (w as ChatItemData).content
                return Unit
            }

            /***
             * Func: 性别切换
             */
            4 -> {
                val index = p as Int
                (u as BMICalculateActivity).userInfo.gender =
                    (if (index == 0) UserInfoManager.Gender.Male else UserInfoManager.Gender.FeMale).ordinal
                (v as ActivityBmiCalculateBinding).tvGender.text = (w as ArrayList<String>)[index]
                return Unit
            }

            /***
             * Func: 设置当前血糖数据的状态
             */
            5 -> {
                val index = p as Int
                val activity = u as GlucoseAddActivity
                val bloodGlucoseEntity: BloodGlucoseEntity? = activity.entity
                // Without an entity the status id is not stored, but the label and onStatusChanged
                // still run.
                if (bloodGlucoseEntity != null) {
                    bloodGlucoseEntity.statusId = (v as Array<BloodGlucoseData.Status>)[index].id
                }
                val binding: ActivityGlucoseAddBinding = activity.binding
                binding.tvStatus.text = (w as ArrayList<String>)[index]
                GlucoseAddActivity.onStatusChanged(activity)
                return Unit
            }

            /***
             * Func: 选择答案，只保留当前选项为选中
             */
            6 -> {
                val view = p as View
                val adapter = v as HealthTestingFragment.RvQuizAdapter
                (u as BaseViewHolder).itemView.handler.postDelayed(
                    QuizPageSwitchRunnable(adapter), 150L
                )
                // Every option is cleared before the tapped one is set, so exactly one option in
                // the list is selected.
                for (option in adapter.data) {
                    option.isSelect = false
                }
                (w as Option).isSelect = true
                adapter.notifyDataSetChanged()
                return Unit
            }

            /***
             * Func: 有音乐数据时在 IO 线程处理，否则转交给点击事件
             */
            7 -> {
                val view = p as View
                val homeFunView = u as HomeFunView
                val musicData = homeFunView.musicData
                val binding = v as LayoutHomeFunctionBinding
                // Without music data the tap is forwarded to musicContainer's own click handler.
                // The IO launch runs only when the view's context is an AppCompatActivity.
                if (musicData != null) {
                    val activity = homeFunView.context as? AppCompatActivity
                    val context = w as Context
                    activity?.lifecycleScope?.launch(Dispatchers.IO) {
                        // Plays the recommended track the card shows, with it as the queue.
                        withContext(Dispatchers.Main) {
                            MusicPlayAction(musicData, arrayListOf(musicData), context).invoke()
                        }
                    }
                } else {
                    binding.musicContainer.performClick()
                }
                return Unit
            }

            /***
             * Func: 切换录音的选中状态
             */
            8 -> {
                val view = p as View
                val imageView = u as ImageView
                val selected = imageView.isSelected
                val bean = w as SleepRecordPlayBean
                val assemblyView = v as SleepRecordAssemblyView
                // The image's selected state decides whether the bean is added to or removed from
                // selectRecordList, so list membership mirrors the checkmark.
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
                val p2 = p as View
                val data = v as SleepRecordFeedbackAssemblyView.SleepRecordPlayData
                // The new state is passed to updateSelect. This branch does not change
                // data.isSelect itself.
                val select = !data.isSelect
                (u as SleepRecordFeedbackAssemblyView.RvAdapter).updateSelection(
                    data, w as ImageView, select
                )
                return Unit
            }

            /***
             * Func: 点击播放当前录音；仅存在于云端时先下载
             */
            10 -> {
                val view = p as View
                val p2 = u as SleepRecordPlayBean
                // Taps on a file that is still downloading are ignored.
                if (p2.fileEntity.isDownloading()) return Unit
                // A file that exists only remotely is downloaded rather than played. A later tap
                // plays it once it is local.
                if (p2.fileEntity.fileOnlyExistNet()) {
                    SyncRepository.downloadFile(p2.fileEntity)
                } else if (p2.isPlaying) {
                    AudioPlayManager.getInstance().stopPlayback()
                } else {
                    // Any other playback is stopped first. Play then resumes from the saved
                    // position currentPlayMsec, not from the start.
                    AudioPlayManager.getInstance().stopPlayback()
                    AudioPlayManager.getInstance().seekTo(p2.currentPlayMsec)
                    AudioPlayManager.getInstance().play(
                        (v as BaseViewHolder).itemView.context,
                        p2.uri,
                        (w as SleepRecordFeedbackAssemblyView.RvAdapter).audioPlayListener
                    )
                }
                return Unit
            }

            /***
             * Func: 点击播放当前录音；仅存在于云端时先下载
             */
            11 -> {
                val view = p as View
                val p2 = u as SleepRecordPlayBean
                // Same flow as branch 10, but it reports to the RecordAdapterSetImpl listener.
                if (p2.fileEntity.isDownloading()) return Unit
                if (p2.fileEntity.fileOnlyExistNet()) {
                    SyncRepository.downloadFile(p2.fileEntity)
                } else if (p2.isPlaying) {
                    AudioPlayManager.getInstance().stopPlayback()
                } else {
                    AudioPlayManager.getInstance().stopPlayback()
                    AudioPlayManager.getInstance().seekTo(p2.currentPlayMsec)
                    AudioPlayManager.getInstance().play(
                        (v as BaseViewHolder).itemView.context,
                        p2.uri,
                        (w as RecordAdapterSetImpl).audioPlayListener
                    )
                }
                return Unit
            }

            /***
             * Func: 点击选中录音
             */
            12 -> {
                val p2 = p as View
                val imageView = u as ImageView
                val selected = imageView.isSelected
                val record = w as SleepRecordPlayBean
                val fragment = v as SleepMyRecordFragment
                // Works like branch 8, but also calls updateSelectState on the fragment before
                // notifying onSelectChanged.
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
                val view = p as View
                val listener = (u as ReminderEditActivity.RemindAdapter).listener as? com.health.sleeptracker.ui.remind.RemindClickListener

                // With no listener, nothing happens, and even the switch state is not written to
                // the RemindTime.
                if (listener != null) {
                    val checked = (w as ReminderEditActivity.RemindAdapter.RemindHolder).switchOpen.isChecked
                    (v as RemindTime).isOpen = checked
                    val ordinal = listener.activity.remindType.ordinal
                    val adapter = listener.adapter
                    // Remind type ordinals 1 to 4 select the list to persist. Any other ordinal
                    // updates the item in memory but saves nothing.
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
                val p1 = p as Long
                val activity = u as ReminderEditActivity
                // A time equal to one already in the list is rejected with a toast and the item
                // keeps its old time.
                if (activity.hasSameTime(p1)) {
                    ToastUtils.showShort(2130773833)
                } else {
                    val ordinal = activity.remindType.ordinal
                    val time2 = v as RemindTime
                    val remindAdapter = w as ReminderEditActivity.RemindAdapter
                    // For ordinals outside 1 to 4 the time is not set, yet the adapter is still
                    // refreshed below.
                    when (ordinal) {
                        1 -> {
                            time2.time = p1
                            CacheControl.saveSleepRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        2 -> {
                            time2.time = p1
                            CacheControl.saveBloodPressureRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        3 -> {
                            time2.time = p1
                            CacheControl.saveBloodGlucoseRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        4 -> {
                            time2.time = p1
                            CacheControl.saveDrinkRemindList(remindAdapter.remindList as ArrayList<RemindTime>)
                        }

                        else -> {}
                    }

                    remindAdapter.notifyDataSetChanged()
                }

                return Unit
            }

            15 -> {
                val function = w as () -> Unit
                val dialog = p as SleepContinueDialog
                // Returns whatever setupContinueDialog returns for the dialog passed in as p.
                return SleepMonitorActivity.Companion.setupContinueDialog(
                    u as AppCompatActivity,
                    (v as SleepMonitorActivity.OpenFrom),
                    function,
                    dialog,
                )
            }

            /***
             * Func: 为 true 时直接启动 Intent，否则进入权限引导页
             */
            16 -> {
                val b = p as Boolean
                val context: Context = u as AppCompatActivity
                // True starts the prepared Intent v. False opens the permission guide with the
                // same OpenFrom source.
                if (b) {
                    context.startActivity(v as Intent)
                } else {
                    SleepPermissionGuideActivity.start(
                        context, (w as SleepMonitorActivity.OpenFrom)
                    )
                }

                return Unit
            }

            /***
             * Func: 切换星期选中状态，至少保留一天被选中
             */
            17 -> {
                val view = p as View
                val data = u as RecordMoodReminderSettingActivity.WeekData
                // A selected day may be cleared only if some other day is still selected. If it is
                // the last one, a toast is shown and the state is left unchanged, so at least one
                // weekday always stays selected.
                if (data.selected) {
                    val adapter = v as RecordMoodReminderSettingActivity.WeekAdapter
                    if (data.selected) {
                        var otherSelected = false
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
                val select = !data.selected
                val textView = w as TextView
                textView.isSelected = select
                // The data flag is copied back from the view, so the TextView state and
                // WeekData.selected stay equal.
                data.selected = textView.isSelected
                return Unit
            }

            /***
             * Func: 音乐未下载时加载封面、延迟提示并开始下载
             */
            18 -> {
                val struct = p as Boolean
                val data = u as MusicData

                // Nothing happens for music that is already downloaded.
                if (data.isUnDownload) {
                    val coverView: AppCompatImageView = (w as ActivityMusicPlayerBinding).ivCover
                    val id = data.id
                    (v as MusicPlayerActivity).loadCover(coverView, id)
                    // With p true the toast is delayed 3000 ms; with p false it shows at once. The
                    // download starts immediately in both cases.
                    val delay = if (struct) 3000L else 0L
                    2130774194.toToastShortDelay(delay)
                    MusicRepository.downloadMusic(data)
                }

                return Unit
            }

            /***
             * Func: 删除当前白噪音，列表为空时清空当前选择
             */
            19 -> {
                val view = p as View
                val p2 = u as NoisePlayEntity
                // The player is removed by id before the entry leaves the adapter list.
                MultiplePlayersManager.removePlayer(p2.id)
                val adapter = v as WhiteNoiseDialog.RvAdapter
                adapter.data.remove(p2)
                adapter.notifyDataSetChanged()
                // When the last noise is removed, currentNoise is set to null so observers see
                // that nothing is playing.
                if (adapter.data.isEmpty()) {
                    (w as WhiteNoiseDialog).currentNoise.value = null
                }

                return Unit
            }

            /***
             * Func: 点击切换语言
             */
            20 -> {
                val view = p as View
                // Only selectLanguage changes here. The whole list is refreshed so the previous
                // choice is redrawn as unselected.
                val code = (v as LanguageUtils.LanBean).code
                (u as LangSelectActivity).selectLanguage = code
                (w as LangSelectActivity.LanAdapter).notifyDataSetChanged()

                return Unit
            }

            /***
             * Func: UMP 结果回调：可继续且页面仍有效时执行后续流程，否则执行事件打点
             */
            21 -> {
                val b = p as Boolean
                val splashBaseActivity = u as SplashBaseActivity
                val binding: ActivitySplashBinding = splashBaseActivity.binding
                // The pending runnable v is removed before the result is acted on, so it cannot
                // also fire after this callback has already decided the flow.
                binding.layoutSplash.removeCallbacks(v as Runnable)

                // The continuation runs only when the result is true and the activity is neither
                // destroyed nor finishing. Every other case falls through to the event report
                // instead.
                if (b && !splashBaseActivity.isDestroyed && !splashBaseActivity.isFinishing) {
                    (w as () -> Any?).invoke()
                } else {
                    EventReport.reportEventToAll("Sum_Ump_Dialog_Show")
                }

                return Unit
            }

            /***
             * Func: 没有自定义点击回调时打开提醒编辑页
             */
            else -> {
                val view = p as View
                // A supplied callback replaces the default action. The editor opens only when u is
                // null. Every n not matched above, including negative values, lands here.
                val function = u as (() -> Any?)?
                if (function == null) {
                    val remindView = v as RemindView
                    val type = w as ArticlesType
                    ReminderEditActivity.start(remindView.context, type)
                } else {
                    function.invoke()
                }
                return Unit
            }
        }
    }
}
