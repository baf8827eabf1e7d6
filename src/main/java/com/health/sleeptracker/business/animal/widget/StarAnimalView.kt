package com.health.sleeptracker.business.animal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.databinding.LayoutStarAnimalBinding
import com.health.sleeptracker.event.RefreshStarAnimalEvent
import com.health.sleeptracker.network.entity.resp.AnimalRankInfo
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The small "star animal" card: the animal most users sleep like this month (icon and name).
 * Hidden while there is none; a tap opens the animal ranking. It reloads on
 * RefreshStarAnimalEvent when the event names another animal ([StarAnimalRefreshHandler]).
 */
class StarAnimalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Where the card is shown; reported with its show event. */
    enum class Source { Home, Report, Me, Achieve }

    val binding = LayoutStarAnimalBinding.inflate(LayoutInflater.from(context), this, true)

    /** The star animal shown, or null. */
    var animal: AnimalRankInfo? = null

    @JvmField
    var source: Source = Source.Home

    init {
        visibility = GONE
    }

    /** Shows the card on [activity] for [source] and keeps it current. */
    fun bind(activity: AppCompatActivity, source: Source) {
        this.source = source
        setDebouncedClickListener { WidgetNavigationHandler(context, 0).invoke(it) }
        ApplicationScopeViewModelProvider.getEventBus().observeEvent(
            activity, RefreshStarAnimalEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { StarAnimalRefreshHandler(this, activity).invoke(it) }
        activity.lifecycleScope.launch(Dispatchers.IO) { refreshStarAnimal(source) }
    }

    companion object {
        /** The animal id of "no animal". */
        const val DEFAULT_VALUE: Int = -1
    }
}

/** The card's name line. */
internal val LayoutStarAnimalBinding.tvName: TextView get() = text
/** The card's animal icon. */
internal val LayoutStarAnimalBinding.ivIcon: ImageView get() = image
