/*
 * Refreshes the sleep-sound screen after list changes, chosen by kind. Kind 0 runs only when the
 * activity was opened to delete: it may switch to the label matching selectType and then enters
 * edit mode. Any other kind syncs the header controls with the current selection.
 */
package com.health.sleeptracker.ui.record.activity

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.ActivitySleepSoundBinding
import kotlinx.coroutines.launch

class SleepSoundRefreshAction(val activity: SleepSoundActivity,val binding: ActivitySleepSoundBinding,val kind:Int):Function0<Unit> {

    override fun invoke() {
        when(kind){
            0-> {
                if (activity.isToDelete) {
                    val selectType = activity.selectType
                    // selectType below 1 keeps the current label.
                    if (selectType>=1){//根据标签改变选择
                        val labelEntity =
                            binding.assemblyView.labels.firstOrNull { it.type == selectType }
                        labelEntity?.let {
                            val index = binding.assemblyView.labels.indexOf(labelEntity)
                            if (index>=0){
                                binding.assemblyView.changeLabel(index)
                            }
                        }
                    }
                    // Launched in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch{
                        // Opened to delete: the page goes straight into edit (selection) mode.
                        activity.enterEditMode()
                    }
                }
            }
            else-> with(activity.mViewBind){
                // The label text is enabled only while at least one record is selected.
                this.labelText.isEnabled= !binding.assemblyView.selectRecordList.isEmpty()
                with(binding.assemblyView){
                    val allList = getCurEditRecordList()
                    if (allList.isEmpty()) {
                        // An empty editable list never shows the select-all icon as selected, even
                        // though an empty selection would meet the size test.
                        nextIcon.isSelected=false
                    }else{
                        nextIcon.isSelected= (selectRecordList.size >= allList.size)
                    }
                }
            }
        }
    }

}
