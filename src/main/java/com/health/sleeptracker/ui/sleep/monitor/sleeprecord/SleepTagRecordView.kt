/*
 * Shows the sleep tags for one report as a wrapping list and lets the user edit them through a
 * bottom sheet. attach stores the report id and mode, registers event-bus observers once per
 * lifecycle owner, then loads tags on the IO dispatcher and switches to the main thread to fill
 * ListTagAdapter and choose between the empty row and the tag list. When isRecord is true the tags
 * come from SleepTagRepository, capped at three; otherwise they come from the comma-separated
 * local ids on the report's first saved record. Saving from the bottom sheet writes the record and
 * calls attach again, so the display is reloaded from the database.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.databinding.LayoutSleepTagRecordViewBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.event.DeleteSleepTag
import com.health.sleeptracker.event.NotifyRefreshSleepTagRecord
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.ui.basers.setDebouncedClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTagRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSleepTagRecordViewBinding by ViewBindingDelegate(LayoutSleepTagRecordViewBinding::class.java, this)

    /**
     * Created on the first attach and reused afterwards, so later attach calls only replace its
     * contents.
     */
    private var adapter: ListTagAdapter? = null

    /**
     * Owner the event observers were registered with. It is compared by identity so a second
     * attach from the same owner does not add duplicate observers.
     */
    private var observedOwner: LifecycleOwner? = null
    /**
     * Latest id and mode. Event callbacks read these fields instead of captured arguments, so an
     * event that arrives after a rebind reloads the new report.
     */
    private var boundId = 0L
    private var boundIsRecord = false

    /**
     * Binds the view to report id. When isRecord is true it shows up to three configured tags;
     * otherwise it shows the tags saved on the report's record. Each DeleteSleepTag or
     * NotifyRefreshSleepTagRecord event re-runs this method with the latest arguments.
     */
    fun attach(viewLifeCycle: LifecycleOwner, id: Long, isRecord: Boolean) {
        boundId = id
        boundIsRecord = isRecord
        // A different owner gets a fresh pair of observers. Observers tied to an earlier owner are
        // not removed here.
        if (observedOwner !== viewLifeCycle) {
            observedOwner = viewLifeCycle
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                viewLifeCycle,
                DeleteSleepTag::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: DeleteSleepTag ->
                attach(viewLifeCycle, boundId, boundIsRecord)
            }

            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                viewLifeCycle,
                NotifyRefreshSleepTagRecord::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: NotifyRefreshSleepTagRecord ->
                attach(viewLifeCycle, boundId, boundIsRecord)
            }
        }

        if (adapter == null) {
            adapter = ListTagAdapter()
            // Flexbox rows wrap, so tag chips flow onto a new line when they run past the width.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.alignItems = AlignItems.STRETCH
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = layoutManager
        }

        // Database and repository reads run on IO. Every view change is deferred to the Main block
        // below.
        viewLifeCycle.lifecycleScope.launch(Dispatchers.IO) {
            var tagRecords: List<SleepNewTagRecordEntity>? = null

            // Queried in both modes, but record mode overwrites it with an empty list. In that
            // mode the bottom sheet therefore receives no existing record, and saving always takes
            // the insert branch.
            tagRecords = SQLDatabase.getInstance().recordDao().queryRecordByReportId(id)
            val tagEntities = ArrayList<SleepNewTagEntity>()

            if (isRecord) {
                tagRecords = ArrayList<SleepNewTagRecordEntity>()
                // forEach walks the whole list but keeps only the first three tags. For example,
                // five configured tags yield the first three.
                SleepTagRepository.loadSleepTag(forceRefresh = false).forEach {
                    if (tagEntities.size < 3) {
                        tagEntities.add(it)
                    }
                }
                // Placeholder tag when no tags are configured yet
                if (tagEntities.size == 0) {
                    // Id -1 marks a tag with no database row. Because of this, record mode always
                    // has at least one tag, so its empty row is never shown.
                    tagEntities.add(
                        SleepNewTagEntity(
                            id = -1L,
                            content = getStringRes(R.string.tag_text_5),
                            fromServer = 0,
                            date = ""
                        )
                    )
                }
            } else {
                if (!tagRecords.isNullOrEmpty()) {
                    try {
                        // Only the first record for the report is used. Its tags field holds local
                        // tag ids joined by commas; for example, "4,9,12" splits into three
                        // lookups.
                        val record = tagRecords[0]
                        val tags = record.tags
                        if (!tags.isNullOrEmpty()) {
                            val localTagIds = tags.split(",")
                            for (localTagId in localTagIds) {
                                // toLong throws on a blank or non-numeric piece, and the catch
                                // then ends the loop while keeping the tags already added. Ids
                                // with no matching row are skipped.
                                val tagEntity = SQLDatabase.getInstance().tagDao().queryTagByLocalId(localTagId.toLong())
                                if (!tagEntity.isNullOrEmpty()) {
                                    tagEntities.add(tagEntity[0])
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // A non-empty list shows the tag label and list and hides the add row. An empty list
            // shows only the add row.
            withContext(Dispatchers.Main) {
                if (tagEntities.isNotEmpty()) {
                    binding.rowLayout.visibility = GONE
                    binding.tagText.visibility = VISIBLE
                    binding.recyclerView.visibility = VISIBLE
                    // The list is cleared and refilled, followed by a full data-set notification,
                    // so stale tags from an earlier load never remain.
                    adapter?.let {
                        it.tags.clear()
                        it.tags.addAll(tagEntities)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.rowLayout.visibility = VISIBLE
                    binding.tagText.visibility = GONE
                    binding.recyclerView.visibility = GONE
                }

                // Listeners are set on every load so the sheet opens with this load's id and
                // tagRecords. The cast requires the view's context to be an AppCompatActivity, or
                // it throws ClassCastException.
                binding.rowLayout.setDebouncedClickListener {
                    SleepQualityBottomSheet(id, tagRecords).apply {
                        setSleepQualityCallback(object : SleepQualityCallback {
                            override fun onSleepTagSelectFinish(tags: List<SleepNewTagEntity>?) {
                                // A null or empty selection leaves the stored tags unchanged and
                                // triggers no reload.
                                if (tags.isNullOrEmpty()) {
                                    return
                                }
                                viewLifeCycle.lifecycleScope.launch(Dispatchers.IO) {
                                    // Builds the id string in the same format that is parsed
                                    // above. For example, ids 4, 9 and 12 give "4,9,12," and
                                    // deleting the trailing comma leaves "4,9,12".
                                    val localTag = StringBuilder()
                                    if (tags.isNotEmpty()) {
                                        for (sleepNewTagEntity in tags) {
                                            localTag.append(sleepNewTagEntity.id)
                                            localTag.append(",")
                                        }
                                        localTag.deleteCharAt(localTag.length - 1)
                                    }
                                    val records = tagRecords
                                    // With no record yet, a new one is inserted for the report id,
                                    // using the current timestamp and its yyyy-MM-dd date.
                                    if (records.isNullOrEmpty()) {
                                        val nowTs = System.currentTimeMillis()
                                        SQLDatabase.getInstance().recordDao().insertOrUpdateTags(
                                            SleepNewTagRecordEntity(
                                                localTag.toString(), id, nowTs, DateUtils.formatTimestamp(nowTs, "yyyy-MM-dd")
                                            )
                                        )
                                    } else {
                                        // The existing record is changed in place and written
                                        // back, so the whole tag list is replaced rather than
                                        // merged.
                                        val entity = records[0]
                                        entity.tags = localTag.toString()
                                        entity.updateTime = System.currentTimeMillis()
                                        SQLDatabase.getInstance().recordDao().updateEntity(entity)
                                    }
                                    withContext(Dispatchers.Main) {
                                        // Reloading through attach re-reads the database instead
                                        // of reusing the selection. It leaves the observers alone
                                        // because the owner is the same.
                                        attach(viewLifeCycle, id, isRecord)
                                    }
                                }
                            }

                        })
                    }.show((context as AppCompatActivity).supportFragmentManager, "SleepQualityBottomSheet")
                }
                // Tapping the tag label opens the same sheet with the same save flow as the row's
                // handler, except that an existing record keeps its previous updateTime.
                binding.tagText.setDebouncedClickListener {
                    SleepQualityBottomSheet(id, tagRecords).apply {
                        setSleepQualityCallback(object : SleepQualityCallback {
                            override fun onSleepTagSelectFinish(tags: List<SleepNewTagEntity>?) {
                                if (tags.isNullOrEmpty()) {
                                    return
                                }
                                viewLifeCycle.lifecycleScope.launch(Dispatchers.IO) {
                                    val localTag = StringBuilder()
                                    if (tags.isNotEmpty()) {
                                        for (sleepNewTagEntity in tags) {
                                            localTag.append(sleepNewTagEntity.id)
                                            localTag.append(",")
                                        }
                                        localTag.deleteCharAt(localTag.length - 1)
                                    }
                                    val records = tagRecords
                                    if (records.isNullOrEmpty()) {
                                        val nowTs = System.currentTimeMillis()
                                        SQLDatabase.getInstance().recordDao().insertOrUpdateTags(
                                            SleepNewTagRecordEntity(
                                                localTag.toString(), id, nowTs, DateUtils.formatTimestamp(nowTs, "yyyy-MM-dd")
                                            )
                                        )
                                    } else {
                                        val entity = records[0]
                                        entity.tags = localTag.toString()
                                        SQLDatabase.getInstance().recordDao().updateEntity(entity)
                                    }
                                    withContext(Dispatchers.Main) {
                                        attach(viewLifeCycle, id, isRecord)
                                    }
                                }
                            }

                        })
                    }.show((context as AppCompatActivity).supportFragmentManager, "SleepQualityBottomSheet")
                }
            }
        }
    }

    /**
     * Adapter over a public mutable list. Whoever fills tags must call notifyDataSetChanged
     * itself, as attach does.
     */
    class ListTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val tags = ArrayList<SleepNewTagEntity>()
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_sleep_tag_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TagViewHolder
            // Positions map one to one onto tags, and each chip shows the entity's validContent.
            holder.tagText.setText(tags[position].validContent)
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The text view is looked up once per holder, so binding only sets the text.
             */
            val tagText = itemView.findViewById<TextView>(R.id.tag_text)
        }
    }
}
