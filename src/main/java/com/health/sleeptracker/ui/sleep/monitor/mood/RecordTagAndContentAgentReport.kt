/*
 * Reports analytics events for the save prompt on the tag and content screen, one event per
 * IAgentReport callback. Each call rebuilds the same three parameters from the activity at the
 * moment of the call: the origin's event value and the two style values. It then reports with stat
 * set to false under a key that names the action.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import com.health.sleeptracker.track.EventReport

class RecordTagAndContentAgentReport(private val activity: RecordTagAndContentActivity) :
    IAgentReport {
    override fun reportStart() {
        val params = arrayOf(
            "from" to activity.getAgentFromType().eventValue,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2(),
        )
        // reportStart maps to the don't-remind click.
        EventReport.reportEvent(*params, key = "Mood_EditMood_Save_DontRemind_Click", stat = false)
    }

    override fun reportEnd() {
        val params = arrayOf(
            "from" to activity.getAgentFromType().eventValue,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2(),
        )
        // reportEnd maps to the got-it click.
        EventReport.reportEvent(*params, key = "Mood_EditMood_Save_Got_it_Click", stat = false)
    }

    override fun reportClick() {
        val params = arrayOf(
            "from" to activity.getAgentFromType().eventValue,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2(),
        )
        // reportClick maps to the VIP click.
        EventReport.reportEvent(*params, key = "Mood_EditMood_Save_VIP_Click", stat = false)
    }

    override fun reportError() {
        val params = arrayOf(
            "from" to activity.getAgentFromType().eventValue,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2(),
        )
        // reportError maps to the close click.
        EventReport.reportEvent(*params, key = "Mood_EditMood_Save_Close_Click", stat = false)
    }

    override fun onShow() {
        val params = arrayOf(
            "from" to activity.getAgentFromType().eventValue,
            "Style1" to activity.getStyle1(),
            "Style2" to activity.getStyle2(),
        )
        // onShow reports the prompt being displayed, with the same parameters as the click events.
        EventReport.reportEvent(*params, key = "Mood_EditMood_Save_Show", stat = false)
    }
}
