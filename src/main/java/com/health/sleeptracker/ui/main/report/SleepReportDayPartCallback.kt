/*
 * Handles the actions of one day-report page, with `type` choosing the action. Type 0 redraws the
 * day UI. Type 1 chooses a bottom dialog from the current entity's state. Type 2 opens the mood
 * summary screen. Type 3 refreshes the record and sound views after a permission grant. Any other
 * type toggles the loading popup.
 */
package com.health.sleeptracker.ui.main.report

import com.health.sleeptracker.R
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.ui.dialog.CommonBottomActionsDialog
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSummaryActivity

class SleepReportDayPartCallback(
    private val fragment: SleepReportDayPartFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                fragment.iReportDayUIProxy.refreshDayUi()
            }
            1 -> {
                // With no current entity, no dialog is shown.
                val e = fragment.getEntity() ?: return
                // The checks run in order, so a short record gets the confirm-only dialog whatever
                // its `addStatistics` is.
                if (e.isShort) {
                    val title = getStringRes(R.string.tip_sleep_report_dialog_time_1)
                    val tv =  CommonBottomActionsDialog(title)
                    tv.setConfirm(
                        getStringRes(R.string.confirm),
                        BMILazyFactory(23)
                    )
                    tv.showIfNotAdded(fragment.parentFragmentManager)
                } else if (e.addStatistics == 0) {
                    val title = getStringRes(R.string.tip_sleep_report_dialog_remove)
                    val tv = CommonBottomActionsDialog(title)
                    tv.setConfirm(
                        getStringRes(R.string.ok),
                        BMILazyFactory(24)
                    )
                    // The cancel button here is labelled "cancel" and carries action flag 1. In
                    // the add branch it is labelled "add" and carries flag 0.
                    tv.setCancel(
                        getStringRes( R.string.cancel), DialogKeyListener(
                            tv, fragment,1
                        )
                    )
                    tv.showIfNotAdded(fragment.parentFragmentManager)
                } else if (e.addStatistics == 1) {
                    val title = getStringRes(R.string.tip_sleep_report_dialog_add)
                    val tv = CommonBottomActionsDialog(title)
                    tv.setConfirm(
                        getStringRes(R.string.ok),
                        BMILazyFactory(22)
                    )
                    tv.setCancel(
                        getStringRes(R.string.add), DialogKeyListener(
                            tv, fragment, 0
                        )
                    )
                    tv.showIfNotAdded(fragment.parentFragmentManager)
                }
            }
            2 -> { RecordMoodSummaryActivity.open(fragment.requireActivity()) }
            3 -> {
                // The cast only checks that `value` is a `ReportPermissionOpen`. Its fields are
                // not used.
                value as ReportPermissionOpen
                // The record view refreshes for the current entity's id, or with null when there
                // is no entity.
                fragment._binding.sleepRecordView.refreshData(
                    onlyExitEdit = false,
                    l = fragment.getEntity()?.id
                )
                fragment._binding.sleepSoundView.also {
                    // The permission-request flag is cleared before each `updateViewState()`, so
                    // the redraw reflects the granted state.
                    it.requestAudioPermission = false
                    it.updateViewState()
                }
                fragment._binding.extraSoundView.also {
                    it.requestAudioPermission = false
                    it.updateViewState()
                }
            }
            else -> {
                // Any `type` above 3 expects `value` to be a `Boolean`.
                val show = value as Boolean
                // true shows the loading popup, false dismisses it.
                if (show) {
                    fragment.showLoading("")
                } else {
                    fragment.dismissLoading()
                }
            }
        }
    }

}
