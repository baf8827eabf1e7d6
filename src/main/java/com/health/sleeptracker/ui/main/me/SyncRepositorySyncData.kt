/*
 * Downloads data through SyncRepository, emits the result code on dbEventFlow, posts an app-wide
 * DataSyncSuccess event only when the code is 0, then clears syncJob.
 */
package com.health.sleeptracker.ui.main.me

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.DataSyncSuccess

suspend fun syncData() {
    val code = SyncRepository.downloadData()
    // emit 事件通知成功/失败
    SyncRepository.dbEventFlow.emit(code)
    // Any nonzero code reaches dbEventFlow collectors only.
    if (code == 0) {
        val success = DataSyncSuccess()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(success, DataSyncSuccess::class.java.name)
    }
    // Reached only if downloadData, emit and postEvent return without throwing.
    SyncRepository.syncJob = null
}
