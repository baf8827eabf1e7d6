/*
 * Loads the user's recorded sleep sound clips for a chosen snore label and publishes them to the
 * screen through LiveData. loadMyRecord checks the audio permission and then calls loadLabelData,
 * which fills labelList with per-type counts and marks one label as selected. It then calls
 * setDataByLabel, which pages backwards through sleep sessions and uses buildRecordList to turn
 * each session's sound files into day header rows and clip rows. The fields filterType,
 * loadedCount, lastQueryTime and isLoading hold state shared across calls: loadedCount grows
 * inside the sound-file query, and setDataByLabel uses it together with lastQueryTime to decide
 * when paging stops.
 */
package com.health.sleeptracker.ui.record.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.CTX
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.dp.table.SnoreTypeCount
import com.health.sleeptracker.model.MyRecordSizeBean
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logD
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class SleepMyRecordViewModel : BaseViewModel(){

    /**
     * LiveData the screen observes. loadingState receives true when there is nothing to show and
     * false when loading goes ahead.
     */
    class UIObserver {
        val permissionState = MutableLiveData<Boolean?>()
        val loadingState = MutableLiveData<Boolean?>()
        val recordListLiveData = MutableLiveData<RecordData?>()
        val isLoadingLiveData = MutableLiveData<Any?>()
    }

    //标签列表
    var labelList: List<SnoreLabelEntity> = mutableListOf()

    var currentLabel: SnoreLabelEntity? = null //当前用户点击的标签
    var lastQueryTime = 0L
    var isLoading = false
    var loadedCount = 0
    var filterType = 0

    /**
     * The observer is created on the first getUiObserver call, and the same instance is returned
     * after that.
     */
    private val uiObserverLazy: Lazy<UIObserver> = lazy{ UIObserver()}
    fun getUiObserver() = uiObserverLazy.value

    //构建录音详情数据
    suspend fun buildRecordList(
        snoreType: Int,
        list: List<SleepEntity>
    ) : MutableList<SleepRecordData> {
        // Example: session A has 2 clips and session B has 1 clip, both ending on day 1, and
        // session C has 3 clips ending on day 2. The result is [header(A.start,3), a1, a2, b1,
        // header(C.start,3), c1, c2, c3], with b1 and c3 flagged isLast. Sessions without clips
        // are skipped and leave lastEndTime unchanged.
        val resultList = mutableListOf<SleepRecordData>()
        var lastEndTime = 0L
        list.forEach { item ->
            val list = getMyRecordFromSleepEvent(item.id, snoreType, filterType)

            if (list.isNotEmpty()) {
                val isSameDay = DateUtils.isSameDay(lastEndTime, item.endTime)
                // A lastEndTime of zero means no session with clips has been seen yet. Before a
                // new day header is added, the previous day's final row is marked isLast. That row
                // is always a clip row, because every header is followed by at least one clip.
                if (lastEndTime == 0L || !isSameDay) {
                    if (resultList.isNotEmpty()) {
                        resultList.last().recordPlayBean?.isLast = true
                    }
                    resultList.add(
                        SleepRecordData(
                            BaseDataAdapter.DataType.MY_RECORD_SIZE,
                            myRecordSizeBean = MyRecordSizeBean(item.startTime, list.size)
                        )
                    )
                } else {
                    //同一天的数据累加到当天的数量上
                    resultList.lastOrNull { it.type == BaseDataAdapter.DataType.MY_RECORD_SIZE }
                        ?.myRecordSizeBean?.let { bean ->
                            bean.recordSize += list.size
                        }
                }
                resultList.addAll(list)
                lastEndTime = item.endTime
            }
        }
        // Closes the last day, which the loop never reaches a following header for.
        resultList.lastOrNull()?.recordPlayBean?.isLast = true
        return resultList
    }

    //查询一次睡眠下的录音文件及其音量点
    private suspend fun getMyRecordFromSleepEvent(
        sleepId: Long,
        snoreType: Int,
        filterType: Int
    ): MutableList<SleepRecordData> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. loadedCount adds every file the query returns, before the
        // existence and favourite filters drop any.
        val tempList = mutableListOf<SleepRecordData>()
        val soundFileList = SQLDatabase.getInstance().sleepSoundDao()
            .querySleepSoundFileWithSoundType(sleepId, snoreType, true)
        loadedCount += soundFileList?.size ?: 0
        val l = System.currentTimeMillis()
        logD("dev==============SleepMyRecordViewModel.开始查询噪音点:${l},fileList长度：${soundFileList?.size ?: 0}")
        soundFileList?.filter { fileItem ->
            //filterType为1时只保留收藏的文件
            val isCollectMatch = if (filterType == 1) fileItem.isCollect else true
            fileItem.fileExistLocalOrNet() && isCollectMatch
        }?.forEach { fileItem ->
            val playList =
                SQLDatabase.getInstance()
                    .sleepSoundDao().querySleepSoundVolume(fileItem.id ?: 0L)
            var startPlayTime = 0L
            var endPlayTime = 0L
            // A clip needs at least two volume points, and its play range runs from the first
            // point's time to the last. Files with fewer points, or whose range is not positive,
            // produce no row.
            if (!playList.isNullOrEmpty() && playList.size >= 2) {
                startPlayTime = playList.firstOrNull()?.time ?: 0L
                endPlayTime = playList.lastOrNull()?.time ?: 0L
            }
            if (endPlayTime > startPlayTime) {
                val fileUri = Uri.fromFile(File(fileItem.filePath ?: ""))
                val record = SleepRecordPlayBean(
                    startPlayTime, endPlayTime, 0, fileUri,
                    fileEntity = fileItem, volumes = playList!!, sleepId = sleepId
                )
                tempList.add(SleepRecordData(BaseDataAdapter.DataType.DATA, record))
            }
        }
        logD("dev==============SleepMyRecordViewModel.结束查询噪音点:${System.currentTimeMillis() - l}")
        return@withContext tempList
    }

    /**
     * When isAll is true, the count query gets two extra true flags. The result is copied into a
     * new ArrayList.
     */
    suspend fun querySnoreTypeCounts(typeList: ArrayList<Int>, isAll: Boolean): ArrayList<SnoreTypeCount> {
        val dao = SQLDatabase.getInstance().sleepSoundDao()
        return ArrayList(when(isAll){
            true -> dao.querySnoreTypeCountList(typeList,true,true)
            else->dao.querySnoreTypeCountList(typeList)
        })
    }

    //返回true表示没有可显示的标签
    suspend fun loadLabelData(curType: Int): Boolean{
        // Returns true, after posting loadingState true, when no label survives the filter.
        // Otherwise it stores the labels in labelList and marks one of them as selected and read.
        var tempList: List<SnoreLabelEntity>? = SleepConfigRepository.getRecordList()
        var l = System.currentTimeMillis()
        logD("dev==============SleepMyRecordViewModel.开始标签处理:${l}====tempList长度:${tempList?.size ?: 0}")
        var isCountEmpty = false
        tempList?.let { it ->
            val isAll = filterType==1
            val labels = it.map { it.type }  as ArrayList<Int>
            val countResult = querySnoreTypeCounts(labels,isAll)
            it.forEach { item->
                val count = countResult.find { it.snoreType == item.type }
                // A label with no matching count row gets a count of 0.
                val itemCount = count?.count?:0
                item.count = itemCount
                // The flag turns true at the first label whose count is above zero and stays true
                // from then on.
                if(!isCountEmpty){
                    isCountEmpty = itemCount>0
                }
            }
        }
        logD("dev==============SleepMyRecordViewModel.结束标签处理:${System.currentTimeMillis() - l}")
        // Labels with aiFlag 1 are kept even when their count is zero.
        tempList = tempList?.filter {
            (it.aiFlag==1 || it.count>0)
        }

        if(tempList.isNullOrEmpty()){
            getUiObserver().loadingState.postValue(true)
            return true
        }else{
            // Moves labels that have data to the front while keeping their order, for example
            // counts [0,5,0,2] become [5,2,0,0].
            if(isCountEmpty){
                val data1 = tempList.filter { it.count>0 } //选择有数据的标签
                val data2 = tempList.filter { it.count==0 }//选择没有数据的标签
                tempList = data1.plus(data2)
            }
            labelList = tempList
        }

        // With -1, the first label is selected. Otherwise the label of that type is selected, and
        // if none matches, no label is marked.
        if(curType!=-1){
            val label = labelList.find { it.type==curType }
            label?.isSelect = true
            label?.isRead = true
        }else{
            labelList.first().isSelect = true
            labelList.first().isRead=true
        }
        getUiObserver().isLoadingLiveData.postValue(null)
        return false
    }

    //加载我的录音数据
    fun loadMyRecord(type:Int,snoreType:Int){
        filterType = type
        // filterType is stored even when permission is missing, so a later load keeps the same
        // filter.
        if(!XXPermissions.isGranted(CTX.getAppContext(), Permission.RECORD_AUDIO)){
            getUiObserver().permissionState.setValue(false)
            return
        }
        getUiObserver().permissionState.setValue(true)
        viewModelScope.launch(Dispatchers.IO){
            val sleep = SQLDatabase.getInstance().sleepDao()
            // With no sleep sessions at all, the empty state is posted and labels are never
            // loaded.
            val count = sleep.loadCount()
            if(count<=0){
                getUiObserver().loadingState.postValue(true)
                return@launch
            }
            if(loadLabelData(snoreType)){
                return@launch
            }

            getUiObserver().loadingState.postValue(false)
            // If no label is found, this falls back to the first label in labelList.
            val label = when(snoreType){
                -1 ->  labelList.find { it.isSelect }
                else-> labelList.find { it.type==snoreType }
            } ?: labelList.getOrNull(0)

            if(label!=null){
                setDataByLabel(label,true)
            }else{
                getUiObserver().loadingState.postValue(true)
            }
        }
    }

    suspend fun setDataByLabel(label:SnoreLabelEntity,resetData:Boolean){
        // A call made while another load is still running is dropped, not queued.
        if(isLoading)return
        isLoading = true
        currentLabel = label
        // resetData restarts paging from the current time and clears the loaded counter.
        if(resetData){
            lastQueryTime = System.currentTimeMillis()
            loadedCount = 0
        }
        val labelType = label.type
        //当前标签没有数据直接返回
        if(label.count<=0){
            getUiObserver().loadingState.postValue(true)
            isLoading = false
            return
        }

        //加载完成了就返回
        if(loadedCount>=label.count){
            isLoading = false
            return
        }

        getUiObserver().loadingState.postValue(false)
        var l = System.currentTimeMillis()
        logD("dev==============SleepMyRecordViewModel.开始加载标签数据:${l}")
        //开始加载数据
        if(resetData && label.count<=30){//首次加载且数据不超过30条时一次加载全部
            val v = SQLDatabase.getInstance().sleepDao()
            val curDateSleepData: List<SleepEntity> = v.queryAll()
            val dataA = buildRecordList(labelType, curDateSleepData)
            logD("dev==============SleepMyRecordViewModel.结束加载标签数据a:${System.currentTimeMillis()-l}")
            // The cursor is moved back from now by a fixed offset after the full load.
            lastQueryTime = System.currentTimeMillis() - 31536000000L
            isLoading = false
            getUiObserver().recordListLiveData.postValue(RecordData(dataA, resetData))
            return
        }
        //每次向前查询3天，最多查询10次，直到凑够10条或全部加载完
        val sleepRecordDataList = mutableListOf<SleepRecordData>()
        // Each pass covers four calendar days, from day d-3 to day d, so ten passes reach back at
        // most forty days. Header rows also count toward the ten-row target.
        for (i in 1..10) {
            // Each window runs from the start of the day 3 days (259200000 ms) before the cursor
            // to the end of the cursor's day. The cursor then moves to just before that start, so
            // the next pass reaches further back without repeating that day.
            val startTime = DateUtils.getDayStartTime(lastQueryTime - 259200000L)
            val endTime = DateUtils.getDayEndTime(lastQueryTime)
            lastQueryTime = startTime - 1L
            val sleepList = SQLDatabase.getInstance().sleepDao().querySleepDataByStartTime(startTime, endTime)
            if (sleepList.isNotEmpty()) {
                sleepRecordDataList.addAll(buildRecordList(labelType, sleepList))
            }
            if (sleepRecordDataList.size >= 10 || loadedCount >= label.count) {
                break
            }
        }
        logD("dev==============SleepMyRecordViewModel.结束加载标签数据b:${System.currentTimeMillis()-l}")
        isLoading = false
        // The list is posted even when it is empty, together with resetData.
        getUiObserver().recordListLiveData.postValue(RecordData(sleepRecordDataList, resetData))
    }

    /**
     * isRefresh carries the resetData flag alongside the rows.
     */
    data class RecordData(val sleepRecordDataList: MutableList<SleepRecordData>, val isRefresh: Boolean)
}
