/*
 * Shows a month calendar of mood records in which each day from the start of the range up to now
 * gets a scheme string: the icon URL of that day's first record, or "0" when there is none. attach
 * reads the total count and the per-day records on the IO dispatcher and builds a fresh day map.
 * It swaps that map into the shared map on the main thread, then pushes it to the calendar with
 * setCalendarData. Icons missing from the shared iconCache are fetched at 30dp, and once the last
 * fetch finishes the map is pushed again. Mood change and sync events re-run attach with the
 * stored selection and callbacks, and onCalendarSelect keeps the title, the month arrows and the
 * selection callback in step with the chosen day.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.window.embedding.OutlinedHelpers
import com.applovin.impl.AppHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutRecordMoodMonthBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.event.RecordMoodSyncSuccessEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.ui.basers.setDebouncedClickListener
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view registers itself as the calendar's select listener, so every selection, including those
 * caused by scrollToCalendar, runs onCalendarSelect.
 */
class RecordMoodMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CalendarView.OnCalendarSelectListener{

    /**
     * Every child view (calendarView, titleTextView and the two arrow images) is reached through
     * this binding.
     */
    val mViewBind by ViewBindingDelegate(LayoutRecordMoodMonthBinding::class.java, this)
    /**
     * Receives the user's total record count after each attach; it is invoked on the main thread.
     */
    @JvmField
    var totalCountCallback: ((Int) -> Unit)? = null
    /**
     * Receives the chosen day's millis, but only for a user click on a day that is not after
     * today.
     */
    @JvmField
    var selectTimeCallback: ((Long) -> Unit)? = null

    /**
     * Holds the day re-selected after each scheme refresh; attach sets it, and onCalendarSelect
     * overwrites it with every selection.
     */
    @JvmField
    var mSelectTime: Long = 0

    /**
     * Lower bound of the selectable range; it stays 0 until attach runs, and onCalendarSelect
     * compares month starts against it to enable the previous-month arrow.
     */
    var first: Long = 0L
    var last: Long = System.currentTimeMillis()

    init {
        // The hard cast requires the view to live in an AppCompatActivity; any other context
        // throws here, while later code uses safe casts.
        val activity = context as AppCompatActivity
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            activity,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RecordMoodChangeEvent ->
            attach(mSelectTime, totalCountCallback, selectTimeCallback)
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            activity,
            RecordMoodSyncSuccessEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RecordMoodSyncSuccessEvent ->
            attach(mSelectTime, totalCountCallback, selectTimeCallback)
        }


        mViewBind.calendarView.curYear

        val currentDate = System.currentTimeMillis()
        // The calendar's "today" is set before scrolling to it, so scrollToCurrent lands on the
        // real current date.
        mViewBind.calendarView.updateCurrentDate(currentDate)
        mViewBind.calendarView.setOnCalendarSelectListener(this)

        mViewBind.calendarView.scrollToCurrent(false)

        // When layoutDirection reports 1, only the calendar is mirrored by scaleX, and the title
        // and arrows keep their orientation.
        if (AppHelpers.layoutDirection(CTX.context) == 1) {
            // 是阿拉伯布局，翻转控件
            mViewBind.calendarView.scaleX = -1f
        }

        mViewBind.titleTextView.text =
            DateUtils.formatDatePattern(System.currentTimeMillis(), "MMM yyyy")

        // Steps back one month from the selected day while keeping its day of month, which
        // Calendar.add clamps; for example, 31 Mar 2025 becomes 28 Feb 2025.
        mViewBind.firstImageView.setDebouncedClickListener {
            with(mViewBind) {
                val currentSelectTime = calendarView.selectedCalendar.timeInMillis
                val calendar = java.util.Calendar.getInstance()
                calendar.timeInMillis = currentSelectTime
                //回到上一个月
                calendar.add(java.util.Calendar.MONTH, -1)

                // java.util.Calendar months are 0-based but scrollToCalendar takes 1-based months,
                // hence the +1: Dec 15 2024 has MONTH 11 and is passed as (2024, 12, 15).
                calendarView.scrollToCalendar(
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)
                )

                titleTextView.text =
                    DateUtils.formatDatePattern(calendar.timeInMillis, "MMM yyyy")
            }
        }

        // Mirrors the previous-month arrow with +1 month; onCalendarSelect disables this arrow
        // when the month ends after now.
        mViewBind.secondImageView.setDebouncedClickListener {
            with(mViewBind) {

                val currentSelectTime = calendarView.selectedCalendar.timeInMillis
                val calendar = java.util.Calendar.getInstance()
                calendar.timeInMillis = currentSelectTime
                //回到下一个月
                calendar.add(java.util.Calendar.MONTH, 1)

                calendarView.scrollToCalendar(
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)
                )
                titleTextView.text =
                    DateUtils.formatDatePattern(calendar.timeInMillis, "MMM yyyy")
            }
        }

    }

    /**
     * Converts millis to the calendar's 1-based year, month and day and scrolls there, which also
     * selects that day and fires onCalendarSelect.
     */
    private fun setSelectedDateByTimestamp(timeMillis: Long) {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        mViewBind.calendarView.scrollToCalendar(year, month, day)
    }

    /**
     * May run many times, from the host and from both bus events; each run rebuilds the entire day
     * map from the database.
     */
    fun attach(
        startTimeMillis: Long?,
        totalCountCallback: ((Int) -> Unit)? = null,
        selectTimeCallback: ((Long) -> Unit)? = null
    ){
        // The callbacks are replaced even with null, so the event handlers pass the stored ones
        // back to keep them.
        this.totalCountCallback = totalCountCallback
        this.selectTimeCallback = selectTimeCallback
        // A null start time falls back to now.
        mSelectTime = startTimeMillis ?: System.currentTimeMillis()
        mViewBind.titleTextView.text =
            DateUtils.formatDatePattern(mSelectTime, "MMM yyyy")


        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // The count is read before the day loop; when it is 0, the per-day queries are skipped
            // and every day gets "0".
            val totalCount =
                SQLDatabase.getInstance().recordMoodDao()
                    .loadCountAll(UserControl.getUserId())
            withContext(Dispatchers.Main){
                totalCountCallback?.invoke(totalCount)
            }

            // The range is recomputed on every attach, so its end moves forward to the current
            // moment each time.
            first = DateUtils.get2024StartMillis()
            last = System.currentTimeMillis()



            // 构造Calendar对象
            val calendarTemp = java.util.Calendar.getInstance()
            calendarTemp.timeInMillis = first

            // 提取所需字段
            val mStartYear = calendarTemp.get(java.util.Calendar.YEAR)
            // One Calendar object is reused: it is read at first, then reassigned to last, and the
            // fields are taken before each reassignment.
            val mStartMonth = calendarTemp.get(java.util.Calendar.MONTH) + 1  // 注意月份从0开始
            val mStartDay = calendarTemp.get(java.util.Calendar.DAY_OF_MONTH)

            // 再次使用Calendar对象提取last对应的字段
            calendarTemp.timeInMillis = last  // 先更新Calendar对象的时间为last

            val mEndYear = calendarTemp.get(java.util.Calendar.YEAR)
            val mEndMonth = calendarTemp.get(java.util.Calendar.MONTH) + 1 // 月份从0开始
            val mEndDay = calendarTemp.get(java.util.Calendar.DAY_OF_MONTH)


            // The range and listener are set on the main thread before any scheme data is pushed.
            withContext(Dispatchers.Main){
                mViewBind.calendarView.updateCurrentDate(System.currentTimeMillis())
                mViewBind.calendarView.setOnCalendarSelectListener(this@RecordMoodMonthView)
                mViewBind.calendarView.setRange(mStartYear, mStartMonth, mStartDay, mEndYear, mEndMonth, mEndDay)
            }


            // 获取开始时间和结束时间的端点
            var currentTime = DateUtils.getStartOfDay(first)

            // 循环加载第一个有效记录的图标并生成Scheme
            // 定义计数器和回调
            val pendingDownloads = AtomicInteger(0)
            // Icons are decoded at 30dp square, converted to pixels for the current density.
            val iconSize = 30.dpToPx().toInt()

            // Days are collected off-screen so the shared map is never seen half-built.
            val loadingMap = LinkedHashMap<String, Calendar>() // filled here, then put in map in place of its old days

            // Walks one day at a time from the start of first's day up to, but not including,
            // last; each step issues one range query when records exist.
            while (currentTime < last) {
                val year = DateUtils.getYear(currentTime)
                val month = DateUtils.getMonth(currentTime)
                val day = DateUtils.getDayOfMonth(currentTime)
                // getDateRange receives month - 1 while the scheme calendar receives month
                // unchanged.
                val dateRange = DateUtils.getDateRange(year, month - 1, day)

                var record: RecordMoodEntity? = null
                // Only the first record in the day's range decides that day's icon.
                if (totalCount > 0) {
                    record = SQLDatabase.getInstance().recordMoodDao()
                        .queryRangeRecordMoodData(
                            UserControl.getUserId(),
                            dateRange.first,
                            dateRange.second
                        )?.firstOrNull()
                }

                // 先创建日期对应的Calendar对象
                val calendar = record?.let {
                    val iconUrl = it.recordMoodIconUrl
                    // A SoftReference may have been cleared by the garbage collector, so get()
                    // returning null also counts as a cache miss and triggers a download.
                    val cachedBitmap = synchronized(iconCache) { iconCache[iconUrl] }?.get()
                    // Each uncached URL increments the counter before its request starts, and each
                    // success or failure decrements it once.
                    if (cachedBitmap == null) {
                        // 开始计数
                        pendingDownloads.incrementAndGet()
                        // 使用 Glide 加载图标，下载失败也算完成 (onLoadFailed)
                        val futureTarget = Glide.with(this@RecordMoodMonthView)
                            .asBitmap()
                            .load(iconUrl)
                            .override(iconSize, iconSize)
                        futureTarget.into(
                            object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The bitmap is stored under the record's icon URL, the same
                                    // string used as the day's scheme.
                                    synchronized(iconCache) { iconCache[it.recordMoodIconUrl] = SoftReference(resource) }
                                    // Only the callback that brings the counter to zero refreshes
                                    // the calendar, so many downloads lead to a single redraw.
                                    val remaining = pendingDownloads.decrementAndGet()
                                    if (remaining == 0) {
                                        // 全部完成，刷新UI
                                        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                                            setCalendarData()
                                        }
                                    }
                                }

                                // A failed load still decrements the counter, so one bad URL
                                // cannot stop the final refresh.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    val remaining = pendingDownloads.decrementAndGet()
                                    if (remaining == 0) {
                                        // 全部完成（包括失败），刷新UI
                                        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                                            setCalendarData()
                                        }
                                    }
                                }

                                // Nothing is held from the target, so a cleared load needs no
                                // cleanup.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            }
                        )
                    }
                    // The day gets its URL scheme right away, whether or not its bitmap has
                    // arrived.
                    createSchemeCalendar(
                        year, month, day,
                        it.recordMoodIconUrl
                    )
                } ?: run {
                    // Days without a record, including every day when the total count is 0, get
                    // the scheme "0".
                    createSchemeCalendar(
                        year, month, day,
                        "0"
                    )
                }

                // 添加映射
                loadingMap[calendar.toString()] = calendar

                // The walk advances by a fixed 24 hours in millis rather than by calendar day.
                currentTime += TimeUnit.DAYS.toMillis(1)
            }

            // The map is cleared and refilled on the main thread, the same thread that reads it in
            // setCalendarData.
            withContext(Dispatchers.Main.immediate) {
                map.clear()
                map.putAll(loadingMap)
            }
            // 初次加载，立即刷新UI
            setCalendarData()
        }
    }


    /**
     * Pushes the whole map to the calendar and then re-selects mSelectTime, which fires
     * onCalendarSelect and updates the title and arrows.
     */
    private suspend fun setCalendarData() {
        withContext(Dispatchers.Main.immediate){
            mViewBind.calendarView.setSchemeDate(map)
            setSelectedDateByTimestamp(mSelectTime)
        }
    }


    /**
     * Keyed by Calendar.toString(), so a day built twice in one run replaces the earlier entry.
     */
    val map: MutableMap<String, Calendar> = LinkedHashMap()

    /**
     * month is 1-based, matching the values the calendar view takes.
     */
    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        data: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // The transparent scheme color means the marker's look comes from the scheme string, not
        // from a color.
        calendar.schemeColor = 0x00000000 //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = data
        return calendar
    }

    /**
     * Selections outside the range set in attach are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * The title and mSelectTime update at once, while the arrow states are computed in a
     * coroutine.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        val selectDate = calendar.timeInMillis
        mViewBind.titleTextView.text = DateUtils.formatDatePattern(selectDate, "MMM yyyy")
        mSelectTime = calendar.timeInMillis

        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // The arrow checks only touch views inside withContext(Main), so the date math stays
            // on IO.
            with(mViewBind){
                // 计算所选月份第一天的起始时刻
                val startCalendar = java.util.Calendar.getInstance()
                startCalendar.timeInMillis = calendar.timeInMillis // 使用选中的日期作为起点

                // 将日期设置为当月的1号
                startCalendar[java.util.Calendar.DAY_OF_MONTH] = 1
                startCalendar[java.util.Calendar.HOUR_OF_DAY] = 0
                startCalendar[java.util.Calendar.MINUTE] = 0

                // The month start is built from the selected day with day 1 and hour and minute
                // set to 0, plus second 0 and millisecond 0 passed in the call.
                val previousMonthStart =
                    OutlinedHelpers.setFieldsAndGetTime(startCalendar, java.util.Calendar.SECOND, 0, java.util.Calendar.MILLISECOND, 0)

                // 如果大于可选时间范围就禁用按钮
                withContext(Dispatchers.Main){
                    // The previous arrow is enabled only when the month starts strictly after
                    // first; in the month that contains first, it is disabled.
                    firstImageView.isEnabled = previousMonthStart > first
                }

                val endCalendar  = java.util.Calendar.getInstance()
                endCalendar.timeInMillis = calendar.timeInMillis // 使用选中的日期作为起点

                // 设置日期为当月的最后一天
                endCalendar[java.util.Calendar.DAY_OF_MONTH] = endCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                // The month end is the last day at 23:59, with second 59 and millisecond 999
                // passed in the call.
                endCalendar[java.util.Calendar.HOUR_OF_DAY] = 23
                endCalendar[java.util.Calendar.MINUTE] = 59

                val nextMonthStart =
                    OutlinedHelpers.setFieldsAndGetTime(endCalendar, java.util.Calendar.SECOND, 59, java.util.Calendar.MILLISECOND, 999)  // 设置为当天的最后一刻

                withContext(Dispatchers.Main){
                    // The next arrow is enabled only when the selected month has fully passed; for
                    // example, while it is still March, selecting any March day disables it, and
                    // selecting February enables it.
                    secondImageView.isEnabled = nextMonthStart <= System.currentTimeMillis()
                }
            }
        }

        if (isClick) {
            // Comparing the ends of both days admits any time today and rejects future days.
            if (DateUtils.getEndOfDay(calendar.timeInMillis) <= DateUtils.getEndOfDay(System.currentTimeMillis())){
                selectTimeCallback?.invoke(calendar.timeInMillis)
            }
        }
    }

    companion object {
        // 图片缓存：存储下载的 Bitmap
        @JvmField
        val iconCache = HashMap<String, SoftReference<Bitmap>>()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching any one instance empties the cache for all instances, so the next attach
        // downloads every icon again.
        synchronized(iconCache) { iconCache.clear() }

    }

}
