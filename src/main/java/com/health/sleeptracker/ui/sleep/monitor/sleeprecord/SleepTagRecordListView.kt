/*
 * Shows the tag records for the day of a given time, pairing each one with its sleep report.
 * `attach` subscribes to tag-deletion events and creates the outer adapter only once. It then
 * loads data on the IO dispatcher: it reads the records in the time window, fetches each record's
 * report, and resolves the stored comma-separated tag ids into tag rows. It then switches to the
 * main thread to fill the adapter or hide the view. Each outer row binds its own nested adapter,
 * which shows that record's tags in a flexbox layout.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.FlexboxLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepTagRecordListViewBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.event.DeleteSleepTag
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTagRecordListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: LayoutSleepTagRecordListViewBinding by
        ViewBindingDelegate(LayoutSleepTagRecordListViewBinding::class.java, this)


    private var tagAdapter: ListTagAdapter? = null



    init {
        // The view starts hidden and becomes visible only after a load yields at least one
        // combined record.
        this.visibility = GONE
    }


    /**
     * `observeEvent` runs on every call, whereas the adapter and the layout manager are set up
     * only on the first call.
     */
    fun attach(owner: LifecycleOwner, time: Long) {


        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            owner, DeleteSleepTag::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false,
            DeleteSleepTagHandler(this, owner, time)
        )


        binding.apply {
            if (tagAdapter == null) {
                // The refresh callback builds a `SleepTagRefreshAction` with the same owner and
                // time as this call and invokes it.
                tagAdapter = ListTagAdapter { SleepTagRefreshAction(this@SleepTagRecordListView, owner, time).invoke() }
                recyclerView.adapter = tagAdapter
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }





        owner.lifecycleScope.launch(Dispatchers.IO) {
            val combineDataList = mutableListOf<CombineBean>()



            // The query window runs from `time` truncated to the minute up to the end of that day,
            // both computed by `DateUtils`.
            val sleepStartTime = DateUtils.truncateToMinute(time)
            val sleepEndTime = DateUtils.getDayEndFromMinute(time)
            val records = SQLDatabase.getInstance().sleepNewTagRecordDao().queryRecordByTime(sleepStartTime, sleepEndTime)
            val reportList = mutableListOf<SleepEntity>()
            // Each record triggers one report query. A record whose report is not found adds
            // nothing here, and it is later dropped by the check below.
            records.forEach {
                val firstOrNull = SQLDatabase.getInstance().sleepDao().query(it.reportId)
                firstOrNull?.apply {
                    reportList.add(this)
                }
            }





            records.forEach { recordEntity ->
                val tagTs = mutableListOf<SleepNewTagEntity>()
                // A record whose tags cannot be parsed or loaded is skipped
                try {
                    val tagIds = recordEntity.tags



                    if (!tagIds.isNullOrEmpty()) {
                        // Every id in the list is looked up separately, and only the first row
                        // found is kept. An id with no row is skipped, so "4,9" with no tag 9
                        // yields only tag 4.
                        tagIds.split(",").forEach { tagId ->

                            SQLDatabase.getInstance().sleepNewTagDao().queryTagByLocalId(tagId.toLong()).apply {
                                if (!this.isNullOrEmpty()) {
                                    tagTs.add(this[0])
                                }
                            }
                        }
                    }

                    val reportEntity = reportList.firstOrNull { it.id == recordEntity.reportId }
                    // A record is listed only if at least one of its tags resolved and its report
                    // was loaded.
                    if (tagTs.isNotEmpty() && reportEntity != null) {
                        combineDataList.add(CombineBean(reportEntity, recordEntity, tagTs))
                    }
                } catch (e: Exception) {
                }
            }




            withContext(Dispatchers.Main) {

                if (combineDataList.isNullOrEmpty().not()) {

                    visibility = VISIBLE
                    // The whole list is replaced rather than merged, so stale rows from an earlier
                    // load disappear.
                    tagAdapter?.beans?.clear()
                    tagAdapter?.beans?.addAll(combineDataList)
                    tagAdapter?.notifyDataSetChanged()
                } else {
                    visibility = GONE
                }
            }
        }
    }


    class ListTagAdapter(
        val onItemRefresh: (() -> Unit)? = null
    ) : RecyclerView.Adapter<ListTagAdapter.TagViewHolder>() {

        /**
         * This list is filled by the outer view on the main thread, and `getItemCount` reads its
         * size.
         */
        val beans = mutableListOf<CombineBean>()

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val timeText: TextView = itemView.findViewById(R.id.timeText)
            val countText: TextView = itemView.findViewById(R.id.countText)
            val tagList: RecyclerView = itemView.findViewById(R.id.tagList)
            val actionView: View = itemView.findViewById(R.id.actionView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sleep_tag_record_list_page, parent, false)
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val bean = beans[position]

            // Start and end times of the paired sleep report are formatted as HH:mm and inserted
            // into a localized format string.
            val startTime = DateUtils.formatDatePattern(bean.sleep.startTime, "HH:mm")
            val endTime = DateUtils.formatDatePattern(bean.sleep.endTime, "HH:mm")
            holder.timeText.text = String.format(getStringRes(R.string.sleep_new_tag_record_time_text_format_page), startTime, endTime)

            // Tapping the count text passes this row's bean and this adapter to
            // `SleepTagRecordHandler`.
            holder.countText.setDebouncedClickListener(SleepTagRecordHandler(bean, this))
            // A fresh nested adapter and layout manager are created on every bind, so a recycled
            // holder never shows another row's tags.
            val adapter = ItemTagAdapter()
            val flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context).apply {
                flexWrap = 1
                flexDirection = 0
                alignItems = 4
            }
            holder.tagList.adapter = adapter
            holder.tagList.layoutManager = flexboxLayoutManager
            adapter.tagItems.clear()
            adapter.tagItems.addAll(bean.tags)
            adapter.notifyDataSetChanged()







            // The time text and the action view both use `OpenSubReportClickListener` on the same
            // holder, differing only in the 0 or 1 argument.
            holder.timeText.setDebouncedClickListener(OpenSubReportClickListener(holder, 0))
            holder.actionView.setDebouncedClickListener(OpenSubReportClickListener(holder, 1))
        }

        override fun getItemCount(): Int = beans.size
    }

    class ItemTagAdapter : RecyclerView.Adapter<ItemTagAdapter.TagViewHolder>() {

        val tagItems = mutableListOf<SleepNewTagEntity>()

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tagText: TextView = itemView.findViewById(R.id.tagText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sleep_tag_record_tag_list_page, parent, false)
            )
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {

            // Each tag chip shows the tag's `validContent`.
            holder.tagText.text = tagItems[position].validContent
        }

        override fun getItemCount(): Int = tagItems.size
    }


    /**
     * One row's data: the sleep report, the tag record stored for it, and the tag rows resolved
     * from that record's id string.
     */
    class CombineBean(val sleep: SleepEntity, val tagRecord: SleepNewTagRecordEntity, val tags: MutableList<SleepNewTagEntity>)
}
