/*
 * Two-way sync of blood pressure, blood glucose and heart-rate records between the local database
 * and the server. syncData starts uploadData. uploadData sends pending local rows in batches of at
 * most 30 and calls itself until none are left, then calls downloadData. downloadData pages
 * through server changes from the stored sequence, upserts or deletes local rows, and saves the
 * new sequence and sync time. It calls itself while the server reports more. Each terminal path
 * clears syncing and emits a result on syncEventFlow.
 */
package com.health.sleeptracker.ui.main.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.model.SyncDataBloodGlucoseItem
import com.health.sleeptracker.network.entity.model.SyncDataHeartRateInfo
import com.health.sleeptracker.network.entity.model.SyncDataPressureInfo
import com.health.sleeptracker.network.entity.req.DownDataReq
import com.health.sleeptracker.network.entity.req.UploadDataReq
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MeViewModel : ViewModel() {

    /** 是否正在同步数据*/
    var syncing: Boolean = false

    /** 同步结果通知：true 同步完成，false 同步失败*/
    private val syncEvents = MutableSharedFlow<Boolean>()
    /**
     * The flow has no replay, so a result emitted while nobody is collecting is dropped.
     */
    val syncEventFlow = syncEvents.asSharedFlow()


    /**
     * Pulls one page of server changes after CacheControl.lastSyncDataSequence, applies it to the
     * three tables, then either fetches the next page or reports the result.
     */
    private suspend fun downloadData() {
        val findUserDetailResp =
            NetApi.instance.request {
                syncUserData(DownDataReq(CacheControl.lastSyncDataSequence))
            }

        // A transport error, a missing data body or a non-ok code all count as failure, and
        // nothing is written locally.
        if (findUserDetailResp.error != null || findUserDetailResp.body?.data == null || !findUserDetailResp.body!!.isCodeOk()) {
            syncing = false
            syncEvents.emit(false)
        } else {
            val downData = findUserDetailResp.body!!.data!!
            val finalData = downData.syncData

            //血压数据
            val bpInfo = ArrayList(finalData.bpList)
            // A delStatus of 2 marks a record deleted on the server. Other records are upserted
            // with 2 as the last argument, the value uploadData gives syncStatus once a row has
            // been sent.
            val bpInfoList = bpInfo.filter {
                it.delStatus != 2
            }.map {
                PressureEntity(
                    it.cid,
                    it.sid,
                    it.contract,
                    it.diastole,
                    it.pulse,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }.toTypedArray()
            SQLDatabase.getInstance().pressureDao().insertOrUpdate(*bpInfoList)

            val deleteBpInfoList = bpInfo.filter {
                it.delStatus == 2
            }.map {
                it.cid
            }
            // Removes local rows whose cid matches a server-side deletion. An empty list passes no
            // ids.
            SQLDatabase.getInstance().pressureDao().deleteByCids(*deleteBpInfoList.toLongArray())


            //血糖
            val bsInfo = ArrayList(finalData.bsList)
            val bsInfoList = bsInfo.filter {
                it.delStatus != 2
            }.map {
                BloodGlucoseEntity(
                    it.cid,
                    it.sid,
                    it.bloodSugar,
                    it.status,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }.toTypedArray()
            // The glucose DAO takes the array itself here rather than spread arguments, unlike the
            // pressure and heart-rate calls.
            SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(bsInfoList)

            val deleteBsInfoList = bsInfo.filter {
                it.delStatus == 2
            }.map {
                it.cid
            }
            SQLDatabase.getInstance().bloodGlucoseDao().deleteByCids(*deleteBsInfoList.toLongArray())


            //心率
            val hrInfo = ArrayList(finalData.hrList)
            val hrInfoList = hrInfo.filter {
                it.delStatus != 2
            }.map {
                HeartRateEntity(
                    it.cid,
                    it.sid,
                    it.hartRate,
                    it.status,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }.toTypedArray()
            SQLDatabase.getInstance().heartRateDao().insertOrUpdate(*hrInfoList)

            val deleteHrInfoList = hrInfo.filter {
                it.delStatus == 2
            }.map {
                it.cid
            }

            SQLDatabase.getInstance().heartRateDao().deleteByCids(*deleteHrInfoList.toLongArray())


            //更新数据成功
            CacheControl.lastSyncDataSequence = downData.maxSequence
            // Persisted so that a later launch resumes from this sequence instead of from the
            // start.
            MMKVUtils.putLong(CacheControl.lastSyncDataSequence, "KEY_LAST_SYN_DATA_SEQUENCE", false)

            CacheControl.lastSyncTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.lastSyncTime, "KEY_LAST_SYN_TIME", false)

            //是否还有更多数据继续同步
            if (downData.more == 1) {
                // The nested call does the final emit and event post, so this call returns at once
                // to avoid repeating them.
                downloadData()
                return
            } else {
                //更新同步状态
                syncing = false
                syncEvents.emit(true)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(DataSyncSuccess(), DataSyncSuccess::class.java.name)
    }

    /**上传本地数据*/
    private suspend fun uploadData() {
        // 血压数据
        val bpList = SQLDatabase.getInstance().pressureDao()
            .queryPressureBySyncStatus(1, 30)
        // Sets syncStatus to 2 on the queried entities in memory. After a successful upload they
        // are written back as synced.
        val bpListData = bpList.map {
            it.syncStatus = 2
            SyncDataPressureInfo(it.sid, it.cid, it.diastole, it.systolic, it.pulse, 0, it.delStatus, it.addTime, "", 18)
        }

        //血糖
        val countLimit = 30 - bpListData.size
        var bsList = if (countLimit <= 0) {
            listOf()
        } else {
            SQLDatabase.getInstance().bloodGlucoseDao().queryBySyncStatus(
                1,
                countLimit
            )
        }
        val bsListData = bsList.map {
            it.syncStatus = 2
            SyncDataBloodGlucoseItem(it.sid, it.cid, it.value, it.statusId, it.delStatus, it.addTime, "", 18)
        }

        //心率
        val countLimit1 = countLimit - bsListData.size
        var hrList = if (countLimit1 <= 0) {
            listOf()
        } else {
            SQLDatabase.getInstance().heartRateDao().queryRateBySyncStatus(
                1,
                countLimit1
            )
        }
        val hrListData = hrList.map {
            it.syncStatus = 2
            SyncDataHeartRateInfo(it.sid, it.cid, it.bpm, it.status, it.delStatus, it.addTime, "", 0.0f, 18)
        }

        //当前待上传数据数据全部上传完毕,下载数据
        if (bpListData.isEmpty() && bsListData.isEmpty() && hrListData.isEmpty()) {
            downloadData()
            return
        }

        val result = NetApi.instance.request {
            uploadUserData(
                UploadDataReq(
                    bpListData.toMutableList(),
                    bsListData.toMutableList(),
                    hrListData.toMutableList(),
                    mutableListOf()
                )
            )
        }
        // On failure the modified entities are not saved, so the same pending rows are queried
        // again on the next sync.
        if (result.error != null || result.body == null || !result.body!!.isCodeOk()) {

            syncing = false
            syncEvents.emit(false)
        } else {
            //处理需要更新到本地的数据
            //血压
            if (bpList.isNotEmpty()) {
                // Non-deleted rows are saved back with syncStatus 2, so the next query at status 1
                // skips them.
                val bpData = bpList.filter {
                    it.delStatus != 2
                }.toTypedArray()
                SQLDatabase.getInstance().pressureDao().insertOrUpdate(*bpData)
                //处理需要删除的本地数据
                val bpDeleteCid =bpList.filter {
                    it.delStatus == 2
                }.map {
                    it.cid
                }
                SQLDatabase.getInstance().pressureDao().deleteByCids(*bpDeleteCid.toLongArray())
            }

            //血糖
            if (bsList.isNotEmpty()) {
                val bsData = bsList.filter {
                    it.delStatus != 2
                }.toTypedArray()
                SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(bsData)
                //处理需要删除的本地数据
                val bsDeleteCid = bsList.filter {
                    it.delStatus == 2
                }.map {
                    it.cid
                }
                SQLDatabase.getInstance().bloodGlucoseDao().deleteByCids(*bsDeleteCid.toLongArray())
            }


            //心率
            if (hrList.isNotEmpty()) {
                val hrData = hrList.filter {
                    it.delStatus != 2
                }.toTypedArray()
                SQLDatabase.getInstance().heartRateDao().insertOrUpdate(*hrData)
                //处理需要删除的本地数据
                val bsDeleteHrCid = hrList.filter {
                    it.delStatus == 2
                }.map {
                    it.cid
                }

                SQLDatabase.getInstance().heartRateDao().deleteByCids(*bsDeleteHrCid.toLongArray())
            }

            //继续上传剩余的本地数据
            uploadData()
        }
    }

    /**
     * 同步数据
     *
     * 1.上传本地未同步数据到服务器(上传未同步数据不为空则继续同步)
     * 2.下载服务器数据(如果下载数据不为空则继续下载数据)
     *
     */
    fun syncData() {
        // Runs in viewModelScope, so the whole upload and download chain is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            uploadData()
        }
    }
}
