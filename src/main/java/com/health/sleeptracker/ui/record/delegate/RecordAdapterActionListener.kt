/*
 * Handles one action on a recording row, chosen by the constructor's kind. Kind 0 expects an Int
 * menu index: feedback, favorite, export, share, or delete for any other index. Any other kind
 * expects a Boolean and passes it, with the bean, to recordAdapterSet.runRecordUiUpdate on the IO
 * dispatcher. Export builds a second listener of the Boolean kind and runs it with false, either
 * at once for VIP users or through HomeSetupAction from the unlock dialog. Share and delete hand
 * the bean to RecordUiUpdater with kind 0 or 1.
 */
package com.health.sleeptracker.ui.record.delegate

import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonBottomCenterTipsDialog
import com.health.sleeptracker.ui.dialog.CommonVipUnlockDialog
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.snore.activity.SnoreSingleSoundFeedbackActivity
import com.health.sleeptracker.utils.FileExposedUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordAdapterActionListener(val recordAdapterSet:RecordAdapterSetImpl,val bean: SleepRecordPlayBean,val kind:Int):Function1<Any?,Unit> {

    override fun invoke(p1: Any?) {
        when(kind){
            // The cast throws ClassCastException when kind 0 is invoked with a non-Int argument.
            0-> when(p1 as Int){
                0->{
                    // Passes the total length in milliseconds, narrowed from its stored type to
                    // Int.
                    SnoreSingleSoundFeedbackActivity.open(
                        recordAdapterSet.iRecordData.getRecyclerView().context,bean.sleepId,bean.audioTotalTimeMill.toInt(),bean.fileEntity
                    )
                }
                1->{
                    EventReport.reportEventToAll("Recording_Favorites_Click")
                    // The flip happens on the shared bean right away; only the store update runs
                    // on the IO dispatcher afterwards.
                    bean.fileEntity.isCollect=!bean.fileEntity.isCollect
                    bean.fileEntity.syncStatus=1//视为有变化
                    recordAdapterSet.lifecycleScope.launch(Dispatchers.IO){
                        recordAdapterSet.updateFavoriteRecord(bean)
                    }
                }
                2->{
                    EventReport.reportEventToAll("Recording_Export_Click")
                    // Kind 1 makes this listener take the Boolean branch, so invoking it with
                    // false calls runRecordUiUpdate(bean, false).
                    val action=RecordAdapterActionListener(recordAdapterSet,bean,1)
                    // VIP users export at once; others get the unlock dialog, which receives the
                    // same action wrapped in HomeSetupAction with kind 12.
                    if (UserControl.isVip()){
                        action(false)
                    }else{
                        val dialog = CommonVipUnlockDialog.newInstance(OpenFrom.RecordingExport, getStringRes(R.string.vip_end_title),
                            HomeSetupAction(
                                action,12
                            )
                        )
                        // The cast needs the RecyclerView's context to be an AppCompatActivity,
                        // otherwise it throws ClassCastException.
                        dialog.showIfNotAdded((recordAdapterSet.iRecordData.getRecyclerView().context as AppCompatActivity).supportFragmentManager)
                    }
                }
                3->{
                    EventReport.reportEventToAll("Recording_Share_Click")
                    if (UserControl.isVip()){
                        // A null file path is passed on as an empty string.
                        FileExposedUtils.shareAudioFile(bean.fileEntity.filePath?:"")
                    }else{
                        // Non-VIP users see the share unlock dialog, which carries RecordUiUpdater
                        // with kind 0.
                        val dialog = CommonVipUnlockDialog.newInstance(OpenFrom.RecordingShare, getStringRes(R.string.vip_share_title),RecordUiUpdater(recordAdapterSet,bean,0))
                        dialog.showIfNotAdded((recordAdapterSet.iRecordData.getRecyclerView().context as AppCompatActivity).supportFragmentManager)
                    }
                }
                else->{
                    // Every index other than 0 to 3 falls through to delete.
                    EventReport.reportEventToAll("Recording_Delete_Click")
                    val dialog = CommonBottomCenterTipsDialog(
                        getStringRes(
                            R.string.record_delete_tips_title
                        ), getStringRes(
                            R.string.record_delete_tips_content
                        )
                    )
                    // Confirming hands the bean to RecordUiUpdater with kind 1; nothing is removed
                    // until the user confirms.
                    dialog.setConfirm(getStringRes(
                        R.string.record_delete_tips_btn
                    ), RecordUiUpdater(
                        recordAdapterSet,
                        bean,
                        1
                    )
                    )
                    dialog.setCancel(getStringRes(
                        R.string.common_cancel
                    ), PressureDispatchAction(7))
                    dialog.showIfNotAdded((recordAdapterSet.iRecordData.getRecyclerView().context as AppCompatActivity).supportFragmentManager)
                }
            }
            else-> {
                // The cast throws ClassCastException when this kind is invoked with a non-Boolean
                // argument.
                val booleanValue = p1 as Boolean
                recordAdapterSet.lifecycleScope.launch(Dispatchers.IO){
                    recordAdapterSet.runRecordUiUpdate(bean,booleanValue)
                }
            }
        }
    }

}
