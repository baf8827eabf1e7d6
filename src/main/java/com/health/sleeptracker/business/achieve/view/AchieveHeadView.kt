/*
 * Builds the achievement header: a pager of level cards, header texts that follow the card in
 * front, and a sleep-alarm status line. bindData stores the entity, installs LevelPagerAdapter and
 * a page listener, then moves to the first tier not yet reached. The adapter and the listener both
 * call dealLevel, which recolours a card and, when asked, rewrites the header. The constructor's
 * context must be an AppCompatActivity, because init casts it.
 */
package com.health.sleeptracker.business.achieve.view

import app.action.ActionDispatcher
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ItemAchieveUnlockingBinding
import com.health.sleeptracker.databinding.LayoutAchieveHeadBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.event.TimeRefreshEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers

class AchieveHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutAchieveHeadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Entity from the last bindData call; dealLevel reads its combined last-and-current-month
     * count on every call and treats null as 0.
     */
    var achieveEntity: AchieveEntity? = null
    /**
     * Card bindings indexed by pager position, filled by LevelPagerAdapter; in these files entries
     * are only added, never removed, so a page that comes back reuses its binding.
     */
    val itemBindings = ArrayList<ItemAchieveUnlockingBinding>()

    /**
     * Wires the four click targets, then subscribes to TimeRefreshEvent on the event bus, tied to
     * the RESUMED state and run on Main.immediate; any context that is not an AppCompatActivity
     * makes the cast throw ClassCastException.
     */
    init {
        binding.D.setDebouncedClickListener(AchieveHeadAction(this, 1))
        binding.A.setDebouncedClickListener(androidx.room.support.UiCallbackFunction(binding, context, 2, this))
        binding.x.setDebouncedClickListener(AchieveHeadAction(binding, 3))
        binding.w.setDebouncedClickListener(ActionDispatcher(binding, this, 4))
        (ApplicationScopeViewModelProvider.getApplicationScope() as EventBusCore).repeatOnLifecycleEvent(
            context as AppCompatActivity,
            TimeRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            AchieveHeadAction(this, 2)
        )
    }

    /**
     * With the sleep alarm off, D gets the fixed no-alarm text; otherwise it gets the gap between
     * getEpochDayStart of now and of the alarm time, shown as minutes only or as hours and
     * minutes.
     */
    fun updateCountdown() {
        if (CacheControl.sleepAlarmOn) {
            val unitTime = DateUtils.getEpochDayStart(System.currentTimeMillis())
            val alarmUnitTime = DateUtils.getEpochDayStart(CacheControl.sleepAlarmTime)
            // A negative gap is wrapped once by adding a day of minutes: -60 becomes 1380, which
            // is 23 h 0 min; the ms-to-minute divisions truncate toward zero.
            val totalMinutes = if (unitTime > alarmUnitTime) {
                (alarmUnitTime - unitTime) / 1000 / 60 + 24 * 60
            } else {
                (alarmUnitTime - unitTime) / 1000 / 60
            }
            // Example: 90 minutes gives hours 1 and minutes 30; under an hour, hours is 0 and the
            // minutes-only text gets totalMinutes.
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            val timeText = if (hours == 0L) {
                context.getString(R.string.time_only_minutes_hn_ago, "$totalMinutes")
            } else {
                context.getString(R.string.time_hours_ago, "$hours", "$minutes")
            }
            binding.D.text = context.getString(R.string.sleep_alarms_are_running_fv_content, timeText)
        } else {
            binding.D.text = getStringRes(R.string.no_sleep_alarms)
        }
    }

    /**
     * Shows the level achievements for [data]: one page per level tier, opened on the first tier
     * not reached yet (the last one once all are reached). The page in front updates the shared
     * header texts.
     */
    fun bindData(type: ReportAchieveEntity.Companion.AchieveType, data: AchieveEntity?) {
        achieveEntity = data
        val levels = ReportAchieveEntity.achieveLevel
        // With no tiers, the pager and countdown keep their old state, but achieveEntity has
        // already been replaced.
        if (levels.isEmpty()) return
        val pager = binding.viewPager
        pager.setPageTransformer(false, CardTransformer())
        pager.adapter = LevelPagerAdapter(this, levels)
        val count = data?.getMonthCountByLastAndCurrentMonth() ?: 0
        // Targets 7, 14 and 21 with count 10 give index 1; with count 25 no target is higher, so
        // indexOfFirst returns -1 and the last index, 2, is used.
        val first = levels.indexOfFirst { count < it.convTargetDay() }
        val index = if (first < 0) levels.size - 1 else first
        // Clearing first stops repeated bindData calls from stacking listeners, each of which
        // would rewrite the header.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                itemBindings.getOrNull(position)?.let { dealLevel(it, levels[position], true) }
            }
        })
        pager.currentItem = index
        // Setting currentItem to the page already shown fires no onPageSelected, and bindings
        // exist only after the adapter has made pages, so the front card is applied again after
        // layout; getOrNull skips a page with no binding yet.
        pager.post { itemBindings.getOrNull(pager.currentItem)?.let { dealLevel(it, levels[pager.currentItem], true) } }
        updateCountdown()
    }

    /**
     * Sets one card's icon and month colour from whether count meets the level's target, and
     * stamps the date into z. Only scrolled true rewrites the header fields; the adapter passes
     * false.
     */
    fun dealLevel(
        itemBinding: ItemAchieveUnlockingBinding, level: ReportAchieveEntity.Companion.ALevel, scrolled: Boolean
    ) {
        val currentTime = DateUtils.formatTimestamp(System.currentTimeMillis(), getStringRes(R.string.yyyy_mm_dd_1))
        val currentMonth = DateUtils.formatTimestamp(System.currentTimeMillis(), getStringRes(R.string.mm_dd))
        // A count equal to the target already counts as reached.
        val reach = (achieveEntity?.getMonthCountByLastAndCurrentMonth() ?: 0) >= level.convTargetDay()
        itemBinding.u.setImageResource(if (reach) level.reachIcon else level.icon)
        val color = if (reach) R.color.aa5cd88 else R.color.aaa_a6af7
        itemBinding.v.setTextColor(getColor(color))
        itemBinding.v.text = DateUtils.formatTimestamp(System.currentTimeMillis(), DateUtils.yearMonthPattern)
        binding.z.text = currentTime + context.getString(R.string.updated)
        if (scrolled) {
            binding.u.visibility = if (scrolled) View.VISIBLE else View.GONE
            if (reach) {
                binding.B.text = getStringRes(R.string.unlocking_achievements)
                binding.B.visibility = View.VISIBLE
                binding.C.visibility = View.GONE
                binding.F.visibility = View.GONE
                binding.A.text = getStringRes(R.string.achieve_the_goal)
                binding.y.text = context.getString(
                    R.string.aaf80c5_mm_dd_mm_dd,
                    currentMonth,
                    level.convTargetDay().toString()
                )
            } else {
                binding.B.visibility = View.GONE
                binding.C.visibility = View.VISIBLE
                binding.F.visibility = View.VISIBLE
                val dayCount = (level.convTargetDay() - (achieveEntity?.getMonthCountByLastAndCurrentMonth()
                    ?: 0)).toString()
                binding.C.text = highlightText(context.getString(R.string.aa894f7, dayCount), dayCount)
                // For 3 of 7 days: 3/7 × 100 = 42.86, truncated to 42; min caps the result at 100.
                binding.F.progress = min(
                    (((achieveEntity?.getMonthCountByLastAndCurrentMonth() ?: 0).toFloat() / level.convTargetDay()) * 100).toInt(),
                    100
                )
                binding.A.text = getStringRes(R.string.current_goal)
                binding.y.text = context.getString(
                    R.string.aac55559_mm_dd_mm_dd,
                    currentMonth,
                    level.convTargetDay().toString()
                )
            }
        }
        if (!reach && scrolled) {
            binding.B.visibility = View.GONE
            binding.C.visibility = View.VISIBLE
            binding.F.visibility = View.VISIBLE
            val dayCount = (level.convTargetDay() - (achieveEntity?.getMonthCountByLastAndCurrentMonth() ?: 0)).toString()
            binding.C.text = highlightText(context.getString(R.string.aa894f7, dayCount), dayCount)
            binding.F.progress = min(
                (((achieveEntity?.getMonthCountByLastAndCurrentMonth() ?: 0).toFloat() / level.convTargetDay()) * 100).toInt(),
                100
            )
            binding.A.text = getStringRes(R.string.current_goal)
            binding.y.text = context.getString(
                R.string.aac55559_mm_dd_mm_dd,
                currentMonth,
                level.convTargetDay().toString()
            )
        }
        // Both listeners are replaced on every call, so the level listener holds the reach and
        // level from this card's latest refresh.
        binding.C.setDebouncedClickListener(AchieveHeadAction(this, 0))
        itemBinding.u.setDebouncedClickListener(AchieveLevelClickListener(reach, level, this))
    }

    /**
     * Scale is (1-|position|)×0.15+0.85: 1.0 at the centre, 0.925 at ±0.5 and 0.85 at ±1.
     */
    inner class CardTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position <= 1.0f) {
                val scale = ((1 - abs(position.toDouble())) * 0.14999998f + 0.85f).toFloat()
                page.scaleX = scale
                // Cards right of centre shift left by 2×scale px, and cards left of it shift
                // right; a card at exactly 0 keeps its previous translation.
                if (position > 0) {
                    page.translationX = -scale * 2
                } else if (position < 0) {
                    page.translationX = scale * 2
                }
                page.scaleY = scale
            } else {
                // Cards more than one page to the right stay at 0.85, and their translation is not
                // changed.
                page.scaleX = 0.85f
                page.scaleY = 0.85f
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Only the first match is coloured red: for text with "4" at index 6, the span covers 6 to
         * 7, exclusive at both ends.
         */
        fun highlightText(mainText: String, highlight: String): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(mainText)
            val color = ForegroundColorSpan(getColor(R.color.red))
            val start = mainText.indexOf(highlight)
            spannable.setSpan(color, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }
}
