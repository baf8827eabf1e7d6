package com.health.sleeptracker.business.sleepact.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.databinding.LayoutBadgeViewBinding
import com.health.sleeptracker.event.RefreshStarAnimalEvent
import com.health.sleeptracker.event.SleepRedDotRefresh
import com.health.sleeptracker.network.entity.resp.AnimalRankInfo
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers

/**
 * The floating entry to the check-in event and the star animal (home header, achievements page):
 * an icon, a label and a red dot. It is hidden until a refresh finds a running sleep act or a
 * star animal; a tap then opens SleepActActivity. The refresh and the tap are
 * [SleepActViewListener] kinds 0 and 1.
 */
class SleepActView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Where the entry is shown. */
    enum class Source { Home, Achieve }

    val binding = LayoutBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The current star animal, if any. */
    var animal: AnimalRankInfo? = null
    var hasAnimalAct = false
    var hasSleepAct = false
    var source: Source = Source.Home
        private set

    init {
        visibility = View.GONE
        binding.valueText.text = ""
    }

    /**
     * Shows the entry on [activity]: refreshes it now and on each RefreshStarAnimalEvent, redraws
     * the red dot on SleepRedDotRefresh, and opens the event page on tap.
     */
    fun bind(activity: AppCompatActivity, source: Source) {
        this.source = source
        val refresh = SleepActViewListener(this, activity, 0)
        setDebouncedClickListener { SleepActViewListener(this, activity, 1).invoke(it) }
        val bus = ApplicationScopeViewModelProvider.getEventBus()
        bus.observeEvent(
            activity, RefreshStarAnimalEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { refresh.invoke(it) }
        bus.observeEvent(
            activity, SleepRedDotRefresh::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { refreshRedDot() }
        // -1 never matches a star animal, so the first refresh always reloads.
        refresh.invoke(RefreshStarAnimalEvent(-1L))
    }

    /** The red dot: a star animal page not entered yet, or a new issue of the sleep act. */
    fun refreshRedDot() {
        val show = (hasAnimalAct && !SleepAnimalRepository.hasEnterAnimalAct) ||
            (hasSleepAct && SleepActRepository.hasNewSleepActWithNewIssue)
        binding.valueText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Redraws the badges after a refresh. */
    fun updateBadges() = refreshRedDot()

    companion object {
        fun setup(view: SleepActView, activity: AppCompatActivity, source: Source) =
            view.bind(activity, source)
    }
}
