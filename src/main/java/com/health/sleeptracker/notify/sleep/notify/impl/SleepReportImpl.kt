/*
 * Decides whether a day's finished sleep record gets a sleep report notification or a snore
 * recording notification, and posts it only once per record. execute runs the base checks, then
 * requires a pending no-read report id and finds today's latest record by end time. It skips that
 * record if its id is in pushedReportIds, which init loads from MMKV, and otherwise calls action
 * on the main thread. action chooses a type from the last shown type and the last click times that
 * onClick stores. The report path goes to showReport. The recording path counts AI label records,
 * resolves an icon and hands off to ActionPushWork. Both paths clear
 * CacheControl.sleepNoReadReportPushId and call scheduleNow.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.event.SleepReportTipShowEvent
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepReportPush
import com.health.sleeptracker.ui.sleep.alarm.SleepReportPushActivity
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepReportImpl(private val tag: String) : BaseImpl() {
    override val type2: PushType get() = PushType.SLEEP_REPORT
    override fun getLogTag() = tag
    fun isEnabled() = true

    /**
     * Holds the ids of sleep records already pushed. showReport replaces the list with a copy
     * instead of changing it in place.
     */
    private var pushedReportIds: ArrayList<Long>

    /**
     * Reads the entry count from KEY_REPORT_ID_ARRAY_INDEX, then reads each entry from
     * KEY_REPORT_ID plus its index as a JSON Long. Empty entries are skipped. An exception ends
     * the loop but keeps the ids parsed so far. Example: size 2 with entries "12" and "" gives
     * [12].
     */
    init {
        MMKVUtils.getLong(KEY_LOCK_TIME, true)
        val ids = ArrayList<Long>()
        try {
            val size = MMKVUtils.getInt(KEY_REPORT_ID_ARRAY_INDEX, true)
            for (i in 0 until size) {
                val id = MMKVUtils.getString(KEY_REPORT_ID + i, true)
                if (TextUtils.isEmpty(id).not()) {
                    ids.add(GsonUtils.getGson().fromJson(id, object : TypeToken<Long>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pushedReportIds = ids
    }


    /**
     * Returns the base check's pair unchanged when it fails. Returns (false, false) when no report
     * id is pending, when no record ended today, or when the record was already pushed. Returns
     * (true, true) after action completes.
     */
    override suspend fun execute(source: PushSource, ployId: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val executeCheck = super.executeCheck(source, ployId, ploy)
        if (executeCheck.first.not()) return executeCheck
        if (CacheControl.sleepNoReadReportPushId < 0L) return Pair(false, false)
        val currentTimeMillis = System.currentTimeMillis()

        val start = DateUtils.getStartOfDay(currentTimeMillis)
        val end = DateUtils.getEndOfDay(currentTimeMillis)

        val sleepData = SQLDatabase.getInstance().sleepDao()
        val queryLatestSleepData =
            sleepData.queryLatestSleepDataByEndTime(start, end, 0, 1)
        // Only the first returned row is used, and an empty result ends the run.
        val lastSleepRecord = queryLatestSleepData.firstOrNull()
        if (lastSleepRecord == null) {
            logDebugWithTag("没有睡眠报告 ${PushType.SLEEP_REPORT.name}", getLogTag())
            return Pair(false, false)
        }
        if (lastSleepRecord.let { pushedReportIds.contains(it.id) }) {
            logDebugWithTag("该睡眠报告 ID：${lastSleepRecord.id} 推送过了， ${PushType.SLEEP_REPORT.name}", getLogTag())
            return Pair(false, false)
        }

        // This is the first row of queryReport, which need not be the same record as
        // lastSleepRecord; it may be null, and action handles that case.
        val list = sleepData.queryReport()
        val entity = list.firstOrNull()
        withContext(Dispatchers.Main) {
            action(true, ploy, lastSleepRecord, entity, source)
        }
        return Pair(true, true)
    }

    /**
     * For the unlock source, ployId is compared as a timestamp, so the push goes ahead only when
     * more than 60,000 ms have passed. Example: ployId set 30 seconds ago gives false. Every other
     * source may always push.
     */
    override fun canPush(source: PushSource, ployId: Long): Boolean {
        if (source != PushSource.ActionUnlock) {
            return true
        }
        return System.currentTimeMillis() - ployId > TimeUnit.MINUTES.toMillis(1)
    }

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        CustomApp.flavor.prepareData()
        // The extra holds a PushType as JSON. A SLEEP_REPORT notifyId stores the click time under
        // the report key. Any other value, including a missing extra, stores it under the record
        // key. action later compares these two times.
        val string = intent.getStringExtra("key_push_type")
        val notifyType: PushType? = string?.let {
            GsonUtils.getGson().fromJson(string, PushType::class.java)
        }
        if (notifyType?.notifyId == PushType.SLEEP_REPORT.notifyId) {
            MMKVUtils.putLong(System.currentTimeMillis(), KEY_CLICK_REPORT, true)
        } else {
            MMKVUtils.putLong(System.currentTimeMillis(), KEY_CLICK_RECORD, true)
        }
        return true
    }

    suspend fun showReport(
        useReport: Boolean, ploy: Ploy, lastSleepRecord: SleepEntity, source: PushSource
    ) {
        val sleepData = SQLDatabase.getInstance().sleepDao()
        // Classification events for the record are loaded off the main thread and then scored on
        // the main thread.
        val sleepClassifyEvent =
            sleepData.querySleepClassifyEvent(lastSleepRecord.id)

        withContext(Dispatchers.Main) {
            val totalScore = sleepClassifyEvent.toScore()
            // The duration is clamped so an end time before the start time gives 0 rather than a
            // negative value.
            val sub =
                max(0L, lastSleepRecord.endTime - lastSleepRecord.startTime)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(SleepReportTipShowEvent(false), SleepReportTipShowEvent::class.java.name)
            // Example: sub = 27,000,000 ms gives 27,000,000 / 3,600,000 = 7 hours, and the
            // remainder 1,800,000 / 60,000 = 30 minutes.
            val hour = sub / (1000 * 60 * 60)
            val minute = sub % (1000 * 60 * 60) / (1000 * 60)
            if (CustomApp.flavor.shouldShowPush(PushType.SLEEP_REPORT)) {
                // A full screen activity is attached only when notifications are enabled;
                // otherwise null is passed both here and to notifyRepeatedly.
                val clazz = if (DeviceUtils.isNotificationEnabled(CTX.appContext)) {
                    SleepReportPushActivity::class.java
                } else {
                    null
                }
                val data = NotificationHelper.NotificationData(name = CTX.appContext.getString(2130774001), content = CTX.appContext.getString(
                        R.string.snoring_recording_report_push,
                        DateUtils.formatTimestamp(lastSleepRecord.startTime, "MM-dd")
                    ), btnAction1 = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.view_report), null), icon = R.drawable.ic_push_sleep_notifi_report, fullScreenActivity = clazz)
                notification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    PushType.SLEEP_REPORT,
                    data,
                    channelId = buildNotifyTag(false, true)
                )
                showNotification(true, false)
                val notification1 = NotificationHelper.buildNotification(
                    CTX.appContext,
                    PushType.SLEEP_REPORT,
                    data,
                    channelId = buildNotifyTag(true, false)
                )
                NotificationHelper.notifyRepeatedly(
                    CTX.appContext,
                    PushType.SLEEP_REPORT,
                    notification!!,
                    notification1,
                    clazz,
                    useReport,
                    InPushControl.notifyRepeatedlyCount,
                )
            } else {
                val sleepReportPush = SleepReportPush(
                    CTX.appContext,
                    totalScore,
                    CTX.appContext.getString(
                        R.string.summary2, hour.toString(), minute.toString()
                    )
                )
                // Heads-up display is requested only when both ploy.headsUp and ploy.extra equal
                // 1.
                sleepReportPush.push(
                    type = PushType.SLEEP_REPORT,
                    from = source,
                    tag = buildNotifyTag(false, true),
                    reporter = useReport,
                    headsUp = ploy.headsUp == 1 && ploy.extra == 1,
                )
            }

            // This bookkeeping runs after either branch. Clearing the pending id makes execute
            // return (false, false) until the id is set again. Appending the record id blocks a
            // second push for the same record.
            CacheControl.sleepNoReadReportPushId = -1L
            this@SleepReportImpl.scheduleNow(ploy.pushId)
            val reportIds = ArrayList(pushedReportIds)
            reportIds.add(lastSleepRecord.id)
            pushedReportIds = reportIds
            MMKVUtils.putArray(KEY_REPORT_ID, reportIds, true)
            logDebugWithTag("该睡眠报告 ID：${lastSleepRecord.id}", getLogTag())
            // Records SLEEP_REPORT as the last shown type and resets the report click time to 0;
            // action reads both of these values on its next run.
            MMKVUtils.putInt(PushType.SLEEP_REPORT.notifyId, KEY_SHOW_TYPE, true)
            MMKVUtils.putLong(0, KEY_CLICK_REPORT, true)
        }
    }

    private suspend fun action(
        useReport: Boolean,
        ploy: Ploy,
        lastSleepRecord: SleepEntity,
        entity: SleepEntity?,
        source: PushSource,
    ) {
        // The type is SLEEP_RECORDING if nothing was shown yet (showType 0). It is also
        // SLEEP_RECORDING if the report was shown last and neither kind was clicked; && binds
        // tighter than ||. It is also SLEEP_RECORDING if the record was clicked more recently, or
        // if entity is an empty event. Otherwise it is SLEEP_REPORT. Example: clickReport 500 and
        // clickRecord 200 pass on to the entity check.
        val showType = let {
            val showType = MMKVUtils.getInt(KEY_SHOW_TYPE, true)
            val clickRecord = MMKVUtils.getLong(KEY_CLICK_RECORD, true)
            val clickReport = MMKVUtils.getLong(KEY_CLICK_REPORT, true)
            if (showType == 0 || clickRecord == 0L && clickReport == 0L && showType == PushType.SLEEP_REPORT.notifyId) {
                return@let PushType.SLEEP_RECORDING
            }

            if (clickRecord > clickReport) {
                return@let PushType.SLEEP_RECORDING
            }

            if (entity != null && entity.isEmptyEvent) {
                return@let PushType.SLEEP_RECORDING
            }

            PushType.SLEEP_REPORT
        }

        if (showType == PushType.SLEEP_REPORT) {
            showReport(useReport, ploy, lastSleepRecord, source)
            return
        }

        val loadAiLabelWithDownFile =
            SleepConfigRepository.loadAiLabelWithDownFile()

        if (entity == null) {
            showReport(useReport, ploy, lastSleepRecord, source)
            return
        }

        // The loop writes each label's record count onto the label itself, which the filter below
        // reads, and adds it to the shared total that ActionPushWork later displays.
        val count = Ref.IntRef()
        loadAiLabelWithDownFile?.forEach snoreTypeIm@{ type ->
            val records = SleepConfigRepository.getRecordList(
                type.type, entity.id
            )
            type.count = records.size
            count.element = count.element + type.count
        }

        // Keeps labels flagged with aiFlag 1 or having at least one record. A null label list
        // leaves labels null and falls through to the report below.
        val labels = loadAiLabelWithDownFile?.filterTo(ArrayList()) {
            it.aiFlag == 1 || it.count > 0
        }

        if (labels.isNullOrEmpty()) {
            // Both fallbacks pass entity, not lastSleepRecord, as the record for the report.
            showReport(useReport, ploy, entity, source)
            return
        }

        if (count.element == 0) {
            showReport(useReport, ploy, entity, source)
            return
        }

        // Reaching this line means the total is positive, so some label has a positive count and
        // passed the filter; a match therefore exists here.
        val firstLabel = labels.firstOrNull {
            it.count > 0
        }

        // This default logo is the fallback icon when the Glide load fails.
        val bitmap = CTX.appContext.getDrawable(R.drawable.ic_snored_default_logo)
            ?.let { BitmapUtils.drawableToBitmap(it) }

        // Each label with records becomes text such as "Name(3)"; labels kept only for aiFlag are
        // left out.
        val labelTexts = ArrayList<String>()
        labels.forEach {
            if (it.count > 0) {
                labelTexts.add("${it.getSoundTypeText()}(${it.count})")
            }
        }

        CacheControl.sleepNoReadReportPushId = -1L

        val work = ActionPushWork(
            showType,
            count,
            this,
            ploy,
            useReport,
            labelTexts,
            source
        )

        // A cached icon bitmap triggers the post right away. Otherwise Glide loads iconUrl and
        // calls run later with the loaded image, or with the default logo if loading fails;
        // onLoadCleared does nothing.
        withContext(Dispatchers.Main) {
            val iconBitmap = firstLabel?.iconBmp?.get()
            if (iconBitmap != null) {
                work.run(firstLabel.iconBmp?.get() ?: bitmap)
            } else {
                Glide.with(CTX.appContext).asBitmap().load(firstLabel?.iconUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        work.run(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        work.run(bitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }

            // These steps run as soon as the load has started, without waiting for the Glide
            // callback. The recording type, the scheduling and the cleared record click time are
            // therefore saved before the notification appears.
            MMKVUtils.putInt(PushType.SLEEP_RECORDING.notifyId, KEY_SHOW_TYPE, true)
            scheduleNow(ploy.pushId)
            MMKVUtils.putLong(0, KEY_CLICK_RECORD, true)
        }
    }

    /**
     * These are the MMKV keys shared by init, onClick, action and showReport. KEY_SHOW_TYPE and
     * the two click keys drive the type choice in action.
     */
    companion object {
        private const val KEY_CLICK_RECORD = "SleepReportImpl_Click_Record_Time"
        private const val KEY_CLICK_REPORT = "SleepReportImpl_Click_Report_Time"
        private const val KEY_SHOW_TYPE = "SleepReportImpl_Show_Type"
        private const val KEY_LOCK_TIME = "SleepReportImpl_Lock_Time"
        private const val KEY_REPORT_ID = "SleepReportImpl_Report_Id"
        private const val KEY_REPORT_ID_ARRAY_INDEX = "SleepReportImpl_Report_Id_array_index"
    }
}
