/*
 * Handles activity results for the mood record screens, picking a branch by kind and ignoring any
 * result that is not RESULT_OK. Kind 0 treats owner as RecordTagAndContentActivity and applies the
 * mood tag and record time sent back. Any other kind treats owner as
 * RecordMoodReminderAssemblyView and refreshes its reminders.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.view.KeyEvent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RecordTagAndContentResultCallback(
    private val owner: KeyEvent.Callback,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                val newMoodData = result.data?.getStringExtra("key_from_select_tag")
                // -1L means no time came back, and it covers both a missing extra and null data.
                val recordTimeFromMood = result.data?.getLongExtra("key_from_record_time", -1L) ?: -1L
                with(owner as RecordTagAndContentActivity) {
                    // resetMood runs only for a non-empty tag that differs from the record's
                    // current one. The record must be non-null at this point.
                    if (!newMoodData.isNullOrEmpty() && newMoodData != viewModel.record!!.dbMoodIconBean.tag) {
                        lifecycleScope.launch { viewModel.resetMood(newMoodData) }
                    }
                    if (recordTimeFromMood != -1L) {
                        viewModel.record?.recordTime = recordTimeFromMood
                        updateRecordTime()
                    }
                }
            }

            else -> if (result.resultCode == Activity.RESULT_OK) {
                (owner as RecordMoodReminderAssemblyView).updateReminderViews()
            }
        }
    }
}
