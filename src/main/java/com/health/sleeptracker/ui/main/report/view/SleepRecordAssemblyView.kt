/*
 * Shows the sleep recordings of one sleep session, grouped by snore label: a top list of labels, a
 * second list of recording rows for the selected label, and an empty state when there are none.
 * setData stores the session id, time range and callbacks, then loads labels on IO. Once a label
 * is chosen, setDataByLabel either reuses recordCache or builds rows through getRecordList, and
 * setRecordPlayUI switches to Main to show the rows or the empty view. recordCache, keyed by
 * sleepId and then label type, is the shared state that refreshRecordList and getCurEditRecordList
 * read. labels must be assigned before anything reads the current label, and createObserveEvent
 * must be called with a lifecycle owner to subscribe to record events and bind the adapter.
 */
package com.health.sleeptracker.ui.main.report.view

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.carousel.ItemClickDispatcher
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepRecordBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.record.activity.SleepSoundActions
import com.health.sleeptracker.ui.record.activity.SleepSoundRefreshAction
import com.health.sleeptracker.ui.record.delegate.IRecordAdapterSet
import com.health.sleeptracker.ui.record.delegate.IRecordData
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.logDebug
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepRecordAssemblyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null,
    defStyle:Int=0
):ConstraintLayout(context, attributeSet, defStyle){
    /**
     * Inflated with attachToRoot true, so the layout's children are already inside this view when
     * the constructor finishes.
     */
    val binding:LayoutSleepRecordBinding = LayoutSleepRecordBinding.inflate(LayoutInflater.from(context),this,true)
    val rvAdatper: RvAdapter= RvAdapter()
    /**
     * The outer key is sleepId and the inner key is label type. Each value is the row list built
     * for that pair, and it is stored even when empty, so an empty list still counts as cached.
     */
    val recordCache = linkedMapOf<Long,MutableMap<Int,List<SleepRecordData>>>()
    /**
     * Reading this before it is assigned throws, and getCurrentLabel, changeLabel and
     * initLabelAdapter all read it. showAllEmpty assigns it here.
     */
    lateinit var labels:List<SnoreLabelEntity>
    var isDebug = false
    /**
     * Only true keeps cached rows as stored. Null and false both make refreshRecordList drop
     * non-DATA rows and reverse the rest, and changeLabel treats null as false.
     */
    var reverse:Boolean?=null//倒序
    /**
     * When true, setDataByLabel skips the cache and uses fake rows for startTime. showAllEmpty
     * clears it.
     */
    var faker = false
    /**
     * Invoked on Main before a non-cached load. The argument is true when the selected label's
     * count is above 0.
     */
    var startSoundFileStart:((Boolean)->Unit)?=null
    var endSoundFileStart:(()->Unit)?=null
    /**
     * While this is 0, showEmptyView posts a layout task each time the non-default empty
     * placeholder is shown.
     */
    var emptyHeight =0
    /**
     * Compared against row beans while showDel is on, to draw each row's selection state.
     */
    var selectRecordList: List<SleepRecordPlayBean>
    var onLabelChange: SleepSoundActions?=null
    var clickListener:SleepSoundRefreshAction?=null
    /**
     * Switches rows between the select icon (true) and the liked icon (false).
     */
    var showDel:Boolean = false
    /**
     * DEFAULT_SOURCE keeps the standard header and empty layout. Any other value restyles the list
     * and uses secondList as its empty placeholder.
     */
    var source:Int= DEFAULT_SOURCE
    var sleepId:Long=0L
    var startTime:Long=0L
    var endTime:Long=0L
    init {
        binding.secondRecycler.adapter=rvAdatper
        binding.secondRecycler.isNestedScrollingEnabled=false
        // Both click targets share one action class and are told apart by the trailing index.
        binding.textSecond.setDebouncedClickListener(SleepRecordClickAction(context,this, 0))
        binding.emptyBinding.contentLayout.setDebouncedClickListener(SleepRecordClickAction(context,this, 1))
        // Assigned here because the property is declared without an initializer.
        selectRecordList= ArrayList()
    }
    /**
     * Always leaves edit mode. Reloading happens only when onlyExitEdit is false, and it reuses
     * the stored source, time range and faker flag; a non-null l replaces sleepId first. The
     * reload passes no callbacks, so setData clears startSoundFileStart and endSoundFileStart.
     */
    fun refreshData(onlyExitEdit:Boolean=true,l:Long?=null,reverse: Boolean=false){
        rvAdatper.editMode=false
        if(!onlyExitEdit){
            l?.let { sleepId=it }
            setData(source,sleepId,
                reverse = reverse,startTime =startTime, endTime =  endTime,fake = faker)
        }
    }
    fun setData(
        source:Int=DEFAULT_SOURCE,
        l:Long,
        reverse: Boolean=true,
        startTime:Long,endTime:Long,
        fake:Boolean=false,
        type:Int=-1,
        otherClick:Boolean=false,
        clickAction:SleepSoundRefreshAction?=null,
        soundFileStart:((Boolean)->Unit)?=null,
        soundEndStart:(()->Unit)?=null
    ){
        // Overwritten on every call, so a call without callbacks removes the earlier ones.
        this.startSoundFileStart=soundFileStart
        this.endSoundFileStart=soundEndStart
        this.source=source
        // The adapter keeps its own copy of the session id.
        rvAdatper.sleepId=l
        this.sleepId=l
        faker=fake
        this.startTime=startTime
        this.endTime=endTime
        // This branch only shows textSecond. It does not undo the background, padding or margins
        // set by the other branch, so a view restyled once keeps that look.
        if(source==DEFAULT_SOURCE){
            binding.textSecond.visibility= View.VISIBLE
        }else{
            binding.textSecond.visibility= View.GONE
            binding.textThird.visibility= View.GONE
            binding.contentLayout.setBackgroundColor(getColor(2131166391))
            binding.secondRecycler.apply {
                setBackgroundResource(R.drawable._selector_item_bg)
                // 6dp of padding top and bottom, plus 16dp margins on the left, top and right and
                // none at the bottom.
                setPadding(0,dpToPx(6).toInt(),0,dpToPx(6).toInt())
                // The cast assumes the parent supplied MarginLayoutParams; any other type throws
                // ClassCastException here.
                this.layoutParams=(this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(dpToPx(16).toInt(), dpToPx(16).toInt(), dpToPx(16).toInt(), 0)
                }
            }
        }
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // clickAction runs only when otherClick is true, and only when this callback is
            // actually invoked.
            loadLabelData(reverse, type) {
                if(otherClick){
                    clickAction?.invoke()
                }
            }
        }
    }
    /**
     * Takes the first sleep sound row for sleepId and returns an empty list when there is none.
     * Otherwise it queries that sound's files for the given types and keeps only files available
     * locally or on the network.
     */
    suspend fun getSoundFileList(types: ArrayList<Int>): ArrayList<SleepSoundFileEntity> {
        val soundId = SQLDatabase.instance.sleepSoundDao().querySleepSound(sleepId)?.firstOrNull()?.id
            ?: return ArrayList(emptyList())
        val fileList = SQLDatabase.instance.sleepSoundDao().querySleepSoundFileWithTypeListDesc(soundId, types)
        return ArrayList(fileList.filter { it.fileExistLocalOrNet() })
    }
    suspend fun loadLabelData(reverse: Boolean,
                              type: Int,
                              onLabelLoaded: (List<SnoreLabelEntity>) -> Unit){
        // Timestamps here and below feed the debug timing logs only.
        val beginTime = System.currentTimeMillis()
        logDebug("dev==============开始加载标签:$beginTime")
        val nextAction: suspend (List<SnoreLabelEntity>) -> Unit = next@{ list ->
            // labels (counted, ordered and selected) are assigned and shown on Main before
            // setDataByLabel runs, because getCurrentLabel and refreshRecordList read them.
            if (loadLabelDataNextAction(this, true, type, beginTime, list)) return@next
            // Picks a label in this order: the requested type, then an already selected label,
            // then the first one. With the default type -1 and no label of that type, the selected
            // label wins.
            val labelEntity = list.firstOrNull { it.type == type }
                ?: list.firstOrNull { it.isSelect }
                ?: list.firstOrNull()
            // An empty list selects nothing and leaves the rows as they are.
            if(labelEntity!=null){
                // Only this label is marked here; the flags of the other labels are left
                // unchanged.
                labelEntity.isSelect=true
                setDataByLabel(labelEntity,reverse)
            }
        }
        val start = System.currentTimeMillis()
        logDebug("dev==============开始查询标签:$start")
        // nextAction runs once for the list returned here and again each time this callback brings
        // labels (it brings none when there was nothing to download).
        // onLabelLoaded is only called from the callback, so the changeNav step in setData depends
        // on it firing.
        val list = SleepConfigRepository.loadAiLabelWithDownFile { downList, _ ->
            downList?.let { (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) { nextAction(it) } }
            onLabelLoaded(downList.orEmpty())
        }
        logDebug("dev==============结束查询标签:${System.currentTimeMillis()-start}")
        // Suspends until rows for the first returned list have been handled.
        return nextAction(list.orEmpty())
    }

    /**
     * Uses the type of the first selected label, or 1 when none is selected.
     */
    private fun getCurrentLabel(): Int {
        return labels.firstOrNull{ it.isSelect }?.type ?:1
    }

    suspend fun setDataByLabel(labelEntity: SnoreLabelEntity,reverse: Boolean){
        val type = labelEntity.type
        val beginTime = System.currentTimeMillis()
        logDebug("dev==============开始加载标签数据:$beginTime")
        // The cache is used only for real data, and any entry for this sleepId and type is a hit,
        // even an empty one.
        if(!faker){
            val typeMap = recordCache[sleepId]
            if(typeMap!=null && typeMap.containsKey(type)){
                val records=typeMap[type]
                // Cached rows still go through the read check, because their file entities can be
                // unread when first cached without marking.
                val unreadRecords = records?.firstOrNull { it.recordPlayBean?.fileEntity?.isRead == false }
                if(unreadRecords!=null && records!=null){
                    // Marks every cached file read with syncStatus 1 and writes them all back. The
                    // !! throws if any row lacks a bean or file entity.
                    val tempRecoers = records.map {
                        it.recordPlayBean?.fileEntity?.isRead=true
                        it.recordPlayBean?.fileEntity?.syncStatus=1
                        it.recordPlayBean?.fileEntity!!
                    }
                    // Type 0 or below is reported as 1 through max.
                    SnoreLabelEntity.checkReportRecordingTags(sleepId,max(1,type),labelEntity.count)
                    SQLDatabase.instance.sleepSoundDao().insertSleepSoundFile(*tempRecoers.toTypedArray())
                }
                logDebug("dev==============结束加载标签数据a:${System.currentTimeMillis()-beginTime}")
                // The cached path returns without calling the start or end callbacks.
                setRecordPlayUI(records, reverse, type)
                return
            }
        }
        withContext(Dispatchers.Main){
            startSoundFileStart?.invoke(labelEntity.count > 0)
        }
        // Fake rows are not written to recordCache on this path.
        val records = if(faker){
            SleepReportDayPartFragment.getFakerRecordList(startTime)
        }else{
            getRecordList(labelEntity,true)
        }
        withContext(Dispatchers.Main){
            endSoundFileStart?.invoke()
        }
        logDebug("dev==============结束加载标签数据b:${System.currentTimeMillis()-beginTime}")
        setRecordPlayUI(records, reverse, type)
    }
    /**
     * The rows shown come from recordCache through refreshRecordList, not from this records
     * argument, and the reverse parameter is not read. Null or empty records show the empty view.
     */
    private suspend fun setRecordPlayUI(records: List<SleepRecordData>?, reverse: Boolean, type: Int){
        withContext(Dispatchers.Main.immediate){
            if(records.isNullOrEmpty()){
                showEmptyView()
            }else{
                binding.emptyBinding.root.visibility=View.GONE
                binding.secondList.visibility=View.GONE
                binding.secondRecycler.visibility=View.VISIBLE
                refreshRecordList(type)
            }
        }
    }
    /**
     * Builds one row per file that has at least two volume samples and an end time later than its
     * start. For example, sample times 1000, 1500 and 4000 give start 1000 and end 4000; a single
     * sample leaves both at 0 and the file is skipped.
     */
    suspend fun getRecordList(labelEntity: SnoreLabelEntity, markRead: Boolean): List<SleepRecordData> {
        val type = labelEntity.type
        val records = ArrayList<SleepRecordData>()
        val fileList = SQLDatabase.instance.sleepSoundDao().querySleepSoundFileWithSoundType(sleepId, type, true)
        var hasUnread = false
        val beginTime = System.currentTimeMillis()
        logDebug("dev==============开始查询噪音点:$beginTime,fileList长度：${fileList?.size ?: 0}")
        // filterIndexed ignores the index here, so it works like filter.
        fileList?.filterIndexed { _, file -> file.fileExistLocalOrNet() }?.forEach { file ->
            val volumes = SQLDatabase.instance.sleepSoundDao().querySleepSoundVolume(file.id ?: 0L)
            // The in-memory entity is changed first; it is persisted below only when at least one
            // file was unread.
            if(markRead && !file.isRead){
                hasUnread = true
                file.isRead = true
            }
            var start = 0L
            var end = 0L
            if(!volumes.isNullOrEmpty() && volumes.size >= 2){
                start = volumes.firstOrNull()?.time ?: 0L
                end = volumes.lastOrNull()?.time ?: 0L
            }
            if(end > start){
                // A null filePath becomes a Uri for an empty path.
                val uri = Uri.fromFile(File(file.filePath ?: ""))
                val bean = SleepRecordPlayBean(start, end, 0, uri,
                    fileEntity = file, volumes = volumes!!, sleepId = sleepId)
                records.add(SleepRecordData(BaseDataAdapter.DataType.DATA, bean))
            }
        }
        logDebug("dev==============结束查询噪音点:${System.currentTimeMillis()-beginTime}")
        if(markRead && hasUnread){
            SnoreLabelEntity.checkReportRecordingTags(sleepId,max(1,type),labelEntity.count)
            // Writes back the whole query result, including files skipped above. The !! relies on
            // fileList being non-null whenever hasUnread is true.
            SQLDatabase.instance.sleepSoundDao().insertSleepSoundFile(*fileList!!.toTypedArray())
        }
        // Replaces any earlier list for this type, so a later selection of the same type hits the
        // cache.
        if(recordCache.containsKey(sleepId)){
            recordCache[sleepId]!![type] = records
        }else{
            val typeMap = LinkedHashMap<Int,List<SleepRecordData>>()
            typeMap[type] = records
            recordCache[sleepId] = typeMap
        }
        return records
    }
    /**
     * An index out of range for labels throws before anything changes.
     */
    fun changeLabel(position:Int){

        if(labels[position].isSelect){//已经被选中
            return
        }
        // The listener is told and playback stops before the selection moves.
        onLabelChange?.invoke()
        AudioPlayManager.getInstance().stopPlayback()
        // Leaves exactly the clicked label selected and marks it read.
        labels.forEachIndexed{index,entity->
            entity.isSelect = position == index
            if(entity.isSelect){
                entity.isRead=true
            }
        }
        binding.firstRecycler.adapter?.notifyDataSetChanged()
        SnoreLabelEntity.checkReportRecordingClickTags(sleepId,labels[position].type)
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // Persists the new selection and read flags before rows are resolved.
            SQLDatabase.instance.snoreLabelDao().insertSnoreLabelEntity(labels.toTypedArray())
            val labelEntity = labels[position]
            val type = labelEntity.type
            val typeMap = recordCache[sleepId]
            var records: List<SleepRecordData>? =null
            var needLoad=true
            // A reload is needed when the type is not cached or when any cached row's file is not
            // known to be read; a row with no file entity also triggers a reload.
            if(typeMap!=null && typeMap.containsKey(type)){
                records=typeMap[type]
                val unreadRecords = records?.firstOrNull { it.recordPlayBean?.fileEntity?.isRead != true }
                needLoad= unreadRecords!=null
            }
            if(!needLoad){
                // setRecordPlayUI switches to Main.immediate itself, so it runs inline here.
                withContext(Dispatchers.Main){
                    setRecordPlayUI(records, reverse = reverse ?:false, type)
                }
            }else
                setDataByLabel(labelEntity,false)
        }
    }
    /**
     * Batch deletes are observed from CREATED, the other three events only from STARTED, and all
     * four are delivered on Main.immediate. The handler index tells the events apart.
     */
    fun createObserveEvent(owner: LifecycleOwner){
        val state = Lifecycle.State.STARTED
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(owner,
            RecordDeleteEvent::class.java.name, state, Dispatchers.Main.immediate, false, SleepRecordEventHandler(this, 0))
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(owner,
            RecordBatchDeleteEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, SleepRecordEventHandler(this, 1))
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(owner,
            RecordCollectChangeEvent::class.java.name, state, Dispatchers.Main.immediate, false, SleepRecordEventHandler(this, 2))
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(owner,
            ResetFeedbackEvent::class.java.name, state, Dispatchers.Main.immediate, false, SleepRecordEventHandler(this, 3))
        // Adapter record events (downloads, playback) update the rows of this list.
        rvAdatper.bind(owner.lifecycleScope, source, object : IRecordData {
            override fun getRecyclerView(): RecyclerView = binding.secondRecycler
            override fun getData(): List<SleepRecordData> = rvAdatper.data
            override fun getDownloadAnimator(): IDownloadAnimatorSet = rvAdatper
            // Returns null for every uri.
            override fun parseRecord(uri: Uri): SleepRecordData? = null
        })
    }
    /**
     * Returns the beans of the cached rows for the current label, or an empty list when that label
     * has not been cached for sleepId.
     */
    fun getCurEditRecordList():List<SleepRecordPlayBean>{
        val currentLabel = getCurrentLabel()
        val map = recordCache[sleepId]
        val list = map?.get(currentLabel)?.filter {
            it.recordPlayBean!=null
        }?.mapNotNull {
            it.recordPlayBean
        }?: mutableListOf()
        return list
    }
    /**
     * A null argument falls back to the selected label. With reverse true, cached rows such as [A,
     * expand, B] show as stored; otherwise only DATA rows are kept and reversed, so [A, B, C]
     * shows as [C, B, A].
     */
    fun refreshRecordList(integer: Int?){
        val type = integer ?: getCurrentLabel()
        val typeMap = recordCache[sleepId]
        val records: List<SleepRecordData>? = typeMap?.get(type)
        if (reverse==true){
            rvAdatper.setList(records)
        }else{
            val realList = records?.filter {
                it.type == BaseDataAdapter.DataType.DATA
            }?.reversed()?.toMutableList()?: mutableListOf()
            rvAdatper.setList(realList)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the adapter's download animators so they do not outlive the view.
        rvAdatper.setAnimatorCancel()
    }
    /**
     * Row binding comes from the base adapter, while record-set and download-animation behaviour
     * are delegated to the two implementations.
     */
    inner class RvAdapter:BaseMultiItemQuickAdapter<SleepRecordData,BaseViewHolder>(),
        IRecordAdapterSet by RecordAdapterSetImpl(),
        IDownloadAnimatorSet by AnimatorSetImpl() {
        var sleepId:Long=0L
        /**
         * Cleared by refreshData; convert does not read it.
         */
        var editMode:Boolean=false
        init {
            // These two view-type numbers must match the branches in convert.
            addItemType(500, R.layout.item_sleep_record_record)
            addItemType(520, R.layout.item_sleep_record_expand)
        }

        override fun convert(helper: BaseViewHolder, item: SleepRecordData) {

            when(helper.itemViewType){
                // record item
                500->{
                    val select = helper.getView<ImageView>(R.id.select_image)
                    // Reset on every bind because recycled holders keep the previous row's state.
                    select.isSelected = false
                    val recordPlayBean = item.recordPlayBean
                    recordPlayBean?.let { bean ->
                        setRecordUi(helper,bean)
                        if(showDel){
                            // Selection is checked by list membership, so it depends on how
                            // SleepRecordPlayBean defines equality.
                            select.isSelected = selectRecordList.contains(bean)
                            select.setDebouncedClickListener(androidx.room.support.UiCallbackFunction(select,this@SleepRecordAssemblyView, 8, bean))
                        }

                        // setGone with true hides the view, so delete mode hides the liked icon
                        // and shows the select icon.
                        helper.setGone(R.id.liked_image,showDel)
                        helper.setGone(R.id.select_image,!showDel)
                    }?: let {
                        helper.setGone(R.id.liked_image,false)
                        helper.setGone(R.id.select_image,true)
                    }
                    val layout = helper.getView<ConstraintLayout>(R.id.itemLayout)
                    // The last row gets 20dp of bottom padding and every other row gets 6dp. The
                    // check uses equality with the last item.
                    if(item == this.data.lastOrNull()){
                        layout.setPadding(dpToPx(14).toInt(),0,0,dpToPx(20).toInt())
                    }else{
                        layout.setPadding(dpToPx(14).toInt(),0,0,dpToPx(6).toInt())
                    }
                }
                // expand item
                520->{
                    // Collapsed rows show the arrow at 0 degrees and hide both icons; expanded
                    // rows turn it 180 degrees and show them.
                    if(!item.isExpand){
                        helper.getView<ImageView>(R.id.image_des).rotation=0F
                        helper.setText(R.id.text_des, getStringRes(R.string.other_tip1))
                        helper.setGone(R.id.image_label,true)
                        helper.setGone(R.id.image_select,true)
                    }else{
                        helper.getView<ImageView>(R.id.image_des).rotation=180F
                        helper.setText(R.id.text_des, getStringRes(R.string.data_congestion))
                        helper.setGone(R.id.image_label,false)
                        helper.setGone(R.id.image_select,false)
                    }
                    helper.getView<View>(R.id.contentLayout).setDebouncedClickListener(
                        UiActionHandler(this@SleepRecordAssemblyView, item, 1))
                    helper.getView<View>(R.id.image_label).setDebouncedClickListener(
                        UiActionHandler(this@SleepRecordAssemblyView, this, 2))
                    helper.getView<View>(R.id.image_select).setDebouncedClickListener(
                        DispatchingLambda(this, 4))
                }
            }
        }
    }
    /**
     * Creates a new label adapter from a copy of labels on every call, so labels must already be
     * assigned.
     */
    fun initLabelAdapter(){
        val recyclerView = binding.firstRecycler
        val firstAdapter = SnoreLabelAdapter()
        firstAdapter.setDiffNewData(ArrayList(labels), null)
        firstAdapter.setOnItemChildClickListener(ItemClickDispatcher(this, 19))
        recyclerView.adapter=firstAdapter
    }
    /**
     * In fake mode this swaps in fake labels, clears faker and, when showList is true, schedules a
     * layout task after 100ms. Otherwise it uses empty labels and sets sleepId to -1, so cache
     * lookups for real sessions miss afterwards.
     */
    fun showAllEmpty(showList:Boolean){
        if(faker){
            labels=SnoreLabelEntity.getFakerLabels()
            faker=false
            if(showList){
                postDelayed(SleepRecordLayoutTask(this,0),100)
            }
        }else{
            labels= SnoreLabelEntity.getEmptyLabels()
            sleepId=-1L
        }
        if(showList){
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            }
        }
        // Both branches then hide the header, rebuild the label list and show the empty state.
        binding.textSecond.visibility=View.GONE
        initLabelAdapter()
        showEmptyView()
    }
    /**
     * The default source shows the full empty layout; other sources show secondList instead. The
     * hint changes with whether RECORD_AUDIO is granted, and the record list is always hidden.
     */
    fun showEmptyView(){
        if(source== DEFAULT_SOURCE){
            binding.emptyBinding.root.visibility=View.VISIBLE
        }else{
            binding.secondList.visibility=View.VISIBLE
            if(emptyHeight==0){
                binding.secondList.post(SleepRecordLayoutTask(this,1))
            }
        }
        if(!XXPermissions.isGranted(context,Manifest.permission.RECORD_AUDIO)){
            binding.emptyBinding.emptyImageView.visibility=View.VISIBLE
            binding.emptyBinding.emptyTextView.text= getStringRes(R.string.empty_no_per_hint)
        }else{
            binding.emptyBinding.emptyImageView.visibility=View.GONE
            binding.emptyBinding.emptyTextView.text= getStringRes(R.string.empty_hint)
        }
        binding.secondRecycler.visibility=View.GONE
    }
    companion object {
        const val DEFAULT_SOURCE = 0
    }
}
