/*
 * Shows one day's sleep as pages, one page per night, under a week strip used to pick the day.
 * queryReport loads and annotates the day's records off the main thread, then populatePages
 * rebuilds the parallel sleepEntities and partFragments lists and the pager. If the database has
 * no records at all, a sample night is shown; if only the chosen day is empty, a placeholder page
 * is shown; both cases reveal the first-empty overlay. selectedTime carries the chosen day between
 * the date dialog, refreshAll and checkCurrent. Event-bus subscriptions made in createObserver and
 * initView trigger the reloads.
 */
package com.health.sleeptracker.ui.main.report

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentSleepReportDayBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.ReDetectedRecordSuccess
import com.health.sleeptracker.event.ReportLocationDate
import com.health.sleeptracker.event.SleepShortComplete
import com.health.sleeptracker.event.SoundRecordCompleteEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.main.report.delegate.FirstEmptyImpl
import com.health.sleeptracker.ui.main.report.delegate.ICheckScrollCurrent
import com.health.sleeptracker.ui.main.report.delegate.IFirstEmpty
import com.health.sleeptracker.ui.main.report.delegate.IReportDayUIProxy
import com.health.sleeptracker.ui.main.report.delegate.IReportUiProxy
import com.health.sleeptracker.ui.main.report.view.WeekViewEventHandler
import com.health.sleeptracker.ui.main.report.viewmodel.DayReportViewModel
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepReportDayFragment : BaseFragment<BaseViewModel>(), IFirstEmpty, ICheckScrollCurrent {
    /**
     * Assigned only in createContentView, so every member that reads it must run after the view is
     * created.
     */
    lateinit var _binding: FragmentSleepReportDayBinding
    val firstEmptyDelegate = FirstEmptyImpl()
    var uiProxy: IReportUiProxy? = null
    /**
     * Kept index-for-index with sleepEntities: page i of the pager shows partFragments[i], which
     * was built from sleepEntities[i].
     */
    val partFragments = ArrayList<SleepReportDayPartFragment>()
    val sleepEntities = ArrayList<SleepEntity>()
    private val dayReportViewModel: DayReportViewModel by activityViewModels()
    /**
     * Holds the day being shown. checkCurrent and refreshDayUi treat 0 as unset;
     * setCurrentScrollable resets it to now.
     */
    var selectedTime = System.currentTimeMillis()
    val debounceDelayMs = 300L
    val handler3 = Handler(Looper.getMainLooper())
    val refreshRunnable = SleepReportDayRefresher(this, 0)

    /**
     * Passed to every page fragment through newInstance, so a page can open the date picker and
     * reach this fragment's binding.
     */
    val reportDayUIProxy = object : IReportDayUIProxy {
        override fun refreshDayUi() {
            var time = selectedTime
            if (time == 0L) {
                time = System.currentTimeMillis()
            }
            // The picker starts on the shown day, cannot go past now, and cannot go earlier than
            // the week strip's first value.
            DateTimeDialog(
                time,
                DateTimeDialog.Type.Date,
                maxTime = System.currentTimeMillis(),
                minTime = _binding.weekView.first,
                onConfirm = SleepReportDayCallback(this@SleepReportDayFragment, 13)
            ).showDialog(parentFragmentManager)
        }

        override fun getBinding(): FragmentSleepReportDayBinding {
            return _binding
        }
    }

    /**
     * Rewrites the shared header each time a page is selected. It is registered only after
     * populatePages has filled sleepEntities.
     */
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Skips the header update while the lists are being rebuilt, because populatePages
            // clears them before refilling.
            if (sleepEntities.isEmpty()) return
            val binding = _binding
            // Both values read the entity of the page now shown, so the header and the arrow
            // states follow the same night.
            val first = sleepEntities[binding.viewPager.currentItem]
            val second = sleepEntities[binding.viewPager.currentItem]
            // A placeholder night shows the "empty monitor" text; a real night shows its start and
            // end times.
            binding.secondTextView.text = (if (second.isEmptyEvent) {
                getStringRes(R.string.txt_reort_empty_monitor)
            } else {
                "${SleepReportDayPartFragment.getTimeStr(second.startTime)} - ${SleepReportDayPartFragment.getTimeStr(second.endTime)}"
            }) ?: ""
            // Counts down from the first page. With 3 nights, page 0 shows 3 and page 2 shows 1,
            // which matches partIndex from queryReport.
            binding.firstTextView.text = "${getStringRes(R.string.view_detail_detail)} ${sleepEntities.size - binding.viewPager.currentItem}"
            // The ends of the list carry hasNext or hasPre false, so the arrow pointing off the
            // list is disabled.
            binding.imageViewFirst.setEnabled(first.hasNext)
            binding.imageViewSecond.setEnabled(first.hasPre)
        }
    }
    /**
     * Captured on first access: the night handed in as "EXTRA_SELECT_TIME" (SleepDayReportActivity),
     * else the time the view was built; the delayed initial scroll selects and loads that day.
     */
    private val currentTimeLazy = lazy {
        (SleepReportArgSupplier(this, 1).invoke() as Long).takeIf { it > 0 } ?: System.currentTimeMillis()
    }

    companion object {
        fun newInstance(uiProxy: IReportUiProxy): SleepReportDayFragment {
            return SleepReportDayFragment().apply {
                this.uiProxy = uiProxy
            }
        }
    }

    /**
     * A null initTime means "today, unless the database is empty". Only that case counts all
     * records and may fall back to the sample page. A non-null time always queries that day.
     */
    fun queryReport(initTime: Long?) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (initTime == null) {
                val loadCountAll = SQLDatabase.getInstance().sleepDao().loadCountAll()
                if (loadCountAll <= 0) {
                    showFakerEmpty()
                    return@launch
                }
            }
            val time = initTime ?: System.currentTimeMillis()
            // Written on the IO dispatcher before any result is shown, so readers on the main
            // thread may see the new day before its pages exist.
            selectedTime = time
            val startDayTime = DateUtils.getStartOfDay(time)
            val endDayTime = DateUtils.getEndOfDay(time)
            var longestLong = 0L
            var longestId = 0L
            // The classified events for each kept record are cached by record id, and the cache is
            // emptied first so it only holds the day being loaded.
            dayReportViewModel.cache.clear()
            val list = ArrayList<SleepEntity>()
            val queryLatestSleepDataByEndTimeWithoutShort = SQLDatabase.getInstance().sleepDao()
                .queryLatestSleepDataByEndTimeWithoutShort(startDayTime, endDayTime, Int.MAX_VALUE)

            // Short sleeps are always kept; other records only when they have classified events
            for (item in queryLatestSleepDataByEndTimeWithoutShort) {
                if (item.isShort) {
                    list.add(item)
                    continue
                }
                val querySleepClassifyEvent = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(item.id)
                if (querySleepClassifyEvent.isNotEmpty()) {
                    // Only non-short records with events compete for longest. For example, 7 h and
                    // 5 h records with events, plus a short one, mark the 7 h record.
                    if (item.endTime - item.startTime > longestLong) {
                        longestLong = item.endTime - item.startTime
                        longestId = item.id
                    }
                }
                // A non-short record with no classified events is dropped entirely, with nothing
                // cached and no page.
                if (querySleepClassifyEvent.isNotEmpty()) {
                    dayReportViewModel.cache[item.id] = querySleepClassifyEvent
                } else continue
                list.add(item)
            }
            // Numbers pages from the end of the query order: with 3 kept records, index 0 gets
            // partIndex 3 and index 2 gets 1. Only the two ends are set to false; records in the
            // middle keep the hasNext and hasPre values they already carry.
            list.forEachIndexed { index, item ->
                item.partIndex = list.size - index
                if (item.id == longestId) {
                    item.isLongest = true
                }
                if (index == 0) {
                    item.hasNext = false
                }
                if (index == list.size - 1) {
                    item.hasPre = false
                }
            }
            // The UI is touched only back on the main thread. The current page's time text is
            // refreshed while the old pages still exist, before they are replaced.
            withContext(Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    refreshCurrentPart()
                    // A day with records hides the first-empty overlay and tells the delegate, so
                    // its visibility state stays in step.
                    _binding.firstEmptyBinding.root.visibility = View.GONE
                    firstEmptyDelegate.updateEmptyVisibility()
                    populatePages(list, time)
                } else {
                    showDateEmpty()
                }
            }
        }
    }

    /**
     * Uses Main.immediate so the placeholder is shown without waiting for another dispatch when
     * the caller is already on the main thread.
     */
    private suspend fun showDateEmpty() {
        withContext(Dispatchers.Main.immediate) {
            val binding = _binding
            binding.firstEmptyBinding.root.visibility = View.GONE
            firstEmptyDelegate.updateEmptyVisibility()
            refreshCurrentPart()
            // Id -1 and isFaker false keep this placeholder apart from real records and from the
            // sample page in showFakerEmpty; a day without a night reads as one without tracking.
            val entity = SleepEntity(0L, 0L, true, -1L).apply {
                partIndex = 1
                isLongest = false
                hasPre = false
                hasNext = false
                isFaker = false
            }
            val entities = listOf(entity)
            // The placeholder takes the week strip's selected day rather than selectedTime.
            populatePages(entities, _binding.weekView.getCurrentSelectTime())
            // The headline depends on whether monitoring is running right now.
            if (CacheControl.sleepMonitorRunning) {
                _binding.firstEmptyBinding?.valueView?.text = getString(R.string.txt_empty_title_monitoring)
            } else {
                _binding.firstEmptyBinding?.valueView?.text = getString(R.string.txt_empty_title)
            }
            _binding.firstEmptyBinding?.labelView?.text = getString(R.string.title_report_int)
            _binding.firstEmptyBinding?.root?.visibility = View.VISIBLE
            _binding.firstEmptyBinding?.let {
                (it.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 130.dpToPx().toInt()
            }
            firstEmptyDelegate.updateEmptyVisibility()
        }
    }

    /**
     * Shown only when the database has no records at all. It fills one page with a fixed sample
     * night marked isFaker and longest. EmptyReportOpenFrom maps that page to Report.
     */
    private suspend fun showFakerEmpty() {
        withContext(Dispatchers.Main) {
            val binding = _binding
            refreshCurrentPart()
            val entity = SleepEntity(1699885592000L, 1699918572000L, false, Long.MAX_VALUE).apply {
                partIndex = 1
                isLongest = true
                hasPre = false
                hasNext = false
                isFaker = true
            }
            val entities = listOf(entity)
            populatePages(entities, System.currentTimeMillis())
            if (CacheControl.sleepMonitorRunning) {
                _binding.firstEmptyBinding?.valueView?.text = getString(R.string.txt_empty_title_monitoring)
            } else {
                _binding.firstEmptyBinding?.valueView?.text = getString(R.string.txt_empty_title)
            }
            // Uses a different label from the date-empty case, so the user can tell "no data ever"
            // apart from "no data this day".
            _binding.firstEmptyBinding?.labelView?.text = getString(R.string.txt_empty_desc_time2)
            _binding.firstEmptyBinding?.root?.visibility = View.VISIBLE
            _binding.firstEmptyBinding?.let {
                (it.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0.dpToPx().toInt()
            }
            firstEmptyDelegate.updateEmptyVisibility()
            binding
        }
    }

    /**
     * Shows the uiProxy's empty indicator only for a chosen day other than today. For example, a
     * selectedTime of yesterday gives true, today gives false, and 0 gives false.
     */
    override fun checkCurrent() {
        if (selectedTime == 0L) {
            uiProxy?.setEmptyVisible(false)
        } else {
            uiProxy?.setEmptyVisible(!DateUtils.isSameDay(System.currentTimeMillis(), selectedTime))
        }
    }

    /**
     * Only when scrolling is turned on does it jump back to today. Both paths then re-query the
     * week and reload with a null time, so the empty-database check runs again.
     */
    override fun setCurrentScrollable(isScrollable: Boolean) {
        if (isScrollable) {
            // reset select time
            selectedTime = System.currentTimeMillis()
            checkCurrent()
            refreshCurrentPart()
        }
        _binding.weekView.queryWeekReport(this)
        queryReport(initTime = null)
    }

    /**
     * Replaces every page. Both lists are cleared together so their indices stay aligned with the
     * pager's items.
     */
    private fun populatePages(
        entities: List<SleepEntity>,
        initTime: Long,
    ) {
        val binding: FragmentSleepReportDayBinding = _binding
        partFragments.clear()
        sleepEntities.clear()
        val viewPagerView: ViewPager2 = binding.viewPager
        // The callback is unregistered while the adapter is rebuilt and registered again at the
        // end, so it is never added twice. It then only fires once both lists are full.
        viewPagerView.unregisterOnPageChangeCallback(onPageChangeCallback)
        entities.forEachIndexed { index: Int, it: SleepEntity ->
            sleepEntities.add(it)
            partFragments.add(SleepReportDayPartFragment.newInstance(it, initTime, reportDayUIProxy))
        }
        viewPagerView.decreaseSwipeSensitivity()
        // Keeps one page on each side of the current one alive.
        viewPagerView.setOffscreenPageLimit(1)
        // A copy of the list is given to the adapter, so later clears of partFragments do not
        // empty the adapter's own list.
        viewPagerView.initWithActivity(
            requireAppActivity(),
            ArrayList(partFragments)
        )
        // Swipes are turned off, so the page changes only through code such as scrollToPage.
        viewPagerView.setUserInputEnabled(false)
        viewPagerView.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Each subscription runs its handler on the main thread, and only while this fragment is at
     * least in the given lifecycle state. DataSyncSuccess and AccountChange are also observed in
     * initView for the week strip, so each of those events reaches two handlers.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            MainSwitched::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 0)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 6)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SoundRecordCompleteEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 7)
        )

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SleepShortComplete::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 8)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            ReDetectedRecordSuccess::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 9)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 10)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            ReportLocationDate::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 11)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            DataSyncSuccess::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 12)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            AccountChange::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepReportDayCallback(this@SleepReportDayFragment, 1)
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSleepReportDayBinding.inflate(inflater, container, false)
        return _binding.rootLayout
    }

    /**
     * Stops any recording playback started from a page when the report leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayManager.getInstance().stopPlayback()
    }

    /**
     * queryReport starts first on the IO dispatcher while the rest of the views are wired up. Its
     * main-thread part then runs after initView returns.
     */
    override fun initView(savedInstanceState: Bundle?) {
        queryReport(null)
        _binding.apply {
            val emptyReportOpen = EmptyReportOpenFrom(this@SleepReportDayFragment)
            firstEmptyDelegate.initUi(
                this@SleepReportDayFragment,
                firstEmptyBinding,
                scrollView,
                emptyReportOpen
            )

            // Set before queryWeekReport so the week strip has an owner to scope its work to.
            weekView.lifecycleOwner = this@SleepReportDayFragment

            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                this@SleepReportDayFragment,
                DataSyncSuccess::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                WeekViewEventHandler(weekView, this@SleepReportDayFragment, 0)
            )

            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                this@SleepReportDayFragment,
                AccountChange::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                WeekViewEventHandler(this@SleepReportDayFragment, weekView)
            )

            weekView.queryWeekReport(this@SleepReportDayFragment)


            weekView.calendarSelectCallback = SleepReportDayCallback(this@SleepReportDayFragment, 2)

            scrollView.setOnScrollChangeListener(ReportScrollListener(this@SleepReportDayFragment, 0))
            // Schedules a refresh one second after the views are wired up.
            scrollView.postDelayed(SleepReportDayRefresher(this@SleepReportDayFragment, 1), 1000L)

            imageViewFirst.setDebouncedClickListener(SleepReportDayCallback(this@SleepReportDayFragment, 3))
            imageViewSecond.setDebouncedClickListener(SleepReportDayCallback(this@SleepReportDayFragment, 4))

            "sleepOut".contains("In", ignoreCase = false)
            // Waits 200 ms before scrolling the week strip to the starting day. Reading
            // currentTimeLazy here fixes that day the first time it is accessed.
            lifecycleScope.launch {
                delay(200)
                weekView.scrollToDate(currentTimeLazy.value.toLong())
            }
        }
    }

    /**
     * Does nothing before the first page list exists. Otherwise it updates only the page now shown
     * with selectedTime.
     */
    fun refreshCurrentPart() {
        if (partFragments.isEmpty()) return
        partFragments[_binding.viewPager.currentItem].updateSelectTimeText(selectedTime)
    }

    /**
     * Same guard as refreshCurrentPart, so calls made before pages exist are ignored.
     */
    fun setCurrentPartVisible(visible: Boolean) {
        if (partFragments.isEmpty()) return
        partFragments[_binding.viewPager.currentItem].checkShowNative(visible)
    }

    /**
     * Reloads everything for selectedTime. The time is never null here, so the empty-database
     * fallback is skipped even if no records exist.
     */
    fun refreshAll() {
        refreshCurrentPart()
        uiProxy?.setEmptyVisible(!DateUtils.isSameDay(System.currentTimeMillis(), selectedTime))
        _binding.weekView.scrollToDate(selectedTime)
        queryReport(initTime = selectedTime)
    }

    /**
     * Clamps to the list's ends. With 3 pages, going left from page 0 stays on 0 and going right
     * from page 2 stays on 2. The header is updated by onPageChangeCallback.
     */
    fun scrollToPage(left: Boolean) {
        _binding.apply {
            viewPager.currentItem = if (left) {
                kotlin.math.max(viewPager.currentItem - 1, 0)
            } else {
                kotlin.math.min(viewPager.currentItem + 1, partFragments.size - 1)
            }
            // Schedules a refresh one second after the page change.
            _binding.rootLayout.postDelayed(SleepReportDayRefresher(this@SleepReportDayFragment, 2), 1000)
        }
    }
}
