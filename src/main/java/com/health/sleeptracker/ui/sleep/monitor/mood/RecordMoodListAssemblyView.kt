/*
 * Shows one day's mood records as a list inside a ConstraintLayout. Construction subscribes two
 * handlers to the application-scoped event bus, one per event class and both tied to the host
 * activity. It then adds a single 12dp divider and loads the current day. Each setup call stores
 * its timestamp in setupTime and queries that day's records for the current user on the IO
 * dispatcher. Back on the main thread it installs a new RvRecordMoodAdapter only if no later setup
 * call has replaced the timestamp, and that adapter hands each record's tag pairs to a nested
 * RvTagAdapter.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutRecordMoodListBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.event.RecordMoodSyncSuccessEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.widget.VerticalDivideLineItemDecoration
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMoodListAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutRecordMoodListBinding by ViewBindingDelegate(
        LayoutRecordMoodListBinding::class.java,
        this
    )

    /**
     * Timestamp of the latest setup call; a finished query whose timestamp differs from it is
     * dropped. JvmField exposes it as a plain Java field.
     */
    @JvmField
    var setupTime: Long = 0L

    init {
        // The host context must be an AppCompatActivity, because it is passed to both observeEvent
        // calls; any other context makes this cast throw during construction.
        val context = context as AppCompatActivity
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            context,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            RecordMoodListEventHandler(this, 0)
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            context,
            RecordMoodSyncSuccessEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            RecordMoodListEventHandler(this, 1)
        )
        binding.recyclerView.isNestedScrollingEnabled = false
        val rv = binding.recyclerView
        // Adds the divider only when the list has no decoration yet, so dividers never stack up on
        // the same RecyclerView.
        if (rv.itemDecorationCount <= 0) {
            rv.addItemDecoration(
                VerticalDivideLineItemDecoration(
                    context,
                    12.dpToPx().toInt(), null
                )
            )
        }
        // The first load covers the calendar day that contains the current time.
        setup(System.currentTimeMillis())
    }

    /**
     * Reloads the list for the calendar day containing timestamp. If the context is not an
     * AppCompatActivity, the safe calls skip the load entirely, but setupTime is still updated.
     */
    fun setup(timestamp: Long) {
        // Written before the coroutine starts so the stale check below sees the newest request.
        // After setup(A) and then setup(B), A's query may finish later, but it finds setupTime
        // equal to B and leaves the list alone.
        this.setupTime = timestamp
        // Load the day's mood records off the main thread, then show them
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // The day bounds come from timestamp, not from the current time, so any past day can
            // be shown.
            val startTime = DateUtils.getStartOfDay(timestamp)
            val endTime = DateUtils.getEndOfDay(timestamp)
            val dao =
                SQLDatabase.getInstance()
                    .recordMoodDao()
            val data = dao.queryRangeRecordMoodData(
                UserControl.getUserId(),
                startTime,
                endTime,
                Int.MAX_VALUE
            )
            withContext(Dispatchers.Main) {
                // Result of an older setup call; the list keeps whatever the newer call installs.
                if (setupTime != timestamp) return@withContext
                val rv = binding.recyclerView
                // A fresh adapter is built on every load and replaces the previous one wholesale
                // instead of updating it.
                val adapter = RvRecordMoodAdapter(R.layout.rv_item_record_mood, null).apply {
                    addChildClickViewIds(R.id.itemLayout)
                    setList(data)
                    // Taps are registered only on itemLayout. The position indexes the adapter's
                    // own data list, and the record's localId is what is passed to
                    // RecordTagAndContentActivity.
                    setOnItemChildClickListener(OnItemChildClickListener { _, _, position ->
                        val data = this.data[position]
                        // This is the adapter's context, and it is cast the same way as in init.
                        val context = this.context as AppCompatActivity
                        RecordTagAndContentActivity.open(
                            context,
                            2,
                            RecordTagAndContentActivity.AgentFromType.Calendar,
                            data.localId
                        )
                    })
                }
                rv.adapter = adapter
            }
        }
    }

    class RvRecordMoodAdapter(layoutResId: Int, data: MutableList<RecordMoodEntity>?) :
        BaseQuickAdapter<RecordMoodEntity, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds one record row. The tag list is set to GONE when a record has no tag pairs, so a
         * recycled row does not keep showing the previous record's tags.
         */
        override fun convert(holder: BaseViewHolder, item: RecordMoodEntity) {
            val time = holder.getView<TextView>(R.id.timeTextView)
            val content = holder.getView<TextView>(R.id.contentTextView)
            val mood = holder.getView<AppCompatImageView>(R.id.avatarImageView)

            val tagList = holder.getView<RecyclerView>(R.id.tagList)
            if (item.moodTagAssemblyBeans.isNullOrEmpty().not()) {
                tagList.visibility = View.VISIBLE
                val tagAdapter = RvTagAdapter(R.layout.rv_item_tag, null).apply {
                    setList(item.moodTagAssemblyBeans)
                }
                tagList.adapter = tagAdapter
            } else {
                tagList.visibility = View.GONE
            }

            // A record from the same day as now shows only the short time. Any other record gets
            // an MM-dd prefix, then a space, then the same short time.
            time.text = if (DateUtils.isSameDay(
                    item.recordTime, System.currentTimeMillis()
                )
            ) DateFormatUtil.formatTimeShort(item.recordTime)
            else "${
                DateUtils.formatDatePattern(
                    item.recordTime,
                    "MM-dd"
                )
            } ${DateFormatUtil.formatTimeShort(item.recordTime)}"
            // Null or empty content falls back to the tracker_31 string resource.
            content.text =
                item.recordContent.run {
                    if (this.isNullOrEmpty()) getStringRes(R.string.tracker_31) else item.recordContent
                }

            // The default icon shows while the URL loads, and the error icon replaces it if
            // loading fails.
            Glide.with(mood)
                .load(item.recordMoodIconUrl)
                .apply(
                   (RequestOptions().placeholder(R.drawable.icon_mood_default)
                        as RequestOptions).error(R.drawable.icon_mood_error)
                )
                .into(mood)
        }
    }

    /**
     * Binds tag pairs. Each label is produced by calling convOutContentToStr on the pair's first
     * entity with the second entity.
     */
    class RvTagAdapter(layoutResId: Int, data: MutableList<Pair<MoodTagEntity, MoodTagEntity>>?) :
        BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            holder: BaseViewHolder,
            item: Pair<MoodTagEntity, MoodTagEntity>
        ) {
            val textView = holder.getView<TextView>(R.id.tagTextView)

            textView.text = with(item) {
                first.convOutContentToStr(second)
            }
        }
    }
}
