/*
 * Shows the user's latest mood record as a home-screen card and sends taps to the mood screens.
 * Three event-bus subscriptions set up in init (mood changed, mood sync succeeded, VIP changed)
 * each call setup. setup waits for a user id on the IO dispatcher, loads the latest mood into
 * curMood, then fills either the empty layout or the detailed layout on the main thread. The card
 * click reads curMood, so it reflects whatever the last finished setup stored. The hosting context
 * must be an AppCompatActivity, because init casts it directly.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutHomeRecordMoodBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.event.RecordMoodSyncSuccessEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class RecordHomeMoodAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutHomeRecordMoodBinding by ViewBindingDelegate(LayoutHomeRecordMoodBinding::class.java, this)

    /**
     * Latest mood loaded by setup, or null when none was found; null makes a card tap open the
     * summary instead of the editor.
     */
    var curMood: RecordMoodEntity? = null

    /**
     * Each subscription is bound to the activity's lifecycle at CREATED and runs on
     * Main.immediate, so setup is re-run on the main thread whenever one of these events arrives;
     * setup itself moves the database read off the main thread.
     */
    init {
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            context as AppCompatActivity,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RecordMoodChangeEvent ->
            logDebug("RecordHomeMoodAssemblyView .RecordMoodChangeEvent()")
            setup()
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            context as AppCompatActivity,
            RecordMoodSyncSuccessEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RecordMoodSyncSuccessEvent ->
            logDebug("RecordHomeMoodAssemblyView .RecordMoodSyncSuccessEvent()")
            setup()
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            context as AppCompatActivity,
            VipChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            logDebug("RecordHomeMoodAssemblyView .VipChangeEvent()")
            setup()
        }
        // The avatar is mirrored horizontally only when AppHelpers.layoutDirection returns 1; any other value keeps it
        // unflipped.
        binding.recordMoodItem.avatar.scaleX =
            if (AppHelpers.layoutDirection(CTX.context) == 1) -1f else  1f
        // First image: record a new mood from the home card; second: the mood calendar/summary.
        binding.firstImage.setDebouncedClickListener {
            // Passes 1 and the Home source to the mood recorder.
            RecordMoodActivity.start(context, 1, RecordTagAndContentActivity.AgentFromType.Home)
        }
        binding.secondImage.setDebouncedClickListener {
            RecordMoodSummaryActivity.open(context as AppCompatActivity)
        }

        binding.recordMoodItem.root.setDebouncedClickListener {
            EventReport.reportEvent(
                arrayOf("references" to "home", "type" to "sleep_tab"),
                "mood_card_v2_display"
            )
            // The latest mood opens in the mood editor; without one the summary opens.
            val mood = curMood
            if (mood != null) {
                // Passes 2, the Home source and the record's localId, using 0 when the record has
                // no localId.
                RecordTagAndContentActivity.open(context as AppCompatActivity, 2, RecordTagAndContentActivity.AgentFromType.Home, mood.localId ?: 0)
            } else {
                RecordMoodSummaryActivity.open(context as AppCompatActivity)
            }
        }
    }


    /**
     * Refreshes the card asynchronously in the activity's lifecycleScope; if the context is not an
     * AppCompatActivity, the safe cast makes the call do nothing. Each call launches a new
     * coroutine, so several events in a row can start several loads, and the last one to finish
     * decides what is shown.
     */
    fun setup() {
        logDebug("RecordHomeMoodAssemblyView 1")
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            var uid = 0L
            var time = 0
            // Wait up to about 40 polls for the user id to become available
            while (true) {
                uid = UserControl.uid
                // The loop sleeps only while the id is still 0, but time counts every pass, so it
                // ends at the latest on the 41st pass, after 41 × 50 ms ≈ 2 s, and then continues
                // with uid 0.
                if (uid==0L) delay(50)
                time++
                if (uid != 0L || time > 40){
                    break
                }
            }

            // The query runs on the IO dispatcher, and curMood is assigned before the switch to
            // Main, so a tap can see the new record slightly before the views change.
            val mood = SQLDatabase.getInstance().recordMoodDao()
                .queryLatestData(uid)
            curMood = mood
            withContext(Dispatchers.Main) {
                binding.recordMoodItem.recyclerView.tag = true
                logDebug("RecordHomeMoodAssemblyView ${mood == null}")
                binding.recordMoodItem.also {
                    // Without a record the card has zero padding, only the first group is visible
                    // and the secondary text shows a fixed string resource.
                    if (mood == null) {
                        it.layout.setPaddingRelative(0, 0, 0, 0)
                        it.firstGroup.isVisible = true
                        it.secondGroup.isVisible = false
                        it.container.isVisible = false
                        it.secondaryText.text = 2130774079.getStringRes()
                    } else {
                        // With a record the card gets 20 dp of padding at top and bottom and only
                        // the second group is shown; container stays hidden in both branches.
                        it.layout.setPaddingRelative(
                            0, DisplayUtil.dp2px(20f), 0, DisplayUtil.dp2px(20f)
                        )
                        it.secondGroup.isVisible = true
                        it.container.isVisible = false
                        it.firstGroup.isVisible = false
                        val tagAssemblyBeans = mood.moodTagAssemblyBeans
                        // The tag list is hidden when the record has no tag pairs; otherwise a new
                        // adapter is built on every refresh.
                        if (tagAssemblyBeans.isNullOrEmpty()) {
                            it.recyclerView.isVisible = false
                        } else {
                            it.recyclerView.isVisible = true
                            it.recyclerView.adapter =
                                RvTagAdapter(2131624691, null).apply { setList(mood.moodTagAssemblyBeans) }
                        }
                        // Example: a record from today shows only the short time, while one from
                        // an earlier day shows the full-pattern date, a space, then the short
                        // time.
                        it.noteText.text = if (DateUtils.isSameDay(
                                mood.recordTime,
                                System.currentTimeMillis()
                            )
                        ) {
                            DateFormatUtil.formatTimeShort(mood.recordTime)
                        } else {
                            "${
                                DateUtils.formatDatePattern(
                                    mood.recordTime,
                                    DateUtils.fullDatePattern
                                )
                            } ${DateFormatUtil.formatTimeShort(mood.recordTime)}"
                        }
                        // Null or empty content falls back to a fixed string resource.
                        it.primaryText.text = if (mood.recordContent.isNullOrEmpty()) {
                            2130774081.getStringRes()
                        } else {
                            mood.recordContent
                        }
                        // The same drawable serves as both the placeholder and the error image, so
                        // the icon slot is filled while loading and also when the load fails.
                        Glide.with(it.image).load(mood.recordMoodIconUrl)
                            .apply(RequestOptions().placeholder(2131298788).error(2131298788))
                            .into(it.image)
                    }
                }
            }
        }
    }

    /**
     * Each row shows the text built by the first tag's convOutContentToStr, called with the second
     * tag of the same pair.
     */
    inner class RvTagAdapter(
        layoutResId: Int, data: MutableList<Pair<MoodTagEntity, MoodTagEntity>>?
    ) : BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(layoutResId, data) {
        public override fun convert(
            holder: BaseViewHolder, tagPair: Pair<MoodTagEntity, MoodTagEntity>
        ) {
            holder.getView<TextView>(2131430629).text =
                tagPair.first.convOutContentToStr(tagPair.second)
        }
    }

}
