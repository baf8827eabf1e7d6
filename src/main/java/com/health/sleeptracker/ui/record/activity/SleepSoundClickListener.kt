/*
 * Routes one tap on the sleep-sound screen to an action chosen by the constructor's kind; the
 * argument passed to invoke is ignored. Actions cover deleting the selected records after
 * confirmation, toggling edit mode or leaving the page, selecting all, opening other pages and
 * flipping list order. It reads and writes the selection and reverse flag held by the activity's
 * assemblyView and checks activity.state against STATE_NORMAL.
 */
package com.health.sleeptracker.ui.record.activity

import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.dialog.CommonBottomCenterTipsDialog
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.ui.sleep.snore.activity.SnoreFeedbackActivity

class SleepSoundClickListener(val activity: SleepSoundActivity,val kind:Int):Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when(kind){
            0-> {
                val selectRecordList = activity.mViewBind.assemblyView.selectRecordList
                // With nothing selected the delete tap does nothing; otherwise the confirm button
                // hands the current selection to DeleteRecordsAction.
                if (selectRecordList.isNotEmpty()) {
                    val tipsDialog = CommonBottomCenterTipsDialog(getStringRes(R.string.record_delete_tips_title), getStringRes(
                        R.string.record_delete_tips_content))
                    tipsDialog.setConfirm(getStringRes(R.string.record_delete_tips_btn), DeleteRecordsAction(
                        activity,selectRecordList,1
                    ))
                    tipsDialog.setCancel(getStringRes(R.string.common_cancel), PressureDispatchAction(6))
                    tipsDialog.showIfNotAdded(activity.supportFragmentManager)
                }
            }
            1->{
                // Outside edit mode this enters it; in edit mode this closes the page instead.
                if (activity.state==activity.STATE_NORMAL){
                    activity.enterEditMode()
                }else{
                    activity.finish()
                }
            }
            2-> activity.showLoading()
            3-> {
                val assemblyView = activity.mViewBind.assemblyView
                val curEditRecordList = assemblyView.getCurEditRecordList()
                if (curEditRecordList.isNotEmpty()) {
                    //已全选则全部取消，否则全选
                    if (assemblyView.selectRecordList.size >= curEditRecordList.size) {
                        assemblyView.selectRecordList = ArrayList()
                        assemblyView.clickListener?.invoke()
                    } else {
                        // A new list is built so the selection is not the same list object
                        // returned by getCurEditRecordList.
                        assemblyView.selectRecordList = ArrayList(curEditRecordList)
                        assemblyView.clickListener?.invoke()
                    }
                    // Every row is rebound so each row's checked state matches the new selection.
                    assemblyView.rvAdatper.notifyDataSetChanged()
                }
            }
            4-> {
                SnoreFeedbackActivity.open(activity,activity.mViewBind.assemblyView.sleepId)
            }
            5-> SleepMyRecordActivity.open(activity)
            6-> {
                with(activity.mViewBind.assemblyView){
                    // The non-null assertion throws if reverse is null; the arrow shows the state
                    // being switched to, e.g. true sets the up arrow and then reverse becomes
                    // false.
                    if (this.reverse!!){
                        activity.mViewBind.topBar.thirdImage.setImageResource(R.mipmap.nav_my_arrow_up)
                    }else{
                        activity.mViewBind.topBar.thirdImage.setImageResource(R.mipmap.nav_my_arrow_down)
                    }
                    this.reverse=(!this.reverse!!)
                    // Reloads the list only after reverse has been flipped, so the reload reads
                    // the new value.
                    activity.mViewBind.assemblyView.refreshRecordList(null)
                }

            }
            else->{
                // Any kind above 6 toggles edit mode in both directions rather than closing the
                // page.
                if (activity.state==activity.STATE_NORMAL){
                    activity.enterEditMode()
                }else{
                    activity.exitEditMode()
                }
            }
        }
    }

}
