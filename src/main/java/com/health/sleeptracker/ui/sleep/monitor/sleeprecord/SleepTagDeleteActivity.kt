/*
 * Lists tags as chips and deletes the one the user taps. The start helper passes a mode: 1 loads
 * the stored sleep tags, and 2 shows mood tags carried in the intent. initView reads the mode and
 * builds the list on the IO dispatcher, then fills the adapter on the main thread. The adapter's
 * deleteAt handles the two modes differently. For a mood tag it only posts DeleteMoodTag. For a
 * sleep tag it marks the row deleted and pending sync in the database and posts DeleteSleepTag. In
 * both cases it then removes the row from its list. Tapping the icon or the container background
 * closes the screen.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.FlexboxLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepTagDeleteBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.event.DeleteMoodTag
import com.health.sleeptracker.event.DeleteSleepTag
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.ReportExtras
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.appScope
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTagDeleteActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * @param type 1 loads the stored sleep tags, 2 shows the given mood tags
         * @param entitys mood tags to show when [type] is 2
         */
        @JvmStatic
        fun start(context: Context, type: Int = 1, entitys: Array<MoodTagEntity>? = null) {
            // These extra keys must match the ones initView reads; a missing type is read back as
            // 1.
            Intent(context, SleepTagDeleteActivity::class.java).also {
                it.putExtra("from_key_type", type)
                // When no array is given, no list extra is put. In mode 2 initView then finds tags
                // null and finishes.
                entitys?.let { items ->
                    it.putExtra("key_list_data", items)
                }
                context.startActivity(it)
            }
        }
    }

    lateinit var mViewBind: ActivitySleepTagDeleteBinding

    /**
     * Lazy, so the intent is only read once the activity has one.
     */
    val fromType by lazy { intent.getIntExtra("from_key_type", 1) }

    lateinit var mAdapter: DeleteTagAdapter

    /**
     * Filled only in mode 2 and stays null in mode 1.
     */
    var tags: Array<MoodTagEntity>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // mViewBind is lateinit and is set in createContentView, so that must have run before this
        // line or it throws.
        val binding = mViewBind
        applyImmersiveBar(false)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.tagIcon)
        binding.tagIcon.setDebouncedClickListener { finish() }
        // The adapter gets the same mode, so each tap takes the matching delete path.
        mAdapter = DeleteTagAdapter(fromType)
        // These are FlexboxLayoutManager's constants for row direction, wrapping onto new lines
        // and stretched items, so the chips flow like text.
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = 1
            flexDirection = 0
            alignItems = 4
        }
        binding.tagList.apply {
            setLayoutManager(layoutManager)
            adapter = mAdapter
        }
        binding.tagContainer.setDebouncedClickListener { finish() }

        if (fromType == 2) {
            tags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReportExtras.getMoodTagsExtra(intent) as Array<MoodTagEntity>?
            } else {
                // Older APIs return an untyped Parcelable array, so any element that is not a
                // MoodTagEntity is dropped.
                intent.getParcelableArrayExtra("key_list_data")
                    ?.mapNotNull { it as? MoodTagEntity }
                    ?.toTypedArray()
            }
            // Finishing and returning here keeps the load below from running, so tags!! never sees
            // null in mode 2.
            if (tags == null) {
                finish()
                return
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val list = when (fromType) {
                1 -> {
                    SleepTagRepository.loadSleepTag(false)
                }
                else -> {
                    // Mood tags are converted into the sleep-tag type so a single adapter item
                    // type serves both modes.
                    tags!!.map { it.conv2SleepTag() }
                }
            }
            withContext(Dispatchers.Main) {
                // The whole list is replaced and fully redrawn, not diffed.
                mAdapter.items.clear()
                mAdapter.items.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivitySleepTagDeleteBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    class DeleteTagAdapter(val fromType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = ArrayList<SleepNewTagEntity>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_delete_sleep_tag_item, parent, false)
            return TagViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TagViewHolder
            holder.contentText.text = items[position].validContent
            // The position is captured at bind time. After each removal notifyDataSetChanged
            // rebinds the rows, so the listeners get the new positions. The delete runs only when
            // the context is a LifecycleOwner.
            holder.container.setDebouncedClickListener {
                (holder.itemView.context as? LifecycleOwner)?.lifecycleScope?.launch {
                    deleteAt(position)
                }
            }
        }

        /** Deletes the tag at [position] on the app scope (Java: DeleteTagLaunchAction). */
        fun launchDelete(position: Int) {
            // appScope is not tied to this activity, so the delete continues even if the screen
            // closes.
            appScope.launch { deleteAt(position) }
        }

        /**
         * Removes the tag at [position]: a mood tag only through DeleteMoodTag, a sleep tag is
         * marked deleted and pending sync in the database and announced with DeleteSleepTag.
         */
        suspend fun deleteAt(position: Int) {
            // The position must still be a valid index, or this throws IndexOutOfBoundsException.
            val tag = items[position]
            // In mode 2 the event's id list is empty when the tag has no localId2.
            if (fromType == 2) {
                // Mood tags are only removed through the event, not in the database here
                val event = DeleteMoodTag(arrayListOf<Long>().apply { tag.localId2?.let { add(it) } })
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(event, DeleteMoodTag::class.java.name)
            } else {
                // Mark the sleep tag as deleted and pending sync
                tag.delStatus = 2
                // The update time and sync flag are stored in the same write as the delete status.
                tag.updateTime = System.currentTimeMillis()
                tag.syncStatus = 1
                SQLDatabase.getInstance().sleepNewTagDao().updateEntity(tag)
                // Listeners identify the removed sleep tag by its cid.
                val event = DeleteSleepTag(mutableListOf<Long>().apply { add(tag.cid) })
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(event, DeleteSleepTag::class.java.name)
            }
            // Removal and refresh run on the main thread whichever scope started the delete.
            withContext(Dispatchers.Main) {
                items.removeAt(position)
                notifyDataSetChanged()
            }
        }

        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val contentText = view.findViewById<TextView>(R.id.contentText)
            val container = view.findViewById<ConstraintLayout>(R.id.container)
        }
    }
}
