/*
 * Keeps the signed-in user's mood records in step with the server. Unsynced local rows are
 * uploaded in batches until none remain. Server changes are then pulled page by page from a stored
 * sequence number and written into the local table. An AtomicBoolean lets one sync run at a time
 * and is reset on every exit. An event goes out on the app-wide bus when records arrive.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.RecordMoodSyncSuccessEvent
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.req.SyncRecordMoodReq
import com.health.sleeptracker.network.entity.req.UploadRecordMoodReq
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 睡眠记录同步服务
 */
object RecordMoodSynRepository {

	/**
	 * Guards against overlapping syncs; a caller arriving while it is true gets 1 at once.
	 */
	private val syncInProgress = AtomicBoolean(false)

	@JvmStatic
	fun checkRecordMoodUploadAndSyncData() {
		// Runs on ioScope with a null flag, so the current login state decides, and the result
		// code is dropped.
		ioScope.launch {
			syncLocalDataToServer(null)
		}
	}

	/**
	 * 先上传本地未同步的数据，再从服务器拉取数据
	 * @param isUserLogin 此值为null时，会判断当下是否登录；此值为false时，不同步，直接返回0
	 * @return 0： 同步成功，1: 出错或正在同步，2: 版本异常，无需升级
	 */
	suspend fun syncLocalDataToServer(isUserLogin: Boolean?): Int = withContext(Dispatchers.IO) {
		// compareAndSet claims the flag atomically, so two racing callers cannot both proceed.
		if (!syncInProgress.compareAndSet(false, true)) {
			return@withContext 1
		}
		syncInProgress.set(true)
		val tmpIsUserLogin = isUserLogin ?: UserControl.isLoggedIn()
		if (!tmpIsUserLogin) {
			// Released before returning; otherwise every later sync would get 1.
			syncInProgress.set(false)
			return@withContext 0
		}

		var uploadSize = 0
		// Each query returns one batch; marking that batch synced below lets the next query return
		// the rest, and the loop ends when none are left.
		while (true) {
			// 需要同步的数据
			val (unUploadList, needSaveIdList) = SQLDatabase.getInstance().recordMoodDao()
				.queryAllRecordByUnUploadConv2SynData(uid = UserControl.userId())
			if (unUploadList.isEmpty()) {
				break
			}
			uploadSize += unUploadList.size
			val (resp, err) = NetApi.instance.request {
				it.uploadMoodRecord(UploadRecordMoodReq(list = unUploadList))
			}
			val isSyncSuccess = err == null && resp?.isCodeOk() == true // 同步成功
			// The rows stay unsynced for the next run, and the pull is skipped.
			if (!isSyncSuccess) {
				syncInProgress.set(false)
				return@withContext 1
			}

			// All rows of one batch get the same update time.
			val timeMillis = System.currentTimeMillis()
			needSaveIdList.forEach {
				it.isSynced = 1
				it.updateTime = timeMillis
			}
			SQLDatabase.getInstance().recordMoodDao()
				.insertOrUpdate(*needSaveIdList.toTypedArray())
		}

		// 继续从服务器拉取数据
		val lastSyncSequence =
			MMKVUtils.getLongWithDefault(0L, "key_record_mood_sync_sequence", false)
		val result = withContext(Dispatchers.IO) {
			pullDataFromServer(lastSyncSequence)
		}
		syncInProgress.set(false)
		return@withContext result
	}

	private suspend fun pullDataFromServer(
		lastSyncSequence: Long,
	): Int {
		if (!UserControl.isLoggedIn()) {
			return 0
		}
		var lastSequence = lastSyncSequence
		var totalPullCount = 0 // 一共拉取的数量

		while (true) {
			val (resp, err) = NetApi.instance.request {
				it.syncMoodRecord(
					SyncRecordMoodReq(
						sequence = lastSequence
					)
				)
			}
			val data = resp?.data

			if (err != null || resp?.isCodeOk() != true || data == null) {
				return 1
			}
			// The sequence is stored after each page, so the next request and the next run
			// continue from it.
			lastSequence = data.maxSequence
			// 更新同步序号
			if (CacheControl.recordMoodSyncSequence != data.maxSequence) {
				CacheControl.recordMoodSyncSequence = data.maxSequence
				MMKVUtils.putLong(
					data.maxSequence,
					"key_record_mood_sync_sequence",
					false
				)
			}
			val dataList = data.syncData?.recordList
			// 如果没有数据变更，或者存在版本异常，退出循环
			if (dataList.isNullOrEmpty()) {
				return 0
			}
			// 数据版本高于当前支持的版本
			if (dataList.any { (it.version ?: 0) > 18 }) {
				return 2
			}

			val mappedData = dataList.map { it.conv2RecordMoodEntity() }
			totalPullCount += mappedData.size
			SQLDatabase.getInstance().recordMoodDao()
				.insertOrUpdate(*mappedData.toTypedArray())
			// Only more == 1 asks for another page.
			if (resp.data?.more != 1) { // 没有更多，退出循环
				break
			}
		}
		// 有需要更新的数据
		if (totalPullCount > 0) {
			// Sent only when the loop ended through the break and at least one record was written.
			val event = RecordMoodSyncSuccessEvent()
			(ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
				.postEvent(event, RecordMoodSyncSuccessEvent::class.java.name)
		}
		return 0
	}
}
