/*
 * Shows one night's sleep report and its native ad. The arguments carry a sleep entity and a
 * selected time. On the first resume, onResume picks one of five paths: demo data, an empty day, a
 * night with no events, a short night, or a full night whose events come from the activity's view
 * model cache or from the database on IO. Event bus observers refresh the sound, record, stages
 * and mood sections when permission or mood events arrive. checkShowNative places the ad only
 * while the host's scroll view shows the report. The companion holds duration and time formatting
 * plus generated demo recordings.
 */
package com.health.sleeptracker.ui.main.report

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.FragmentSleepReportDayPartBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.event.RecordMoodSyncSuccessEvent
import com.health.sleeptracker.event.ReportAddStatisticsEvent
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.event.SleepReportTipShowEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.delegate.IReportDayUIProxy
import com.health.sleeptracker.ui.main.report.viewmodel.DayReportViewModel
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebug
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.random.Random

/**
 * Every member reads _binding, so it needs createContentView to have run first; checkShowNative
 * also needs iReportDayUIProxy, which only newInstance assigns.
 */
class SleepReportDayPartFragment : BaseFragment<BaseViewModel>() {

    companion object {
        /**
         * The proxy goes straight into a field, not into the arguments Bundle. A fragment rebuilt
         * through its no-argument constructor therefore has no proxy, and checkShowNative returns
         * early in that case.
         */
        fun newInstance(
            entity: SleepEntity,
            selectTime: Long,
            uiProxy: IReportDayUIProxy
        ): SleepReportDayPartFragment {
            val fragment = SleepReportDayPartFragment()
            fragment.iReportDayUIProxy = uiProxy
            fragment.arguments = Bundle().apply {
                putParcelable("key_sleep_entity", entity)
                putLong("key_select_time", selectTime)
            }
            return fragment
        }

        /**
         * Wraps each generated play bean as a DATA row, so it yields the same count as
         * getFakerRecordPlayList with its default, three rows.
         */
        fun getFakerRecordList(s: Long): List<SleepRecordData> {
            val result = getFakerRecordPlayList(s)
            return ArrayList(result.map {
                SleepRecordData(
                    type = BaseDataAdapter.DataType.DATA,
                    recordPlayBean = it
                )
            })
        }

        /**
         * The range 0..count includes both ends, so count = 2 yields three beans. Each clip lasts
         * 60 s, and each start is the previous end plus i minutes. For s = 0 the clips are
         * 0–60000, 120000–180000 and 300000–360000.
         */
        fun getFakerRecordPlayList(s: Long, count: Int = 2): List<SleepRecordPlayBean> {
            return mutableListOf<SleepRecordPlayBean>().apply {
                var end = s
                for (i in 0..count) {
                    val start = end + i * 60000
                    end = start + 60000
                    val volumes = mutableListOf<SleepSoundVolumeEntity>()
                    // Six volume samples per clip, one second apart from the clip start; nextInt's
                    // upper bound is exclusive, so volumes fall in 20..89.
                    for (j in 0 until 6) {
                        volumes.add(
                            SleepSoundVolumeEntity(
                                id = j.toLong(),
                                sleepId = -1L,
                                volume = Random.nextInt(20, 90),
                                sleepIndex = i,
                                time = j * 1000 + start
                            )
                        )
                    }
                    add(
                        SleepRecordPlayBean(
                            uri = Uri.fromFile(File("${i}faker_path")),
                            startTime = start,
                            endTime = end,
                            currentPlayMsec = 0,
                            volumes = volumes,
                            fileEntity = SleepSoundFileEntity(
                                soundId = i.toLong(),
                                createTime = s + i
                            ),
                            sleepId = -1L
                        )
                    )
                }
            }
        }

        /**
         * Whole units only, truncated. Examples: 3,900,000 ms gives "1H5M", 7,200,000 gives "2H",
         * 45,000 gives "45S", 500 gives "1S" through coerceAtLeast, and 0 or any negative gives
         * "0M".
         */
        fun getHourAndMinute(duration: Long): String {
            val seconds = duration / 1000
            var minutes = seconds / 60
            val hours = minutes / 60
            if (hours == 0L) {
                if (minutes == 0L && duration > 0) {
                    return "${seconds.coerceAtLeast(1)}S"
                }
                return "${minutes}M"
            }
            // Recomputes minutes as the remainder after whole hours. In the 3,900,000 ms case, 65
            // becomes 5.
            minutes =
                (duration - (hours * 60 * 60 * 1000)) / 1000 / 60
            if (minutes == 0L) {
                return "${hours}H"
            }
            return "${hours}H${minutes}M"
        }

        fun getTimeStr(timestamp: Long): String {
            return DateFormatUtil.formatTimeShort(timestamp)
        }
    }

    /**
     * Shared with the host activity. Its cache is read by entity id in queryReportPart.
     */
    private val dayReportViewModel: DayReportViewModel by activityViewModels()
    /**
     * Guards the one-time load in onResume.
     */
    private var dataLoaded = false
    lateinit var _binding: FragmentSleepReportDayPartBinding
    lateinit var iReportDayUIProxy: IReportDayUIProxy
    /**
     * Reads the argument once; it stays null if the fragment has no arguments or no entity under
     * the key.
     */
    private val sleepEntityLazy = lazy {
        arguments?.getParcelable<SleepEntity>("key_sleep_entity")
    }
    /**
     * Defaults to 0 when the key is missing, and the !! throws if the arguments Bundle itself is
     * null.
     */
    private val selectTimeLazy = lazy {
        arguments?.getLong("key_select_time", 0L)!!
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragmentSleepReportDayPartBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Registers observers for permission and mood events, tied to this fragment's lifecycle.
     */
    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            ReportPermissionOpen::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ReportPermissionOpen ->
            _binding.root.postDelayed({
                // The 2000 ms postDelayed runs after the event arrives, not at registration. The
                // runnable reaches _binding when it fires.
                _binding.sleepStagesView.setBarAnimation()
                _binding.sleepRecordView.refreshData(false)
                _binding.sleepSoundView.updateViewState()
                _binding.extraSoundView.updateViewState()
            }, 2000)
        }
        // Captured once, so both mood handlers rerun setup with the view's current sleepId and
        // fake flag rather than any data from the event.
        val recordMoodView = _binding.recordMoodView
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: RecordMoodChangeEvent ->
            recordMoodView.setup(recordMoodView.sleepId, recordMoodView.fake)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RecordMoodSyncSuccessEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: RecordMoodSyncSuccessEvent ->
            recordMoodView.setup(recordMoodView.sleepId, recordMoodView.fake)
        }
        // Each section registers its own deletion or record observer against this fragment as
        // lifecycle owner.
        _binding.extraSoundView.observeRecordDelete(this)
        _binding.sleepSoundView.observeRecordDelete(this)
        _binding.sleepRecordView.createObserveEvent(this)
    }

    /**
     * Returns before the label and click listeners are set when there is no entity, which leaves
     * selectTime at 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (getEntity() == null) {
            return
        }
        // Copied into the field, which updateDateTitle later reads in showData and showEmptyData.
        selectTime = selectTimeLazy.value
        updateSelectTimeText(selectTime)
        // Source 3 matches the value that setData passes for extraSoundView, while sleepSoundView
        // uses 0.
        _binding.extraSoundView.applySource(3)

        // A pick goes through the day report's date dialog, which refreshes this page's label.
        _binding.selectTimeText.setDebouncedClickListener(SleepReportDayPartCallback(this, 0))
        // The numeric argument picks which action the shared callback runs for each clickable
        // view.
        _binding.tipView.setDebouncedClickListener(SleepReportDayPartCallback(this, 1))
        _binding.shareView.setDebouncedClickListener(SleepReportDayPartCallback(this, 2))
    }

    /**
     * Holds the selected time after initView. updateSelectTimeText changes only the label, never
     * this value.
     */
    private var selectTime: Long = 0L

    /**
     * Clearing the flag lets the next onResume rebuild every section on the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
    }

    /**
     * Stops any clip started from a sound section once the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayManager.getInstance().stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        var isFaker = false

        // The data loads only on the first resume after creation. Later resumes just refresh the
        // chart once, resume the sound sections and recheck permission. onDestroyView clears the
        // flag so the next resume loads again.
        if (!dataLoaded) {
            // Demo path. It builds an in-memory entity and eleven events, all with id
            // Long.MAX_VALUE, whose timestamps rise and lie within the entity's start and end.
            // Nothing is read from or written to the database.
            if (getEntity()!!.isFaker) {
                lifecycleScope.launch {
                    val entity = SleepEntity(
                        1699885592000L,
                        1699918572000L,
                        false,
                        Long.MAX_VALUE
                    ).apply {
                        this.isFaker = true
                    }
                    val events = mutableListOf(
                        SleepClassifyEventEntity(Long.MAX_VALUE, 12, 1, 1699885600000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 32, 1, 1699890132000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 40, 1, 1699891954000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 30, 1, 1699893406000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 46, 1, 1699894846000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 79, 1, 1699897756000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 80, 1, 1699901356000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 53, 1, 1699904956000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 93, 1, 1699908556000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 72, 1, 1699915756000L, 1),
                        SleepClassifyEventEntity(Long.MAX_VALUE, 12, 1, 1699918512000L, 1)
                    )
                    withContext(Dispatchers.Main.immediate) {
                        showFakerEmpty(entity, events)
                    }
                }
                // Set synchronously, before the launched block runs, so setupAnimal below receives
                // true.
                isFaker = true
            } else if (getEntity()!!.startTime == 0L && getEntity()!!.endTime == 0L) {
                showEmptyData()
            } else if (getEntity()!!.isEmptyEvent) {
                updateDateTitle(selectTime)
                val binding = _binding
                binding.tipView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.VISIBLE
                binding.sleepRecordView.refreshData(true)
                val entity = getEntity()
                if (entity != null) {
                    binding.sleepRecordView.setData(
                        l = entity.id,
                        startTime = entity.startTime,
                        endTime = entity.endTime,
                        fake = entity.isFaker
                    )
                    binding.sleepSoundView.setData(
                        lifecycleScope,
                        0,
                        entity.id,
                        entity.startTime,
                        entity.endTime,
                        entity.isFaker
                    )
                    binding.extraSoundView.setData(lifecycleScope, 3, entity.id, entity.startTime, entity.endTime, entity.isFaker)
                    // Stages chart without events: durations unknown, only the start and end times are shown
                    val stagesBinding = binding.sleepStagesView.binding
                    stagesBinding.iconView.visibility = View.VISIBLE
                    stagesBinding.chartView.visibility = View.INVISIBLE
                    stagesBinding.remLabel.visibility = View.VISIBLE
                    stagesBinding.lightLabel.text = "--:--"
                    stagesBinding.deepValue.text = "--:--"
                    stagesBinding.lightValue.text = "--:--"
                    stagesBinding.deepLabel.text = "--:--"
                    stagesBinding.lightPercent.text = "--:--"
                    stagesBinding.remValue.text = "--:--"
                    stagesBinding.awakeValue.text = getTimeStr(entity.startTime)
                    stagesBinding.deepPercent.text = stagesBinding.awakeValue.text
                    stagesBinding.remPercent.text = getTimeStr(entity.endTime)
                    stagesBinding.awakeLabel.text = stagesBinding.remPercent.text
                    binding.recordMoodView.setup(entity.id)
                    binding.reportDataView.attach(this, entity.id, false)
                    // Clamped so an end before the start gives "0M" instead of a negative
                    // duration.
                    val reportTime = max(0L, entity.endTime - entity.startTime)
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                        SleepReportTipShowEvent(false),
                        SleepReportTipShowEvent::class.java.name
                    )
                    binding.durationText.text = getHourAndMinute(reportTime)
                }
                // No events means nothing to score.
                binding.scoreText.text = "--"
                binding.root.post {
                    checkShowNative(false)
                }
            } else {
                // The regular path reads from the database, so it starts on IO; queryReportPart
                // switches back to Main for the views.
                lifecycleScope.launch(Dispatchers.IO) {
                    queryReportPart()
                }
            }

            // Runs on every first-load path, right after the path's work is set up or launched.
            _binding.sleepStagesView.setupAnimal(viewLifecycleOwner, selectTimeLazy.value, isFaker)
            dataLoaded = true
        } else {
            // On later resumes, the bar animation is started once per view, keyed by hasData, and
            // posted so it runs after the chart's next layout pass.
            val stagesView = _binding.sleepStagesView
            if (!stagesView.hasData) {
                stagesView.hasData = true
                stagesView.binding.chartView.post {
                    stagesView.setBarAnimation()
                }
            }
            _binding.sleepSoundView.updateViewState()
            _binding.extraSoundView.updateViewState()
            // If a sound section asked for audio permission, and
            // RECORD_AUDIO is now granted, this posts ReportPermissionOpen. The listener in
            // initListeners then refreshes all four sections 2 s later, in this fragment and in
            // any other observer.
            if (_binding.sleepSoundView.requestAudioPermission || _binding.extraSoundView.requestAudioPermission) {
                if (XXPermissions.isGranted(context, "android.permission.RECORD_AUDIO")) {
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                        ReportPermissionOpen(),
                        ReportPermissionOpen::class.java.name
                    )
                }
            }
        }
    }

    /**
     * Short nights skip the event query. Both branches wait 500 ms on Main and then check the ad
     * in doOnPreDraw, after the new content has been laid out.
     */
    private suspend fun queryReportPart() {
        val entity = getEntity() ?: return
        if (entity.isShort) {
            withContext(Dispatchers.Main) {
                showShortReport(entity)
                delay(500)
                _binding.root.doOnPreDraw {
                    checkShowNative(false)
                }
            }
        } else {
            // A missing or empty cache entry falls back to the database query. The query result is
            // not written back to the cache here.
            val cached = dayReportViewModel.cache[entity.id] as List<SleepClassifyEventEntity>?
            val events = if (cached.isNullOrEmpty()) {
                SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(entity.id)
            } else {
                cached
            }
            withContext(Dispatchers.Main) {
                showData(entity, events)
                delay(500)
                _binding.root.doOnPreDraw {
                    checkShowNative(false)
                }
            }
        }
    }

    /**
     * The calls after showData override parts of what it set: the title always reads today,
     * sleepSeeMobileView and reportDataView get id -1 in demo mode, and the mood view is set up as
     * fake. They must stay after showData.
     */
    private suspend fun showFakerEmpty(entity: SleepEntity, events: List<SleepClassifyEventEntity>) {
        showData(entity, events)
        _binding.contentLayout.visibility = View.VISIBLE
        _binding.footerLayout.visibility = View.VISIBLE
        _binding.sleepSeeMobileView.setup(-1L, true)

        _binding.titleText.text = getStringRes(R.string.rapid_sleep_evaluation_today)
        _binding.reportDataView.attach(this, -1L, true)
        _binding.recordMoodView.setup(isFaker = true)
    }

    /**
     * The minute count is floored and at least 1. A 90 s night shows 1, a 5.5 min night shows 5,
     * and an end before the start still shows 1.
     */
    private fun showShortReport(entity: SleepEntity) {
        _binding.reportShortLayout.firstText.text =
            getString(R.string.there_is_not_enough_sleep) + getString(R.string.sleep_time_minute_format,
                (max(
                    1L,
                    ((entity.endTime - entity.startTime) / TimeUnit.MINUTES.toMillis(1)))).toString()
            )
        _binding.reportShortLayout.secondText.text = DateFormatUtil.formatTimeShort(entity.startTime)
        _binding.reportShortLayout.thirdText.text = DateFormatUtil.formatTimeShort(entity.endTime)
        updateDateTitle(selectTimeLazy.value)
        _binding.contentLayout.visibility = View.VISIBLE
        _binding.footerLayout.visibility = View.VISIBLE
        _binding.scoreText.text = "--"
        // Unlike the empty-day path, the tip stays visible for a short night.
        _binding.tipView.visibility = View.VISIBLE
        // Same clamping as the other paths, so a reversed start and end shows "0M".
        _binding.durationText.text = getHourAndMinute((entity.endTime - entity.startTime).coerceAtLeast(0L))
        _binding.sleepStagesView.resetTimes()
        _binding.sleepRecordView.refreshData(true)
        // The sound sections are cleared rather than loaded, so no recordings appear for a short
        // night.
        _binding.sleepSoundView.reset()
        _binding.sleepSoundView.showEmptyPlaceholders()
        _binding.sleepSeeMobileView.setup(entity.id, false)
        _binding.extraSoundView.reset()
        _binding.extraSoundView.applySource(3)
        _binding.reportDataView.attach(this, entity.id, false)
        _binding.recordMoodView.setup(entity.id)
    }

    /**
     * Used when both entity times are zero. Each section that takes an id gets -1, and the
     * duration and score show dashes.
     */
    private fun showEmptyData() {
        updateDateTitle(selectTime)
        _binding.tipView.visibility = View.GONE
        _binding.contentLayout.visibility = View.VISIBLE
        _binding.footerLayout.visibility = View.VISIBLE

        _binding.sleepRecordView.refreshData(true)
        // With an entity, the sound sections still receive its id and its zero times before the
        // placeholders are applied.
        val entity = getEntity()
        if (entity == null) {
            _binding.sleepSoundView.reset()
            _binding.sleepSoundView.showEmptyPlaceholders()
            _binding.extraSoundView.reset()
            _binding.extraSoundView.applySource(3)
        } else {
            _binding.sleepSoundView.setData(
                lifecycleScope,
                0,
                entity.id,
                entity.startTime,
                entity.endTime,
                false
            )
            _binding.extraSoundView.setData(
                lifecycleScope,
                3,
                entity.id,
                entity.startTime,
                entity.endTime,
                false
            )
            // A day without a night has no start or end: "--:--", not midnight.
            _binding.sleepSoundView.showEmptyPlaceholders()
            _binding.extraSoundView.showEmptyPlaceholders()
        }
        _binding.sleepStagesView.resetTimes()
        _binding.sleepSeeMobileView.setup(-1L, false)
        _binding.recordMoodView.setup(-1L)
        _binding.reportDataView.attach(this, -1L, false)
        // Both hour and minute slots are filled with "--".
        val showEmptyText = getString(R.string.sleep_time_h_m_format, "--", "--")

        _binding.durationText.text = showEmptyText
        _binding.scoreText.text = "--"
        _binding.root.post {
            checkShowNative(false)
        }
    }

    /**
     * Used by the regular and demo paths. It switches to Main.immediate itself, so callers may
     * come from any dispatcher.
     */
    private suspend fun showData(
        entity: SleepEntity,
        originEvents: List<SleepClassifyEventEntity>
    ) {
        withContext(Dispatchers.Main.immediate) {
            updateDateTitle(selectTime)
            // The tip is hidden only for the longest session.
            _binding.tipView.visibility = if (entity.isLongest) View.GONE else View.VISIBLE
            _binding.contentLayout.visibility = View.VISIBLE
            _binding.footerLayout.visibility = View.VISIBLE

            // The stages chart gets a copy sorted by timestamp; the score is computed from the
            // list in its given order.
            val events = originEvents.sortedBy { it.timestamp }
            val sleepScore = originEvents.toScore()
            _binding.sleepRecordView.setData(
                l = entity.id,
                startTime = entity.startTime,
                endTime = entity.endTime,
                fake = entity.isFaker
            )
            _binding.sleepSoundView.setData(lifecycleScope, 0, entity.id, entity.startTime, entity.endTime, entity.isFaker)
            _binding.extraSoundView.setData(lifecycleScope, 3, entity.id, entity.startTime, entity.endTime, entity.isFaker)
            _binding.sleepStagesView.setData(
                lifecycleScope,
                events,
                entity.startTime,
                entity.endTime
            )
            _binding.sleepSeeMobileView.setup(entity.id, false)
            _binding.reportDataView.attach(this@SleepReportDayPartFragment,
                entity.id,
                entity.isFaker
            )
            _binding.recordMoodView.setup(entity.id, entity.isFaker)
            // Posted so the ad check runs after the views set above have been laid out once.
            _binding.root.post {
                checkShowNative(false)
            }

            val reportTime = (entity.endTime - entity.startTime).coerceAtLeast(0L)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                SleepReportTipShowEvent(false),
                SleepReportTipShowEvent::class.java.name
            )

            _binding.durationText.text = getHourAndMinute(reportTime)

            // Records that the report tip no longer needs showing, alongside the
            // SleepReportTipShowEvent(false) posted above.
            MMKVUtils.put("sleep_report_tip_show", false, false)

            _binding.scoreText.text = sleepScore.toString()
        }
    }

    /**
     * Public and guarded because it may be called before the view exists, in which case it does
     * nothing. The label is the full date followed by " >>".
     */
    fun updateSelectTimeText(selectTime: Long) {
        if (!this::_binding.isInitialized) {
            return
        }
        _binding.selectTimeText.text = DateUtils.formatTimestamp(
            selectTime,
            DateUtils.fullDatePattern
        ) + " >>"
    }

    /**
     * A null time becomes 0, which never matches the current day, so the "tonight" string is
     * shown. Only a time on the current date picks the "today" string.
     */
    fun updateDateTitle(selectTime: Long?) {
        val isToday = DateUtils.isSameDate(selectTime ?: 0L, System.currentTimeMillis())
        _binding.titleText.text = if (isToday) {
            getStringRes(R.string.rapid_sleep_evaluation_today)
        } else {
            getStringRes(R.string.sleep_evaluation_tonight)
        }
    }

    /**
     * Returns the entity parsed once from the arguments; every caller shares this same object.
     */
    fun getEntity(): SleepEntity? {
        return sleepEntityLazy.value
    }

    /**
     * Changes the shared entity object, so later getEntity calls see the new value. syncStatus is
     * set to 1 before the update, and the event is posted only after the update returns.
     */
    fun setAddStatistics(addStatistics: Int) {
        lifecycleScope.launch {
            val entity = getEntity() ?: return@launch
            entity.addStatistics = addStatistics
            entity.syncStatus = 1
            SQLDatabase.getInstance().sleepDao().update(entity)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                ReportAddStatisticsEvent(),
                ReportAddStatisticsEvent::class.java.name
            )
        }
    }

    /**
     * With immediate true, the visible-rect check is skipped and a load is attempted even when the
     * ad block is scrolled out of view.
     */
    fun checkShowNative(immediate: Boolean) {
        if (!this::_binding.isInitialized || !this::iReportDayUIProxy.isInitialized) {
            return
        }
        // While the report is off screen the native ad stays hidden, whatever AdControl allows.
        if (!iReportDayUIProxy.getBinding().scrollView.isShown) {
            _binding.nativeAdLayout.root.isVisible = false
        } else if (!AdControl.canShow(ADType.NATIVE, "Report")) {
            _binding.nativeAdLayout.root.isVisible = false
        } else {
            _binding.nativeAdLayout.root.isVisible = true
            logDebug("report checkShowNative 1")
            // getHitRect fills the rect with the scroll view's bounds. getLocalVisibleRect then
            // overwrites it and returns false when no part of the ad block is visible.
            val visible = Rect()
            iReportDayUIProxy.getBinding().scrollView.getHitRect(visible)
            if (!_binding.nativeAdLayout.root.getLocalVisibleRect(visible) && !immediate) {
                // Clearing the tag while the block is off screen lets a later call request an ad
                // again.
                _binding.nativeAdLayout.contentLayout.tag = false
            } else {
                logDebug("report checkShowNative 2")
                val binding = _binding
                // The tag marks an ad as requested or shown, so repeated calls never load a second
                // one. A new load needs the report on screen and either the placeholder still showing
                // or a cached native ad. Once onShown hides the placeholder, only a cached ad
                // passes this check.
                if (binding.nativeAdLayout.contentLayout.tag != true && iReportDayUIProxy.getBinding().scrollView.isShown && (binding.nativeAdLayout.infoLayout.isVisible || AdControl.hasCache(
                        ADType.NATIVE
                    ))
                ) {
                    binding.nativeAdLayout.contentLayout.tag = true
                    logDebug("report checkShowNative 3")
                    AdControl.showNative(
                        binding.nativeAdLayout.contentLayout,
                        NativeType.NativeBig1,
                        "Report",
                        {
                            // This callback hides the whole ad block, including the placeholder.
                            binding.nativeAdLayout.root.visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onShown(
                                platform: Platform,
                                code: String,
                                ecpm: Double,
                                isDefaultAd: Boolean,
                                type: ADType
                            ) {
                                // Hides the placeholder once an ad is shown. After that, only a
                                // cached ad can pass the load check.
                                binding.nativeAdLayout.infoLayout.visibility = View.GONE
                            }

                        }
                    )
                }
            }
        }

    }

}
