/*
 * Routes one click to a behaviour chosen by an integer kind, using a target, payload and adapter
 * position fixed at construction. Kinds 0 to 2 fill and place a popup over a bar chart. Each casts
 * target to that chart's adapter and reaches the chart view through its click listener. It then
 * writes the bar's values, picks the arrow side, re-anchors a guideline with a ConstraintSet and
 * computes a horizontal margin from item width, position and scroll offset. Kinds 3 to 6 move a
 * ViewPager to the clicked position and report an analytics event chosen from what sits there.
 * Casts hold only when kind matches the objects passed in; otherwise a ClassCastException is
 * thrown at click time.
 */
package app.click

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.ui.MeditationFragment
import com.health.sleeptracker.business.story.ui.StoryFragment
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.FragmentHealthBinding
import com.health.sleeptracker.databinding.FragmentHomeSleepBinding
import com.health.sleeptracker.databinding.FragmentMusicMainBinding
import com.health.sleeptracker.databinding.FragmentWhiteNoiseBinding
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dream.DreamFragment
import com.health.sleeptracker.ui.glucose.record.widget.BarChartView
import com.health.sleeptracker.ui.glucose.record.widget.BarData
import com.health.sleeptracker.ui.main.health.HealthFragment
import com.health.sleeptracker.ui.sleep.HomeSleepFragment
import com.health.sleeptracker.ui.sleep.music.fragment.MusicFragment
import com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import com.youth.banner.adapter.BannerAdapter
import app.callback.LibraryInternals

/**
 * Holds everything one click needs. position is the zero-based adapter index and kind selects the
 * branch in onClick.
 */
class ViewClickHandler(
    val target: Any,
    val position: Int,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Lets adapter callers pass payload before position; it only reorders the arguments into the
     * primary constructor.
     */
    constructor(adapter: RecyclerView.Adapter<*>, payload: Any, position: Int, kind: Int) :
        this(adapter, position, payload, kind)

    /**
     * Each branch casts target and payload to the types its kind expects. The chart branches
     * return without any change when the adapter has no click listener set.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = (target as BarChartView.BarAdapter).barClickListener ?: return
                val bar = payload as BarData
                val clickedView = listener.view
                // A bar with value 0 or below hides the popup, but the text fields below are still
                // written.
                clickedView.binding.container.isVisible = bar.value > 0
                clickedView.binding.dateText.text = DateFormatUtil.formatDateHourMinute(bar.addTime)
                clickedView.binding.valueText.text = bar.value.toString()
                if (bar.value > 0) {
                    // The label comes from BloodGlucoseData.resolveLevel, fed the bar's status and
                    // its value after normalizeValue; the level's labelRes is a string resource.
                    clickedView.binding.statusText.text =
                        clickedView.resources.getString(
                            BloodGlucoseData.resolveLevel(bar.status, BloodGlucoseData.normalizeValue(bar.value)).labelRes,
                        )
                } else {
                    clickedView.binding.statusText.text = ""
                }
                // clickedIndex is one-based, so the first bar counts as 1 in the half-split and in
                // the start-margin formula.
                val clickedIndex = position + 1
                val adapter = listener.adapter
                // Bars in the first half get the popup to their right, the rest to their left.
                val showOnLeft = clickedIndex <= (adapter.bars?.size ?: 0) / 2
                // With 10 bars, size / 2 is 5, so positions 0 to 4 (clickedIndex 1 to 5) show the
                // left arrow. With a null or empty list the threshold is 0, and every bar takes
                // the right-side branch.
                clickedView.binding.leftArrow.isVisible = showOnLeft
                clickedView.binding.rightArrow.isVisible = !showOnLeft
                // The guideline layout is looked up by id inside the chart view rather than
                // through the binding.
                val guideline = clickedView.findViewById<ConstraintLayout>(R.id.glucose_guideline)
                val rtlConstraintSet = ConstraintSet()
                rtlConstraintSet.clone(guideline)
                // Both horizontal anchors are cleared first so the middle guideline is tied to
                // exactly one side. Connecting without clearing would leave the opposite
                // constraint from an earlier click in place.
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.START)
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.END)
                if (showOnLeft) {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.START, R.id.glucose_guideline_bottom_v, ConstraintSet.START)
                } else {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.END, R.id.glucose_guideline_bottom_v, ConstraintSet.END)
                }
                // applyTo writes the edited constraints back onto the same ConstraintLayout they
                // were cloned from.
                rtlConstraintSet.applyTo(guideline)
                val lp = clickedView.binding.container.layoutParams as ConstraintLayout.LayoutParams
                if (showOnLeft) {
                    // The start margin reaches the right edge of the clicked item (itemWidth *
                    // clickedIndex), steps back by half the space beside a 6dp bar and 2dp more,
                    // then subtracts the scroll. Example with 6dp = 18px and 2dp = 6px: itemWidth
                    // 40, position 2, scroll 0 gives 120 - 11 - 6 = 103.
                    lp.marginStart = adapter.itemWidth * clickedIndex -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2 - SizeUtils.dp2px(2f) - clickedView.scrollOffset
                } else {
                    // The end margin measures from the chart width back to the clicked item's left
                    // edge (itemWidth * zero-based position), adds the scroll and then removes
                    // half the gap beside the bar. Example: recyclerWidth 400, itemWidth 40,
                    // position 7, scroll 0, 6dp = 18px gives 400 - 280 - 11 = 109.
                    lp.marginEnd = adapter.recyclerWidth -
                        adapter.itemWidth * position + clickedView.scrollOffset -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2
                }
                // Reassigning layoutParams is what makes the margin change take effect on the next
                // layout.
                clickedView.binding.container.layoutParams = lp
                // The clicked item's own container height sets the lowest top margin the popup may
                // take. If that item is not laid out, findViewByPosition gives null and the floor
                // becomes 0.
                val childView = clickedView.binding.recyclerView.layoutManager?.findViewByPosition(position)
                val container = childView?.findViewById<View>(R.id.container)
                val minTopMargin = container?.height ?: 0
                val marginLP = lp
                // The check runs once, just before the next draw, after layout has measured the
                // arrow container.
                OneShotPreDrawListener.add(clickedView.binding.container) {
                    val h = marginLP.topMargin - clickedView.binding.arrowContainer.height
                    // If the top margin minus the arrow height is below the floor, the top margin
                    // is raised to the floor and the params are reassigned.
                    if (h < minTopMargin) {
                        marginLP.setMargins(marginLP.leftMargin, minTopMargin, marginLP.marginEnd, marginLP.bottomMargin)
                        clickedView.binding.container.layoutParams = marginLP
                    }
                }
                // Clicking the popup itself hides it; the listener is set again on every bar
                // click.
                clickedView.binding.container.setDebouncedClickListener { clickedView.binding.container.isVisible = false }
            }

            // The pressure chart variant always shows the popup and writes the systolic and
            // diastolic values. It skips the pre-draw top-margin check used by kinds 0 and 2.
            1 -> {
                val listener = (target as com.health.sleeptracker.ui.pressure.record.widget.BarChartView.BarAdapter).barClickListener ?: return
                val bar = payload as com.health.sleeptracker.ui.pressure.record.widget.BarData
                val clickedView = listener.chart
                clickedView.binding.container.isVisible = true
                clickedView.binding.dateText.text = DateFormatUtil.formatDateHourMinute(bar.addTime)
                clickedView.binding.systolicText.text = bar.systolic.toString()
                clickedView.binding.diastoleText.text = bar.diastole.toString()
                val clickedIndex = position + 1
                val adapter = listener.adapter
                // Same half-split and margin formulas as kind 0, using barDataList for the count
                // and containerWidth for the right-side margin.
                val showOnLeft = clickedIndex <= (adapter.barDataList?.size ?: 0) / 2
                clickedView.binding.leftArrow.isVisible = showOnLeft
                clickedView.binding.rightArrow.isVisible = !showOnLeft
                val guideline = clickedView.findViewById<ConstraintLayout>(R.id.glucose_guideline)
                val rtlConstraintSet = ConstraintSet()
                rtlConstraintSet.clone(guideline)
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.START)
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.END)
                if (showOnLeft) {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.START, R.id.glucose_guideline_bottom_v, ConstraintSet.START)
                } else {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.END, R.id.glucose_guideline_bottom_v, ConstraintSet.END)
                }
                rtlConstraintSet.applyTo(guideline)
                val lp = clickedView.binding.container.layoutParams as ConstraintLayout.LayoutParams
                if (showOnLeft) {
                    lp.marginStart = adapter.itemWidth * clickedIndex -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2 - SizeUtils.dp2px(2f) - clickedView.scrollOffset
                } else {
                    lp.marginEnd = adapter.containerWidth -
                        adapter.itemWidth * position + clickedView.scrollOffset -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2
                }
                clickedView.binding.container.layoutParams = lp
                clickedView.binding.container.setDebouncedClickListener { clickedView.binding.container.isVisible = false }
            }

            // The heart-rate variant reads the floor height before writing any text, and hides the
            // popup when bpm is 0 or below.
            2 -> {
                val listener = (target as com.health.sleeptracker.ui.rate.record.widget.BarChartView.BarAdapter).clickListener ?: return
                val bar = payload as com.health.sleeptracker.ui.rate.record.widget.BarData
                val clickedView = listener.view
                val childView = clickedView.binding.recyclerView.layoutManager?.findViewByPosition(position)
                val minTopMargin = childView?.findViewById<View>(R.id.container)?.height ?: 0
                clickedView.binding.container.isVisible = bar.bpm > 0
                clickedView.binding.dateText.text = DateFormatUtil.formatDateHourMinute(bar.addTime)
                clickedView.binding.valueText.text = bar.bpm.toString()
                if (bar.bpm > 0) {
                    // Status text joins two string resources, from bar.status and
                    // bar.statusResult, with a colon between them.
                    clickedView.binding.statusText.text =
                        clickedView.resources.getString(bar.status.labelRes) + ":" +
                        clickedView.resources.getString(bar.statusResult.labelRes)
                } else {
                    clickedView.binding.statusText.text = ""
                }
                val clickedIndex = position + 1
                val adapter = listener.adapter
                val showOnLeft = clickedIndex <= (adapter.items?.size ?: 0) / 2
                clickedView.binding.leftArrow.isVisible = showOnLeft
                clickedView.binding.rightArrow.isVisible = !showOnLeft
                val guideline = clickedView.findViewById<ConstraintLayout>(R.id.glucose_guideline)
                val rtlConstraintSet = ConstraintSet()
                rtlConstraintSet.clone(guideline)
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.START)
                rtlConstraintSet.clear(R.id.glucose_guideline_middle_h, ConstraintSet.END)
                if (showOnLeft) {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.START, R.id.glucose_guideline_bottom_v, ConstraintSet.START)
                } else {
                    rtlConstraintSet.connect(R.id.glucose_guideline_middle_h, ConstraintSet.END, R.id.glucose_guideline_bottom_v, ConstraintSet.END)
                }
                rtlConstraintSet.applyTo(guideline)
                val lp = clickedView.binding.container.layoutParams as ConstraintLayout.LayoutParams
                if (showOnLeft) {
                    lp.marginStart = adapter.itemWidth * clickedIndex -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2 - SizeUtils.dp2px(2f) - clickedView.scrollOffset
                } else {
                    // Right-side margin as in kind 0, measured from viewWidth.
                    lp.marginEnd = adapter.viewWidth -
                        adapter.itemWidth * position + clickedView.scrollOffset -
                        (adapter.itemWidth - SizeUtils.dp2px(6f)) / 2
                }
                clickedView.binding.container.layoutParams = lp
                // Unlike kind 0, layoutParams are reassigned on this pass whether or not the
                // margin changed. The floor applies only to bars with a positive bpm.
                OneShotPreDrawListener.add(clickedView.binding.container) {
                    val h = lp.topMargin - clickedView.binding.arrowContainer.height
                    if (bar.bpm > 0) {
                        if (h < minTopMargin) {
                            lp.setMargins(lp.leftMargin, minTopMargin, lp.marginEnd, lp.bottomMargin)
                        }
                    }
                    clickedView.binding.container.layoutParams = lp
                }
                clickedView.binding.container.setDebouncedClickListener { clickedView.binding.container.isVisible = false }
            }

            // The pager moves with a smooth scroll. The event is then chosen by the tab's icon
            // resource id at that position, and an id outside the listed ones reports nothing.
            3 -> {
                val binding = target as FragmentHealthBinding
                binding.viewPager.setCurrentItem(position, true)
                val frag = payload as HealthFragment
                when (frag.tabIconResIds[position]) {
                    2130773847 -> EventReport.reportEventToAll("Health_Info_SleepTab_Click")
                    2130773292 -> EventReport.reportEventToAll("Health_Info_NewsTab_Click")
                    2130773719 -> EventReport.reportEventToAll("Health_Info_RecipeTab_Click")
                    2130772958 -> EventReport.reportEventToAll("Health_Info_TipsTab_Click")
                    2130774003 -> EventReport.reportEventToAll("Health_Info_FAQTab_Click")
                }
            }

            // The page at the clicked position is matched by class. The first matching type picks
            // the event, and a page of any other type reports none.
            4 -> {
                val binding = target as FragmentHomeSleepBinding
                binding.viewPager.setCurrentItem(position, true)
                val frag = payload as HomeSleepFragment
                when {
                    frag.pages[position] is MusicFragment -> EventReport.reportEventToAll("Aid_HealingMusic_Click")
                    frag.pages[position] is WhiteNoiseFragment -> EventReport.reportEventToAll("Aid_WhiteNoise_Click")
                    frag.pages[position] is MeditationFragment -> EventReport.reportEventToAll("Aid_Meditation_Click")
                    frag.pages[position] is StoryFragment -> EventReport.reportEventToAll("Aid_SleepStory_Click")
                    frag.pages[position] is DreamFragment -> EventReport.reportEventToAll("Aid_DreamAnalysis_Click")
                }
            }

            // Same page-type matching as kind 4, driven by the music main fragment's pages and its
            // pager.
            5 -> {
                val binding = target as FragmentMusicMainBinding
                binding.viewPager.setCurrentItem(position, true)
                val frag = payload as MusicMainFragment
                when {
                    frag.pages[position] is MusicFragment -> EventReport.reportEventToAll("Aid_HealingMusic_Click")
                    frag.pages[position] is WhiteNoiseFragment -> EventReport.reportEventToAll("Aid_WhiteNoise_Click")
                    frag.pages[position] is MeditationFragment -> EventReport.reportEventToAll("Aid_Meditation_Click")
                    frag.pages[position] is StoryFragment -> EventReport.reportEventToAll("Aid_SleepStory_Click")
                    frag.pages[position] is DreamFragment -> EventReport.reportEventToAll("Aid_DreamAnalysis_Click")
                }
            }

            // Here target is the fragment and payload the binding, the reverse of kinds 3 to 5.
            // Only the ALL and MIXES categories report events, compared as Long ids. The event is
            // sent before the pager moves.
            6 -> {
                val frag = target as WhiteNoiseFragment
                if ((frag.categories[position] as NoiseCategoryInfo).categoryId == NoiseCategory.ALL.id.toLong()) {
                    EventReport.reportEventToAll("Aid_WhiteNoise_All_Click")
                } else if ((frag.categories[position] as NoiseCategoryInfo).categoryId == NoiseCategory.MIXES.id.toLong()) {
                    EventReport.reportEventToAll("Aid_WhiteNoise_Mix_Click")
                }
                val binding = payload as FragmentWhiteNoiseBinding
                binding.viewPager.setCurrentItem(position, true)
            }

            else -> {
                // Any kind outside 0 to 6 ends here. target must be a BannerAdapter or the cast
                // throws.
                LibraryInternals.call("com.youth.banner.adapter.BannerAdapter", "a", null, target as BannerAdapter<Any, *>, payload, position, view)
            }
        }
    }
}
