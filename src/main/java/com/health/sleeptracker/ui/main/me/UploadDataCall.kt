/*
 * Sends one uploadUserData request built from four Ref.ObjectRef holders. Each holder's element is
 * unwrapped as a list and copied into a mutable list, in the order the UploadDataReq constructor
 * takes them.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.network.entity.model.SyncDataBloodGlucoseItem
import com.health.sleeptracker.network.entity.model.SyncDataHeartRateInfo
import com.health.sleeptracker.network.entity.model.SyncDataPressureInfo

@Suppress("UNCHECKED_CAST")
suspend fun uploadDataCall(api: Any?, sleepRefs: Any?, snoreRefs: Any?, eventRefs: Any?, extraRefs: Any?): Any? {
    // api: ApiService
    // sleepRefs/snoreRefs/eventRefs/extraRefs: Ref.ObjectRef<List<...>> (obj.element)
    val raw = api as com.health.sleeptracker.network.ApiService
    val sleepObj = sleepRefs as kotlin.jvm.internal.Ref.ObjectRef<*>
    val snoreObj = snoreRefs as kotlin.jvm.internal.Ref.ObjectRef<*>
    val eventObj = eventRefs as kotlin.jvm.internal.Ref.ObjectRef<*>
    val extraObj = extraRefs as kotlin.jvm.internal.Ref.ObjectRef<*>

    // Each element must be a List of the cast type or the cast fails at run time. toMutableList
    // gives the request its own list objects, so reassigning a ref's element later does not change
    // what was passed.
    return raw.uploadUserData(
        com.health.sleeptracker.network.entity.req.UploadDataReq(
            (sleepObj.element as List<SyncDataPressureInfo>).toMutableList(),
            (snoreObj.element as List<SyncDataBloodGlucoseItem>).toMutableList(),
            (eventObj.element as List<SyncDataHeartRateInfo>).toMutableList(),
            (extraObj.element as List<SleepDbSyncEntity>).toMutableList()
        )
    )
}
