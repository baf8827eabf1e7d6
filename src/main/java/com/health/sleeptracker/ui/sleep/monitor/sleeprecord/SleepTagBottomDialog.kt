/*
 * A bottom sheet where the user picks up to three sleep tags from a wrapping list, adds new ones
 * through AddSleepTagBottomDialog, and handles DeleteSleepTag events by marking tags deleted.
 * loadData reads tags through SleepTagRepository on the IO dispatcher and swaps them into
 * TagAdapter on the main thread. addTag and the delete handler both write to the tag DAO and then
 * reload. TagAdapter's selectedIds holds cids in pick order and is the shared selection state that
 * every exit path reads. On dismissal onConfirm gets the selected tags, or an empty list when the
 * show switch stored in MMKV is off.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepTagBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.event.DeleteSleepTag
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.UniqueIdGenerator
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isReEdit switches the analytics event name, the save label and the footer visibility. It also
 * decides whether initialTags seed the selection.
 */
class SleepTagBottomDialog(
    val isReEdit: Boolean,
    val initialTags: List<Long>?,
    private val onConfirm: ((ArrayList<SleepNewTagEntity>) -> Any?)?,
    val onTagsChanged: ((ArrayList<SleepNewTagEntity>) -> Any?)?

) : BaseBottomDialogFragment() {
    lateinit var mViewBind: DialogSleepTagBinding
    lateinit var mAdapter: TagAdapter

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        mViewBind = DialogSleepTagBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shouldExpand = true

        val collectionName: String =
            if (isReEdit) "ReEdit_BedtimeRecord_Show" else "Sleep_BedtimeRecord_Show"
        EventReport.reportEventToAll(eventName = collectionName)

        mViewBind.headerText.setDebouncedClickListener {
            dismiss()
        }
        mViewBind.subtitleText.text =
            getStringRes(if (isReEdit) R.string.sleep_tag_save_edit else R.string.sleep_tag_save)

        mViewBind.titleText.setDebouncedClickListener {
            // The new sheet is hosted by this dialog's child fragment manager. Its callback writes
            // the tag off the main thread through addTag.
            AddSleepTagBottomDialog(onTagSelected = { tagName ->
                lifecycleScope.launch(Dispatchers.IO) { addTag(tagName) }
            }).show(this@SleepTagBottomDialog.childFragmentManager, "AddSleepTagBottomDialog")
        }
        mViewBind.subtitleText.setDebouncedClickListener {
            // onTagsChanged gets the selection first. dismiss then leads to onDismiss, which
            // passes the selection again to onConfirm.
            onTagsChanged?.invoke(mAdapter.getSelectedTags())
            dismiss()
        }
        // Shown only outside re-edit. It closes without calling onTagsChanged, though onDismiss
        // still reports the current selection to onConfirm.
        mViewBind.footerText.setDebouncedClickListener {
            EventReport.reportEvent(
                eventName = "BedtimeRecordWithoutSelection_Save_Click",
                addPrefix = false
            )
            dismiss()
        }
        mAdapter = TagAdapter()
        // Wrapping rows let tags of varying width flow onto new lines.
        val manager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        mViewBind.tagList.apply {
            adapter = this@SleepTagBottomDialog.mAdapter
            layoutManager = manager
        }

        // 重新编辑且开关关闭时才显示
        mViewBind.relativeContainer.visibility =
            if (isReEdit && !MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)) View.VISIBLE else View.GONE
        val showFeature = MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)
        mViewBind.toggleSwitch.isChecked = showFeature
        // The bottom padding grows from 130dp to 150dp when the extra container is shown.
        if (mViewBind.relativeContainer.visibility == View.VISIBLE) {
            mViewBind.scrollView.setPaddingRelative(0, 0, 0, DisplayUtil.dp2px(150f))
        } else {
            mViewBind.scrollView.setPaddingRelative(0, 0, 0, DisplayUtil.dp2px(130f))
        }
        mViewBind.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            EventReport.reportEvent(
                eventName = "Sleep_BedtimeRecord_Switch",
                values = arrayOf(
                    "switchOpen" to (if (isChecked) "On" else "Off")
                ),
                addPrefix = true
            )
            // The value is persisted right away, so onDismiss reads the new state even if the
            // sheet closes just after toggling.
            MMKVUtils.putBoolean("key_sleep_tag_show_switch", isChecked)
            if (!isChecked) {
                mViewBind.scrollView.setPaddingRelative(0, 0, 0, DisplayUtil.dp2px(130f))
                mViewBind.relativeContainer.visibility = View.GONE
            } else {
                mViewBind.scrollView.setPaddingRelative(0, 0, 0, DisplayUtil.dp2px(150f))
                mViewBind.relativeContainer.visibility = View.VISIBLE
            }
        }

        mViewBind.footerText.visibility = if (isReEdit) View.GONE else View.VISIBLE

        loadData(true)

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this@SleepTagBottomDialog,
            DeleteSleepTag::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: DeleteSleepTag ->
            lifecycleScope.launch(Dispatchers.Default) {
                // Entries that are not numbers are dropped. A null list gives no cids, so nothing
                // is updated and no events are reported.
                val cids = event.sleepTags?.mapNotNull { (it as? Number)?.toLong() }.orEmpty()
                val dao = SQLDatabase.getInstance().sleepNewTagDao()
                val now = System.currentTimeMillis()
                // Deleted tags stay as rows marked delStatus 2 (so the deletion syncs).
                val deleted = dao.queryByCidList(cids).onEach {
                    it.delStatus = 2
                    it.updateTime = now
                }
                if (deleted.isNotEmpty()) dao.insertOrUpdateTags(deleted.toTypedArray())
                // One delete event is reported for each requested cid, including cids for which no
                // row was found.
                cids.forEach { cid ->
                    EventReport.reportEvent(
                        eventName = "Sleep_BedtimeRecord_Delete",
                        values = arrayOf(
                            "sourceID" to cid.toString()
                        ),
                        addPrefix = true
                    )
                }
                // The reload passes false, so the current selection is kept. If a selected tag no
                // longer comes back from the repository, getSelectedTags skips its cid.
                loadData(false)
            }
        }
    }


    /** Stores a tag the user typed (id = cid = a new unique id) and shows it selected. */
    suspend fun addTag(tagName: String) {
        // One timestamp sets both updateTime and the yyyy-MM-dd date, so the two agree.
        val currentTime = System.currentTimeMillis()
        val uniqueId = UniqueIdGenerator.generateId()
        val newTag = SleepNewTagEntity(
            id = uniqueId,
            content = tagName,
            fromServer = 0,
            updateTime = currentTime,
            date = DateUtils.formatTimestamp(currentTime, "yyyy-MM-dd"),
            cid = uniqueId
        )
        val sleepTags = SQLDatabase.getInstance().sleepNewTagDao().insertOrUpdateTags(arrayOf(newTag))

        // The id returned by the insert is added as the newest pick (dropping the oldest when
        // three are selected), so the
        // new tag shows as selected once loadData redraws the list.
        withContext(Dispatchers.Main) {
            // The selection change runs on the main thread, where the adapter's lists are also
            // read during binding.
            if (mAdapter.selectedIds.size >= 3) mAdapter.selectedIds.removeAt(0)
            mAdapter.selectedIds.add(sleepTags[0])
        }
        loadData(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Read again here rather than cached, since the switch may have been toggled while the
        // sheet was open.
        val showFeature = MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)
        if (showFeature) {
            // The usage event fires only for a new record with at least one tag chosen. Re-edits
            // never report it.
            if (!isReEdit && mAdapter.getSelectedTags().isNotEmpty()) {
                EventReport.reportEvent(
                    eventName = "Sum_BedtimeRecord_Use",
                    values = emptyArray(),
                    addPrefix = true
                )
            }
            onConfirm?.invoke(mAdapter.getSelectedTags())
        } else {
            // With the switch off, any selection is discarded and onConfirm receives an empty
            // list.
            onConfirm?.invoke(arrayListOf())
        }
    }

    /**
     * Keeps the loaded tags and the picked cids apart, so the selection survives reloads of
     * allTags.
     */
    class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val allTags = arrayListOf<SleepNewTagEntity>()
        @JvmField
        val selectedIds = arrayListOf<Long>()

        /**
         * Builds the result in pick order by looking up each selected cid in allTags. Cids without
         * a matching tag are left out: selectedIds [7, 3] with only tag 3 loaded yields just that
         * tag.
         */
        fun getSelectedTags() = arrayListOf<SleepNewTagEntity>().apply {
            selectedIds.forEach { id ->
                allTags.find { it.cid == id }?.also { tag ->
                    add(tag)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): TagViewHolder =
            TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sleep_tag, parent, false)
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = (holder as TagViewHolder)
            holder.tagText.text = allTags[position].validContent
            // A tag is drawn selected when its cid is in selectedIds, whatever its position in the
            // list.
            holder.tagText.background =
                if (selectedIds.contains(allTags[position].cid)) Utils.getApp()
                    .getDrawable(R.drawable.shape_tag_black) else Utils.getApp()
                    .getDrawable(R.drawable.shape_tag_gray)
            holder.itemView.setDebouncedClickListener {

                // Tapping a selected tag deselects it. Otherwise it is appended, and when three
                // are already picked the oldest is dropped first, so [a, b, c] plus d becomes [b,
                // c, d].
                if (selectedIds.contains(allTags[position].cid)) {
                    selectedIds.remove(allTags[position].cid)
                } else {
                    if (selectedIds.size >= 3) {
                        // 如果已经选满3个，移除最早选的一个
                        selectedIds.removeAt(0)
                    }
                    selectedIds.add(allTags[position].cid)
                }
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = allTags.size

        class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tagText: TextView = view.findViewById(R.id.tagText)
        }
    }

    /**
     * Tags are read on the IO dispatcher, while allTags and selectedIds change only on the main
     * thread, right before notifyDataSetChanged.
     */
    fun loadData(needSelect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val localTags = SleepTagRepository.loadSleepTag(forceRefresh = false)
            withContext(Dispatchers.Main) {

                mAdapter.allTags.clear()
                mAdapter.allTags.addAll(localTags)
                // initialTags replace the selection only on the first load of a re-edit, which is
                // the only call passing true. For example, initialTags [5, 9] make 5 and 9 the
                // picks, and later reloads keep whatever the user has chosen since.
                if (needSelect && initialTags != null && isReEdit) {
                    mAdapter.selectedIds.clear()
                    mAdapter.selectedIds.addAll(initialTags)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
