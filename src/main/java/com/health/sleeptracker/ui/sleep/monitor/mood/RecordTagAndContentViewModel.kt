/*
 * Holds one mood record being written or edited, together with the tag list shown for it, and does
 * all database and network work on the IO dispatcher. loadData must run first: it sets the current
 * record, keeps a copy of it, and builds displayTags. addNewTag, deleteTags and resetMood then
 * change those in memory and in the database. saveData and deleteRecordMood write the record, ask
 * RecordMoodSynRepository to sync, and post a RecordMoodChangeEvent on the application-wide bus.
 * Each method signals its end by posting null to one LiveData in UIObserver.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import androidx.lifecycle.MutableLiveData
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.req.DeleteRecordMoodReq
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.UniqueIdGenerator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordTagAndContentViewModel : BaseViewModel() {

    /**
     * deleteTags also rewrites the stored record only when this is 2; it starts at 0.
     */
    var pageMode: Int = 0
    private var currentRecord: RecordMoodEntity? = null

    /** The entry being written or edited; null until loadData found or created it. */
    val record: RecordMoodEntity?
        get() = currentRecord
    /**
     * Copy of the record taken in loadData before any edit is made.
     */
    private var originalRecord: RecordMoodEntity? = null
    /**
     * Tags from MoodRepository.loadMoodTags; deleteTags removes deleted ids from it.
     */
    var allTags: List<MoodTagEntity>? = null
    /**
     * Tags the page lists: selected tags missing from allTags come first, then copies of allTags
     * with isSelect set; addNewTag puts new tags at index 0.
     */
    var displayTags: ArrayList<MoodTagEntity>? = null
        private set

    /**
     * Each LiveData carries no data and only signals that something finished; postValue is used
     * because the methods run on the IO dispatcher.
     */
    class UIObserver {
        val iconUpdated = MutableLiveData<Any>()
        val tagsUpdated = MutableLiveData<Any>()
        val dataLoaded = MutableLiveData<Any>()
        val saveCompleted = MutableLiveData<Any>()
        val recordDeleted = MutableLiveData<Any>()
    }

    private val uiObserverLazy = lazy { UIObserver() }
    val uiObserver get() = uiObserverLazy.value

    /**
     * Saves a new selected tag with fromServer 0, puts it first, and rebuilds the record's tags
     * from every selected display tag. Example: display [A selected, B], adding C gives display
     * [C, A, B] and record tags [C, A].
     */
    suspend fun addNewTag(tagName: String) = withContext(Dispatchers.IO) {
        val tagEntity = MoodTagEntity(
            tag = tagName,
            modifyTagName = tagName,
            fromServer = 0,
            localId = UniqueIdGenerator.generateId()
        )
        tagEntity.isSelect = true

        SQLDatabase.getInstance().moodDao.insertOrUpdateTags(arrayOf(tagEntity))

        if (displayTags.isNullOrEmpty()) {
            displayTags = arrayListOf()
        }
        displayTags?.add(0, tagEntity)

        val selectedTagsFromDisplay =
            displayTags?.filterTo(arrayListOf()) { it.isSelect } ?: arrayListOf()
        currentRecord?.dbMoodTagBeans = selectedTagsFromDisplay

        uiObserver.tagsUpdated.postValue(null)
    }

    /** [deleteRecordMood] in this view model's scope (Java callers). */
    fun launchDeleteRecordMood() {
        viewModelScope.launch { deleteRecordMood() }
    }

    /**
     * Returns without any signal when no record is loaded. Otherwise it writes the record locally
     * first, so the change is kept even if the network call fails or is skipped.
     */
    suspend fun deleteRecordMood() = withContext(Dispatchers.IO) {
        val record = currentRecord ?: return@withContext
        record.updateTime = System.currentTimeMillis()
        record.isLocalDelete = 0
        record.isSynced = 0

        SQLDatabase.getInstance().recordMoodDao.insertOrUpdate(record)

        // The server delete is only tried for a logged-in user whose record already has a server
        // recordId.
        if (UserControl.isLogin() && record.recordId != null) {
            val api = NetApi.instance.request {
                deleteMoodRecord(DeleteRecordMoodReq(record.recordId))
            }
            // Only a response with no error and an ok code marks the record with isSynced 2, which
            // is then written again.
            if (api.second == null && api.first != null && api.first?.isCodeOk() == true) {
                record.isSynced = 2
                SQLDatabase.getInstance().recordMoodDao.insertOrUpdate(record)
            }
        }

        RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
        val event = RecordMoodChangeEvent()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(event, RecordMoodChangeEvent::class.java.name)
        uiObserver.recordDeleted.postValue(null)
    }

    /**
     * Ids are matched by their text form, so an id given as 5 matches a tag whose localId is 5
     * whatever its numeric type.
     */
    suspend fun deleteTags(tagIdList: List<*>) = withContext(Dispatchers.IO) {
        // Ids arrive as written by the delete dialog; they are compared as text.
        val tagIds = tagIdList.map { it.toString() }
        val tagsToDelete = displayTags?.filterTo(arrayListOf()) {
            tagIds.contains(it.localId.toString())
        }

        // Tags flagged isOnlyLocalExist are not written with the delete flag; they only drop out
        // of the lists below.
        val remoteTags = tagsToDelete?.filterTo(arrayListOf()) { !it.isOnlyLocalExist }
        remoteTags?.forEach { it.isLocalDelete = MoodTagEntity.LOCAL_DELETE }
        if (remoteTags != null) {
            SQLDatabase.getInstance().moodDao.insertOrUpdateTags(remoteTags.toTypedArray())
        }

        val deletedTagIds = tagsToDelete?.mapTo(arrayListOf()) { it.localId }
        // The stored record is read again so that the deleted tags are also removed from the copy
        // in the database, which is then marked unsynced and announced.
        if (pageMode == 2 && !deletedTagIds.isNullOrEmpty()) {
            val recordMoodDao = SQLDatabase.getInstance().recordMoodDao
            val userId = UserControl.getUserId()
            val existingRecord = recordMoodDao.queryRecordMoodByIdData(
                userId, currentRecord!!.localId ?: -1
            )
            if (!existingRecord?.dbMoodTagBeans.isNullOrEmpty()) {
                existingRecord?.dbMoodTagBeans =
                    existingRecord?.dbMoodTagBeans?.filterNot { deletedTagIds.contains(it.localId) }
                existingRecord?.updateTime = System.currentTimeMillis()
                existingRecord?.isSynced = 0
                recordMoodDao.insertOrUpdate(existingRecord!!)
                RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
                val event = RecordMoodChangeEvent()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(event, RecordMoodChangeEvent::class.java.name)
            }
        }

        // The in-memory record loses the same tags so that a later saveData does not write them
        // back.
        currentRecord?.let { record ->
            if (!record.dbMoodTagBeans.isNullOrEmpty() && !deletedTagIds.isNullOrEmpty()) {
                record.dbMoodTagBeans =
                    record.dbMoodTagBeans?.filterNot { deletedTagIds.contains(it.localId) }
            }
        }

        allTags = allTags?.filterNot { tagIds.contains(it.localId.toString()) }
        displayTags = displayTags?.filterNotTo(arrayListOf()) {
            tagIds.contains(it.localId.toString())
        }

        uiObserver.tagsUpdated.postValue(null)
    }

    /**
     * A recordId takes precedence and loads a stored record. Otherwise a recordTag starts a new
     * record with that icon. With neither, dataLoaded is posted with no record and no tags. If
     * recordTag names no icon, the method returns with nothing set and nothing posted.
     */
    suspend fun loadData(
        recordId: Int?,
        recordTag: String?,
        dbStartTime: Long?,
        currentTime: Long
    ) = withContext(Dispatchers.IO) {
        var recordMoodEntity: RecordMoodEntity? = null

        when {
            recordId != null -> {
                recordMoodEntity = SQLDatabase.getInstance().recordMoodDao.queryRecordMoodByIdData(
                    UserControl.getUserId(),
                    recordId
                )
            }

            !recordTag.isNullOrEmpty() -> {
                val iconBean = SQLDatabase.getInstance().moodDao.queryIconByTag(recordTag) ?: return@withContext
                // A dbStartTime of null or -1 falls back to currentTime; for example, -1 with
                // currentTime 1000 gives a recordTime of 1000.
                recordMoodEntity = RecordMoodEntity(
                    recordTime = dbStartTime?.let { if (it == -1L) null else it } ?: currentTime,
                    dbMoodIconBean = iconBean,
                    uid = UserControl.getUserId(),
                    updateTime = currentTime
                )
            }
        }

        currentRecord = recordMoodEntity
        originalRecord = recordMoodEntity?.copy()

        if (recordMoodEntity == null) {
            uiObserver.dataLoaded.postValue(null)
            return@withContext
        }

        allTags = MoodRepository.loadMoodTags()

        // When allTags is null or empty, displayTags ends up empty, and the record's selected tags
        // are not listed either.
        val tempTags = allTags?.let { tagsList ->
            val combinedTags = arrayListOf<MoodTagEntity>()
            if (tagsList.isNotEmpty()) {
                // Selected tags missing from the tag list are kept as local-only entries
                recordMoodEntity.dbMoodTagBeans?.let { selectedTags ->
                    selectedTags.forEach { selectedTag ->
                        if (!tagsList.any { it.localId == selectedTag.localId }) {
                            val tagCopy = selectedTag.copy().apply {
                                isSelect = true
                                isOnlyLocalExist = true
                            }
                            combinedTags.add(tagCopy)
                        }
                    }
                }

                // Copies are made so that setting isSelect leaves the entries in allTags
                // unchanged.
                tagsList.forEach { allTag ->
                    val tagCopy = allTag.copy().apply {
                        isSelect = if (!recordMoodEntity.dbMoodTagBeans.isNullOrEmpty()) {
                            recordMoodEntity.dbMoodTagBeans?.any { it.localId == allTag.localId }
                                ?: false
                        } else {
                            false
                        }
                    }
                    combinedTags.add(tagCopy)
                }
            }
            combinedTags
        }

        displayTags = ArrayList(tempTags ?: emptyList())
        uiObserver.dataLoaded.postValue(null)
    }

    /**
     * Sets both icon fields to the looked-up icon; an unknown tag returns without posting
     * iconUpdated.
     */
    suspend fun resetMood(iconTag: String) = withContext(Dispatchers.IO) {
        val iconBean = SQLDatabase.getInstance().moodDao.queryIconByTag(iconTag) ?: return@withContext
        currentRecord!!.apply {
            dbMoodIconBean = iconBean
            outMoodIconBean = iconBean
        }
        uiObserver.iconUpdated.postValue(null)
    }

    /**
     * Marks the record as unsynced and writes it before the sync check, so the check finds it
     * pending. It returns without a signal when no record is loaded.
     */
    suspend fun saveData() = withContext(Dispatchers.IO) {
        val record = currentRecord ?: return@withContext
        record.updateTime = System.currentTimeMillis()
        record.isSynced = 0

        SQLDatabase.getInstance().recordMoodDao.insertOrUpdate(record)
        RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
        val event = RecordMoodChangeEvent()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(event, RecordMoodChangeEvent::class.java.name)
        // Reports one usage event for each save.
        EventReport.reportEvent(arrayOf(), "Sum_MoodRecord_Use", true)
        uiObserver.saveCompleted.postValue(null)
    }
}
