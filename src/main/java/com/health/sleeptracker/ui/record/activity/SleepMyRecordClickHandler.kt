/*
 * Routes one click to an action on SleepMyRecordActivity, where kind picks the action. Kind 0
 * resets the view in the initial state and otherwise closes the activity. Kind 1 resets from the
 * initial state, or moves the activity from its finished state back to the initial state and
 * switches the current page's SleepMyRecordFragment into edit mode. Any other kind asks for
 * confirmation before deleting the records selected on the current page. Both the activity's
 * titles and fragments lists are indexed by the pager's current position.
 */
package com.health.sleeptracker.ui.record.activity

import android.view.View
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.dialog.CommonBottomCenterTipsDialog
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment

/**
 * Kind is fixed when the handler is built, so each click target gets its own instance.
 */
class SleepMyRecordClickHandler(
    @JvmField val activity: SleepMyRecordActivity,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The event argument is never read, so the action depends only on kind and on the activity's
     * state.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                // The activity is closed only when its state is not the initial state.
                if (activity.currentState == activity.initialState) activity.resetView() else activity.finish()
            }
            1 -> {
                // In states other than initial and finished, kind 1 does nothing.
                when (activity.currentState) {
                    activity.initialState -> activity.resetView()
                    activity.finishedState -> {
                        // The state is changed before the views, so a later kind 0 click resets
                        // the view instead of finishing the activity.
                        activity.currentState = activity.initialState
                        activity.mViewBind.run {
                            subtitleText.visibility = View.VISIBLE
                            emptyText.text = activity.resources.getString(2130773752)
                            shareIcon.visibility = View.GONE
                            tabIndicator.visibility = View.GONE
                            headerLayout.visibility = View.VISIBLE
                            // Swiping is turned off, so the page being edited stays the one whose
                            // fragment was switched below.
                            recordPager.isUserInputEnabled = false
                            val currentItem = recordPager.currentItem
                            // A negative position skips the title and fragment update and leaves
                            // the header changes above in place.
                            if (currentItem >= 0) {
                                titleText.text = activity.titles[currentItem]
                                val fragment = activity.fragments[currentItem]
                                if (fragment is SleepMyRecordFragment) {
                                    fragment.run {
                                        isEditMode = true
                                        // Only the first selected label is shown, for example name
                                        // A with count 3 shows "A(3)". If no label is selected,
                                        // the text stays as it was.
                                        val label = viewModel.labelList.find { it.isSelect }
                                        if (label != null) {
                                            mViewBind.tvRecSanning.text = "${label.name}(${label.count})"
                                        }
                                        mViewBind.recalendarLayout.visibility = View.VISIBLE
                                        mViewBind.recyclerView.visibility = View.GONE
                                        updateVipVisibility(false)
                                        // Rebinds every row so the adapter can draw with
                                        // isEditMode now true.
                                        recordAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = activity.fragments[activity.mViewBind.recordPager.currentItem]
                if (fragment is SleepMyRecordFragment) {
                    val selected = fragment.selectedRecords
                    // With nothing selected, no dialog is shown and nothing is deleted.
                    if (selected.isNotEmpty()) {
                        val dialog = CommonBottomCenterTipsDialog(getStringRes(2130774293), getStringRes(2130774288))
                        // The confirm action gets the list that is selected at the time of this
                        // click.
                        dialog.setConfirm(getStringRes(2130774290), DeleteRecordsAction(activity, selected, 0))
                        dialog.setCancel(getStringRes(2130773432), PressureDispatchAction(5))
                        dialog.showIfNotAdded(activity.supportFragmentManager)
                    }
                }
            }
        }
    }
}
