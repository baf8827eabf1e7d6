/*
 * One callback class serves several events of RecordMoodActivity, chosen by mode: 0 is back press,
 * 1 the calendar icon, 2 continue, 3 a RecordMoodChangeEvent, and any other value a picked time.
 * Mode 1 opens a time picker whose confirm result goes to a new instance with mode 4, which writes
 * the picked millis to activity.recordTime. Mode 2 then reads recordTime and selectedTag from the
 * activity, so a time changed in the picker is used only if confirm ran first.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.utils.DateUtils

class RecordMoodEventAction(private val activity: RecordMoodActivity, private val mode: Int):
    (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Each mode casts its argument to the type it expects, so a wrong argument throws
                // ClassCastException.
                p1 as OnBackPressedCallback
                activity.finish()
            }

            1 -> {
                p1 as View
                EventReport.reportEventToAll(EventReport,"Mood_ICON_Calendar_Click")
                // The picker will not go earlier than the millis returned by get2024StartMillis.
                val startTime= DateUtils.get2024StartMillis()
                // Confirming re-enters this class with mode 4, which falls to the else branch and
                // stores the picked time.
                DateTimeDialog(
                    activity.recordTime,
                    DateTimeDialog.Type.Time,
                    minTime = startTime,
                    onConfirm = { RecordMoodEventAction(activity, 4).invoke(it) }
                ).show(activity.supportFragmentManager, "DateTimeDialog")
            }

            2 -> {
                p1 as View
                EventReport.reportEventToAll(EventReport,"Mood_ICON_Continue_Click")
                // Source types 1 and 2 hand off to the tag and content screen; any other source
                // returns the tag and time to the caller through setResult.
                if (activity.sourceType == 1
                    || activity.sourceType == 2) {
                    // When the extras are missing, the origin index is 0 and the sleep id is -1;
                    // an index past the end of AgentFromType.values() throws.
                    RecordTagAndContentActivity.open(
                        from = activity,
                        fromType = RecordTagAndContentActivity.AgentFromType.values()[
                            activity.intent.getIntExtra(
                                "key_from_mood_agent_from_type",0)],
                        tagEntity = activity.selectedTag,
                        moodRecordTime = activity.recordTime,
                        sleepId = activity.intent.getLongExtra("key_from_sleep_id",-1),
                    )
                } else {
                    val data = Intent()
                    data.putExtra("key_from_select_tag", activity.selectedTag)
                    data.putExtra("key_from_record_time", activity.recordTime)
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
            }

            3 -> {
                p1 as RecordMoodChangeEvent
                activity.finish()
            }

            else -> {
                // Any mode outside 0 to 3 expects a Long, as passed in by the picker's confirm.
                val record = p1 as Long
                activity.recordTime = record
            }
        }

    }
}
