/*
 * Dispatches the event and click callbacks of one SleepTagBottomDialog on a fixed mode. Modes 0
 * and 1 change the dialog's data on Dispatchers.IO in its lifecycleScope: 0 removes deleted tags
 * from the selection and reloads, and 1 adds a tag from text. Modes 2 and 3 report a click and
 * open the delete screen or an add dialog, whose text comes back through a mode 1 handler. Mode 4
 * reports, passes the selected tags to onTagsChanged and dismisses. Any other mode switches the
 * mood tag prompt off and dismisses.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.DeleteSleepTag
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Event and click callbacks of [SleepTagBottomDialog]; [mode] selects the action.
 */
class SleepTagDialogHandler(
    val target: SleepTagBottomDialog,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val dialog = target
        when (mode) {
            0 -> {
                val event = o as DeleteSleepTag
                val deleteTagIds = event.sleepTags
                // sleepTags may be null; then nothing is removed, but the data still reloads. Each
                // id goes through Number so that an Int or a Long id is compared as a Long.
                deleteTagIds?.forEach { id ->
                    val tagId = (id as Number).toLong()
                    if (dialog.mAdapter.selectedIds.contains(tagId)) {
                        dialog.mAdapter.selectedIds.remove(tagId)
                    }
                }
                // lifecycleScope ties the reload to the dialog's lifecycle, so it is cancelled
                // once the dialog is destroyed.
                dialog.lifecycleScope.launch(Dispatchers.IO) {
                    dialog.loadData(false)
                }
            }

            1 -> {
                val input = o as String
                dialog.lifecycleScope.launch(Dispatchers.IO) {
                    dialog.addTag(input)
                }
            }

            2 -> {
                // Only the reported event name depends on isReEdit; the delete screen opens in
                // both cases.
                if (dialog.isReEdit) {
                    EventReport.reportEventToAll("ReEdit_BedtimeRecord_Delete_Click")
                } else {
                    EventReport.reportEventToAll("Sleep_BedtimeRecord_Delete_Click")
                }
                SleepTagDeleteActivity.start(dialog.requireContext())
            }

            3 -> {
                if (dialog.isReEdit) {
                    EventReport.reportEventToAll("ReEdit_BedtimeRecord_Add_Click")
                } else {
                    EventReport.reportEventToAll("Sleep_BedtimeRecord_Add_Click")
                }
                // The second lambda sends the entered text back into this same dialog through a
                // mode 1 handler, which then calls addTag on IO.
                val addDialog = AddSleepTagBottomDialog(
                    { PressureDispatchAction(17).invoke() },
                    { SleepTagDialogHandler(dialog, 1).invoke(it) }
                )
                addDialog.show(
                    dialog.parentFragmentManager,
                    "AddSleepTagBottomDialog"
                )
            }

            4 -> {
                // Style reports whether anything is selected: two selected tags give "Recorded",
                // none gives "NotRecorded".
                val styleParam = if (dialog.mAdapter.getSelectedTags().isNotEmpty()) {
                    "Recorded"
                } else {
                    "NotRecorded"
                }
                if (dialog.isReEdit) {
                    EventReport.reportEvent(
                        arrayOf("Style" to styleParam),
                        "ReEdit_BedtimeRecord_Save_Click",
                        false
                    )
                } else {
                    EventReport.reportEvent(
                        arrayOf("Style" to styleParam),
                        "Sleep_BedtimeRecord_Continue_Click",
                        false
                    )
                }
                // Sum_BedtimeRecord_Use fires only when re-editing a record whose dialog opened
                // with null initialTags and that now has at least one selected tag.
                if (dialog.isReEdit && dialog.initialTags == null && dialog.mAdapter.getSelectedTags().isNotEmpty()) {
                    EventReport.reportEvent(arrayOf(), "Sum_BedtimeRecord_Use", true)
                }
                // onTagsChanged is optional and receives the selection before the dialog is
                // dismissed.
                dialog.onTagsChanged?.invoke(dialog.mAdapter.getSelectedTags())
                dialog.dismiss()
            }

            else -> {
                EventReport.reportEventToAll("Sleep_BedtimeRecord_DontRemind_Click")
                // The flag and the stored key are written only while the switch is on. A repeated
                // click still reports the event and dismisses, but changes nothing else.
                if (CacheControl.moodTagsEnabled) {
                    CacheControl.moodTagsEnabled = false
                    MMKVUtils.putBoolean("key_sleep_tag_show_switch", false, true)
                }
                dialog.dismiss()
            }
        }
    }
}
