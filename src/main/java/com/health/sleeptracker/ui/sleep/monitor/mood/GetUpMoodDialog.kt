/*
 * Shows a bottom-sheet dialog where the user picks a wake-up mood from a three-column grid and
 * saves it. setupViews loads the icons on the IO dispatcher, stores them in icons, and makes item
 * taps set selectedTag. A tap on the image view then runs recordMood, which finds the icon with
 * that tag, stores a record for the current user and sleep, starts a sync, posts a change event
 * and closes the dialog. With no icons, the dialog dismisses itself.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogGetUpMoodBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetUpMoodDialog(private val dismissCallback: (() -> Unit)? = null) : BaseBottomDialogFragment() {

    @JvmField
    var selectedTag: String? = null

    private lateinit var _binding: DialogGetUpMoodBinding

    /**
     * Filled only when the load returns icons; recordMood uses it to turn selectedTag back into
     * its entity.
     */
    private var icons: List<MoodIconEntity> = emptyList()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = DialogGetUpMoodBinding.inflate(layoutInflater)
        return _binding.root
    }


    override fun setupViews(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("WakeUp_mood_Show")
        shouldExpand = true
        val layoutManager = GridLayoutManager(requireContext(), 3)
        _binding.recyclerView.layoutManager = layoutManager

        // A tap on the root closes the dialog without saving anything.
        _binding.sflRoot.setDebouncedClickListener {
            dismiss()
        }
        _binding.imageView.setDebouncedClickListener {
            // lifecycleScope starts this on the main dispatcher, so recordMood's database work
            // runs there, unlike launchRecordMood, which uses IO.
            lifecycleScope.launch {
                recordMood()
            }
        }

        // Load the mood icons off the main thread; close the dialog when there are none
        lifecycleScope.launch(Dispatchers.IO) {
            val moodIcons = MoodRepository.loadMoodIcons()
            // A null result and an empty list both take the dismiss branch.
            if (!moodIcons.isNullOrEmpty()) {
                icons = moodIcons
                withContext(Dispatchers.Main) {
                    _binding.recyclerView?.apply {
                        RvMoodAdapter().apply {
                            setList(moodIcons)
                            // Only the tag is kept, so each tap on another item overwrites the
                            // earlier choice.
                            setOnItemClickListener { _, _, position ->
                                selectedTag = getItem(position).tag
                            }
                            adapter = this
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismiss()
                }
            }
        }

    }


    private suspend fun recordMood() {
        // find returns the first icon whose tag matches; if two icons share a tag, the first one
        // wins. A null or unknown selectedTag saves nothing.
        icons.find {
            it.tag == selectedTag
        }?.let {
            // A one-element array, spread into the vararg insertOrUpdate call below.
            val tagArray =
                arrayOf(
                    RecordMoodEntity(
                        uid = UserControl.getUserId(),
                        sleepId = CacheControl.sleepCurEntityId,
                        dbMoodIconBean = it,
                        recordTime = System.currentTimeMillis(),
                    )
                )
            SQLDatabase.getInstance().recordMoodDao().insertOrUpdate(*tagArray)
            RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .postEvent(RecordMoodChangeEvent(), RecordMoodChangeEvent::class.java.name)
            EventReport.reportEvent("Sum_MoodRecord_Use", boolean = true)
        }
        // This runs whether or not an icon matched, so a tap with no selection just closes the
        // dialog.
        withContext(Dispatchers.Main) {
            dismiss()
        }

    }

    /** Saves the chosen mood off the main thread, in this dialog's lifecycle (Java callers). */
    fun launchRecordMood() {
        lifecycleScope.launch(Dispatchers.IO) {
            recordMood()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the empty-icons case and the root tap.
        dismissCallback?.invoke()
    }

}
