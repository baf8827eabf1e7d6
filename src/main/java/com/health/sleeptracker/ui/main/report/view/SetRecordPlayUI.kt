/*
 * Fills the recording playback list, or shows the empty state when the list is empty or recording
 * permission is missing. The permission check is skipped in debug. The view's own source property
 * picks the branch: 0 binds rows to rvAdatper directly, and anything else delegates to
 * refreshRecordList with the parameter source. The elapsed time is logged before each bind.
 */
package com.health.sleeptracker.ui.main.report.view

import android.view.View
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.utils.logDebug
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

internal fun SleepRecordAssemblyView.setRecordPlayUI(list: List<SleepRecordData>?, showAll:Boolean = false,source:Int) {
    val startTime = System.currentTimeMillis()
    logDebug("dev==============开始界面赋值:${startTime}")
    // With isDebug set, a null list gets past this check and is handed to setList unchanged on the
    // short-list path.
    if (!isDebug){
        // 先判断有没有录音权限，没有权限，就不显示了
        if (list.isNullOrEmpty() || !XXPermissions.isGranted(context,Permission.RECORD_AUDIO) ){
            showEmptyView()
            return
        }
    }
    // 记录播放列表
    binding.secondRecycler.visibility = View.VISIBLE
    // 关闭空状态
    if (this.source == 0) {
        binding.emptyBinding.root.visibility = View.GONE
    } else {
        binding.secondList.visibility = View.GONE
    }
    if (this.source==0){
        // 大于3条需要看全部
        if ((list != null && list.size > 3)) {
            if (showAll) {
                val newList = ArrayList(list)
                newList.add(SleepRecordData(BaseDataAdapter.DataType.BOTTOM,null,null,showAll)) // 底部
                val endTime = System.currentTimeMillis()
                logDebug("dev==============结束界面赋值a:${endTime - startTime}")
                rvAdatper.setList(newList)
            } else {
                val newList = ArrayList(list.take(3))
                newList.add(SleepRecordData(BaseDataAdapter.DataType.BOTTOM,null,null,false)) // 底部
                val endTime = System.currentTimeMillis()
                logDebug("dev==============结束界面赋值b:${endTime - startTime}")
                rvAdatper.setList(newList)
            }
        } else {
            val endTime = System.currentTimeMillis()
            logDebug("dev==============结束界面赋值c:${endTime - startTime}")
            rvAdatper.setList(list)
        }
    }else{
        val endTime = System.currentTimeMillis()
        logDebug("dev==============结束界面赋值d:${endTime - startTime}")

        // The parameter source is forwarded, while the branch above tested this.source, so the two
        // can differ.
        refreshRecordList(source)
    }
}
