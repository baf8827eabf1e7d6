/*
 * Turns one callback slot of the my-record screen into concrete work: caseId picks a branch, and
 * each branch casts p to the type it expects. Every branch but the last casts target to
 * SleepMyRecordFragment and returns Unit; the last treats target as a list and returns a Boolean.
 * The branches share the fragment's state: the selected entry of viewModel.labelList, the
 * recordsByDate map, recordAdapter and the visibility of the list, empty, permission and VIP
 * views. A caseId whose target or argument does not match its cast throws ClassCastException.
 */
package com.health.sleeptracker.ui.record.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.main.report.view.SnoreLabelAdapter
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity
import com.health.sleeptracker.ui.record.viewmodel.SleepMyRecordViewModel
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * caseId is fixed at construction, so each instance only ever runs one branch; numbers outside 0
 * to 11 fall through to the uri membership check.
 */
class FragmentEventHandler(val target: Any, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any {
        when (caseId) {
            0 -> {
                val event = p as RecordDeleteEvent
                val type = event.record.fileEntity.snoreType
                val fragment = target as SleepMyRecordFragment
                // At most the first selected label counts; with none selected, selectType is null
                // and the else branch reloads with -1.
                val selectType = fragment.viewModel.labelList.firstOrNull { it.isSelect }
                if (selectType != null && type == selectType.type) {
                    // A deleted record of the shown label type reloads that same type in the
                    // calling context; any other type reloads with -1 on the IO dispatcher.
                    fragment.viewModel.loadMyRecord(fragment.recordType, type)
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.viewModel.loadMyRecord(fragment.recordType, -1)
                    }
                }
                return Unit
            }

            1 -> {
                val it = p as Boolean
                val fragment = target as SleepMyRecordFragment
                fragment.mViewBind.apply {
                    // p true shows the empty view; the list is hidden and the VIP view is switched
                    // off only in that case, and p false leaves the list visibility as it was.
                    noContentBinding.root.visibility = if (it) View.VISIBLE else View.GONE
                    if (noContentBinding.root.visibility == View.VISIBLE) {
                        recyclerView2.visibility = View.GONE
                        fragment.updateVipVisibility(false)
                    }
                    // The loading indicator lives on the host activity, so it is dismissed only
                    // when the fragment sits in SleepMyRecordActivity.
                    if (fragment.requireAppActivity() is SleepMyRecordActivity) {
                        val activity = fragment.requireAppActivity() as SleepMyRecordActivity
                        activity.dismissLoading()
                    }
                }
                return Unit
            }

            2 -> {
                val data = p as SleepMyRecordViewModel.RecordData
                val fragment = target as SleepMyRecordFragment
                val list: List<SleepRecordData> = data.sleepRecordDataList
                val isRefresh = data.isRefresh
                // A refresh rebuilds recordsByDate from scratch; a non-refresh page is merged into
                // what earlier pages left there.
                if (isRefresh) {
                    fragment.recordsByDate.clear()
                    fragment.dismissLoading()
                }
                var records: ArrayList<SleepRecordPlayBean>? = null
                var currentTime: Long = 0L
                // A MY_RECORD_SIZE row opens a group keyed by its time, and the DATA rows after it
                // belong to that group until the next header. For example, header 100, two items,
                // header 200, one item adds two beans under 100 and one under 200.
                list.forEach { data ->
                    if (data.type == BaseDataAdapter.DataType.MY_RECORD_SIZE) {
                        // 先收尾上一个分组
                        if (currentTime > 0 && records != null && records?.isNotEmpty() == true) {
                            // The existing beans for this time go first, so a day split across two
                            // pages keeps its earlier items ahead of the new ones.
                            val merged = ArrayList<SleepRecordPlayBean>()
                            fragment.recordsByDate[currentTime]?.let { merged.addAll(it) }
                            merged.addAll(records!!)
                            fragment.recordsByDate[currentTime] = merged
                        }
                        // 开始新分组
                        currentTime = data.myRecordSizeBean?.time ?: 0L
                        records = ArrayList()
                    } else if (data.type == BaseDataAdapter.DataType.DATA && data.recordPlayBean != null
                    ) {
                        // DATA rows seen before the first header are skipped because records is
                        // still null then.
                        records?.add(data.recordPlayBean!!)
                    }
                }

                // The last group has no header after it to close it, so it is flushed here with
                // the same merge.
                if (currentTime > 0 && records != null && records?.isNotEmpty() == true) {
                    val merged = ArrayList<SleepRecordPlayBean>()
                    fragment.recordsByDate[currentTime]?.let { merged.addAll(it) }
                    merged.addAll(records!!)
                    fragment.recordsByDate[currentTime] = merged
                }
                fragment.mViewBind.apply {
                    recyclerView2.visibility = View.VISIBLE
                    fragment.updateVipVisibility(true)
                    if (isRefresh) {
                        // Refresh replaces the adapter contents, while a later page is appended,
                        // matching how recordsByDate was cleared or merged above.
                        fragment.recordAdapter.setNewData(list.toMutableList())
                    } else {
                        fragment.recordAdapter.addData(list)
                    }
                    if (fragment.requireAppActivity() is SleepMyRecordActivity) {
                        val activity = fragment.requireAppActivity() as SleepMyRecordActivity
                        activity.dismissLoading()
                    }
                }
                return Unit
            }

            3 -> {
                val fragment = target as SleepMyRecordFragment
                fragment.mViewBind.recyclerView.apply {
                    // A new adapter is built on each call; it gets a copy of labelList, while the
                    // click listener still reads and marks the view model's own label objects.
                    val adapterLabel = SnoreLabelAdapter()
                    adapterLabel.setList(
                        ArrayList(fragment.viewModel.labelList)
                        )
                    adapterLabel.setOnItemChildClickListener(LabelItemClickListener(fragment, adapterLabel))
                    adapter = adapterLabel
                }
                return Unit
            }

            4 -> {
                val it = p as ReportPermissionOpen
                val fragment = target as SleepMyRecordFragment
                // Reloads with type -1, not with the selected label.
                fragment.viewModel.loadMyRecord(fragment.recordType, -1)
                return Unit
            }

            5 -> {
                val it = p as View
                // The analytics event is reported before the subscription screen opens.
                EventReport.reportEventToAll("MyRecordings_NonSubscription_Subscribe_Click")
                CustomApp.flavor.openSubscription(
                    (target as SleepMyRecordFragment).requireActivity(),
                    OpenFrom.RecordingFavorites
                )
                return Unit
            }

            6 -> {
                val it = p as View
                val fragment = target as SleepMyRecordFragment
                // Only a callback where every requested permission was granted triggers the reload
                // with -1; a partial grant does nothing.
                XXPermissions.with(fragment.requireContext())
                    .permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                fragment.viewModel.loadMyRecord(fragment.recordType, -1)
                            }
                        }
                    })
                return Unit
            }

            7 -> {
                val it = p as Boolean
                val fragment = target as SleepMyRecordFragment
                fragment.mViewBind.apply {
                    // p is whether the record permission is held; false shows the permission
                    // prompt and hides both the empty view and the list.
                    recordPermissionLayout.root.visibility = if (!it) View.VISIBLE else View.GONE
                    if (recordPermissionLayout.root.visibility == View.VISIBLE) {
                        noContentBinding.root.visibility = View.GONE
                        recyclerView2.visibility = View.GONE
                        fragment.updateVipVisibility(false)
                    }
                }
                return Unit
            }

            8 -> {
                val event = p as RecordBatchDeleteEvent
                val fragment = target as SleepMyRecordFragment
                // Position -1 is written to recordAdapterSet before the reload after a batch
                // delete.
                fragment.recordAdapter.recordAdapterSet.position = -1
                val type =
                    fragment.viewModel.labelList.firstOrNull { it.isSelect }?.type ?: -1
                fragment.viewModel.loadMyRecord(fragment.recordType, type)
                return Unit
            }

            9 -> {
                val event = p as ResetFeedbackEvent
                val fragment = target as SleepMyRecordFragment
                fragment.recordAdapter.recordAdapterSet.position = -1
                // Same reload as the batch delete branch: the selected label type, or -1 when none
                // is selected.
                val type =
                    fragment.viewModel.labelList.firstOrNull { it.isSelect }?.type ?: -1
                fragment.viewModel.loadMyRecord(fragment.recordType, type)
                return Unit
            }

            10 -> {
                val event = p as VipChangeEvent
                val fragment = target as SleepMyRecordFragment
                // Shows constraintLayout to non-VIP users and hides it for VIP users.
                fragment.mViewBind.constraintLayout.visibility = if (!event.isVip) View.VISIBLE else View.GONE
                return Unit
            }

            11 -> {
                val event = p as RecordCollectChangeEvent
                val type = event.record.fileEntity.snoreType
                val fragment = target as SleepMyRecordFragment
                // With recordType 1 the list is reloaded for the changed record's snore type.
                if (fragment.recordType == 1) {//全部刷新
                    fragment.viewModel.loadMyRecord(fragment.recordType, type)
                } else {//只更新对应item的收藏状态
                    val selectType = fragment.viewModel.labelList.firstOrNull { it.isSelect }
                    if (selectType != null && type == selectType.type) {
                        val id = event.record.fileEntity.id
                        // Otherwise the matching item is found by file id, and its isCollect flag
                        // is copied onto the loaded entity in place; no reload is started.
                        val find = fragment.recordAdapter.data.firstOrNull { item ->
                            item.recordPlayBean?.fileEntity?.id == id
                        }
                        val findEntity = find?.recordPlayBean?.fileEntity
                        findEntity?.isCollect = event.record.fileEntity.isCollect
                    }
                }
                return Unit
            }

            else -> {
                val bean = p as SleepRecordPlayBean
                val list = target as List<*>
                // Returns true when any list element has the same uri as the bean; an empty list
                // gives false, and a non-SleepRecordPlayBean element throws.
                return list.any {
                    (it as SleepRecordPlayBean).uri == bean.uri
                }
            }
        }
    }
}
