/*
 * Shows a sleep session's recorded sound clips as selectable rows, each with label chips and a
 * waveform player, so the user can tag clips before upload. setData must be called first. It
 * stores the coroutine scope, starts collectors for the download and error flows, and wires the
 * feedback-button handler. It then loads labels and builds rows from the database on IO before
 * showing or hiding the view on Main. The inner RvAdapter drives playback through the
 * AudioPlayManager singleton, using one listener that matches rows by uri. Waveforms are cached in
 * the top-level feedbackCache keyed by uri, and the measured wave width is shared through
 * feedbackCount.
 */
package com.health.sleeptracker.ui.main.report.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepRecordFeedbackBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.record.play.IAudioPlayListener
import com.health.sleeptracker.ui.main.me.SyncRepository
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.ui.sleep.snore.activity.SnoreFeedbackActionHandler
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Top-level mutable state shared by every caller in the process: the measured waveform width
 * (0 until measured).
 */
@JvmField
var feedbackCount: Int = 0

/**
 * Waveform cache keyed by audio uri. LinkedHashMap keeps insertion order and is not synchronized.
 */
@JvmField
val feedbackCache = LinkedHashMap<Any, Any?>()


class SleepRecordFeedbackAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Declared above init, so Kotlin's textual initialization order has already built it when init
    // attaches it to the RecyclerView.
    val rvAdatper = RvAdapter()
    var sleepId: Long = 0

    // Assigned only by loadLabelData. convert reads it for every non-uploaded row, so binding a
    // row before loading finishes throws UninitializedPropertyAccessException. setData avoids this
    // by calling setList only after loading.
    lateinit var labels: List<SnoreLabelEntity>
    // Stays null until setData. While null, convert skips the waveform setup for each row.
    var lifecycleScope: LifecycleCoroutineScope? = null

    init {
        val binding =
            LayoutSleepRecordFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
        binding.feedbackRecycler.adapter = rvAdatper
        // Disabling nested scrolling hands scroll gestures to the enclosing scrolling parent
        // instead of this list.
        binding.feedbackRecycler.isNestedScrollingEnabled = false
        // The VIP subscription exists only when the view is inflated with an AppCompatActivity as
        // its context. Each event redraws every row.
        if (context is AppCompatActivity) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                context,
                VipChangeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: VipChangeEvent ->
                rvAdatper.notifyDataSetChanged()
            }
        }
    }

    // The repository result is used when it is non-empty. A null or empty result falls back to the
    // built-in label list, so labels is always assigned when this returns.
    private suspend fun loadLabelData() {
        SleepConfigRepository.loadAiLabelWithDownFile().let {
            if (it.isNullOrEmpty()) {
                this.labels = SnoreLabelEntity.getAllLabels()
            } else {
                this.labels = it
            }
        }
    }

    // Rows start selected by default, so before any tap this returns every clip that is not
    // uploaded. It returns an empty list rather than null when nothing qualifies.
    val selectUploadItems: List<SleepRecordPlayBean>?
        get() = rvAdatper.data
            .filter { it.isSelect && !it.recordPlayBean.fileEntity.isUpload }.map { it.recordPlayBean }


    // Each call launches three coroutines in the given scope. The handler and sleepId are stored
    // before the row-loading coroutine can call setList, so no selection click can reach an unset
    // feedbackBtnAction.
    fun setData(
        lifecycleScope: LifecycleCoroutineScope,
        sleepId: Long,
        feedbackAction: SnoreFeedbackActionHandler
    ) {
        this.lifecycleScope = lifecycleScope
        lifecycleScope.launch {
            // Each emitted file id switches that row into the fetching state, the same state
            // convert draws for downloading files. Rows that are off screen have no holder and are
            // skipped here; they are redrawn when they rebind.
            SyncRepository.soundEvents.collect {
                val itemById = rvAdatper.findItemById(it)
                // findItemById reports -1 when no row holds this file id.
                if (itemById.first != -1) {
                    val holder =
                        rvAdatper.recyclerView.findViewHolderForAdapterPosition(itemById.first) as? BaseViewHolder
                    if (holder != null) {
                        // A null entity id falls back to 0, and the Long is narrowed to Int to key
                        // the rotation animator.
                        val fileId = itemById.second?.fileEntity?.id ?: 0L
                        holder.setVisible(R.id.iv_progress, true)
                        holder.setVisible(R.id.iv_save, true)
                        holder.setVisible(R.id.iv_play_status, false)
                        holder.setVisible(R.id.pv_player, false)
                        holder.setText(R.id.tv_time, getStringRes(R.string.fetching))
                        rvAdatper.startRotation(
                            holder.getView<AppCompatImageView>(R.id.iv_save),
                            fileId.toInt()
                        )
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Each emitted pair carries a flag and a file id. The matching visible row is restored
            // to idle and its rotation animator is cancelled.
            SyncRepository.errorFlow.collect {
                var shouldPlayAudio = false // 标记是否需要播放音频
                val itemById = rvAdatper.findItemById(it.second)
                val itemPosition = itemById.first
                if (itemPosition != -1) {
                    val holder = rvAdatper.recyclerView.findViewHolderForAdapterPosition(itemPosition)
                            as? BaseViewHolder
                    if (holder != null) {
                        val bean = itemById.second
                        if (bean != null) {
                            rvAdatper.bindIdleState(holder, bean) // 显示初始状态
                            val fileId = bean.fileEntity.id ?: 0L
                            rvAdatper.setAnimatorCancel(fileId.toInt())
                        }

                    }
                }

                // all() is true on an empty list. In that case findItemById returns a null bean,
                // so nothing plays.
                if (it.first) {
                    shouldPlayAudio = rvAdatper.data.all { playData -> !playData.recordPlayBean.isPlaying }
                    if (shouldPlayAudio) {
                        val playBean =
                            rvAdatper.findItemById(it.second).second
                        if (playBean != null) {
                            // Any current playback is stopped first. The manager then seeks to the
                            // bean's saved position before play is started with the shared
                            // listener.
                            AudioPlayManager.getInstance().stopPlayback()
                            AudioPlayManager.getInstance().seekTo(playBean.currentPlayMsec)
                            AudioPlayManager.getInstance()
                                .play(
                                    rvAdatper.context,
                                    playBean.uri,
                                    rvAdatper.audioPlayListener
                                )
                        }

                    }
                }
            }
        }
        rvAdatper.feedbackBtnAction = feedbackAction
        this.sleepId = sleepId

        lifecycleScope.launch(Dispatchers.IO) {
            loadLabelData()
            var hasFailedUpload = false // 标记是否有未同步的文件
            val dataList = ArrayList<SleepRecordPlayData>()
            val sleepSoundFiles =
                SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSleepId(sleepId, true)
            // A null query result or no available files leaves dataList empty, which hides the
            // whole view below.
            sleepSoundFiles?.filter { it.fileExistLocalOrNet() }?.forEach { file ->
                if (!hasFailedUpload && !file.isUpload) {
                    hasFailedUpload = true
                }
                val volumes = SQLDatabase.getInstance().sleepSoundDao()
                    .querySleepSoundVolume(file.id ?: 0L)
                var minVolumeTime = 0L
                var maxVolumeTime = 0L

                // At least two volume samples are required. The times are taken from the first and
                // last samples as returned, not by searching for extremes. For example, samples at
                // 1000, 4000 and 9000 give a range of 1000 to 9000. A row whose last time is not
                // after its first is dropped.
                if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                    minVolumeTime = volumes.firstOrNull()?.time ?: 0L
                    maxVolumeTime = volumes.lastOrNull()?.time ?: 0L
                }
                if (maxVolumeTime > minVolumeTime) {
                    val absolutePath = file.filePath ?: ""
                    val audioFile = File(absolutePath)
                    val fileUri = Uri.fromFile(audioFile)
                    val recordPlayBean = SleepRecordPlayBean(
                        startTime = minVolumeTime,
                        endTime = maxVolumeTime,
                        currentPlayMsec = 0,
                        uri = fileUri,
                        fileEntity = file,
                        volumes = volumes!!,
                        sleepId = sleepId,
                    )
                    dataList.add(SleepRecordPlayData(recordPlayBean = recordPlayBean))
                }
            }
            // View changes must happen on Main. An empty result hides the whole view rather than
            // showing an empty list.
            withContext(Dispatchers.Main) {
                if (dataList.isEmpty()) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    rvAdatper.setList(dataList)
                }
            }
        }
    }

    // Binds the label chips of one clip row. Clicks reach the owner through label_container, which
    // is registered as a child click view. Glide shows the placeholder drawable while the icon
    // loads and the same drawable if loading fails.
    class RvLabelAdapter :
        BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_sleep_record_feedback_label) {
        init {
            addChildClickViewIds(R.id.label_container)
        }

        override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
            val label = item

            val textView = holder.getView<TextView>(R.id.tv_label)
            val imageView = holder.getView<ImageView>(R.id.iv_icon)
            val labelContainer = holder.getView<ViewGroup>(R.id.label_container)
            textView.text = label.getSoundTypeText()

            Glide.with(imageView)
                .load(label.iconUrl ?: "")
                .placeholder(R.drawable.get_um_bg)
                .error(R.drawable.get_um_bg)
                .into(imageView)
            // The selected state of the container reflects isSelect on this row's own copy of the
            // label.
            labelContainer.isSelected = label.isSelect

        }

    }

    // Inner class, so convert reads the outer labels and lifecycleScope. Rotation animators are
    // delegated to animatorSet, keyed by file id.
    inner class RvAdapter :
        BaseMultiItemQuickAdapter<SleepRecordPlayData, BaseViewHolder>(),
        IDownloadAnimatorSet {

        /**
         * Every rotation animator in this set is cancelled when the outer view detaches.
         */
        val animatorSet = AnimatorSetImpl()
        lateinit var feedbackBtnAction: SnoreFeedbackActionHandler
        /**
         * Data index of the playing row, or -1. It is set on start and reset on completion, but
         * not on stop, so a stopped clip keeps its highlighted time colour.
         */
        var selectedPosition = -1 // 当前播放项的索引

        init {
            // 500 matches the default type of SleepRecordPlayData and the type convert checks for.
            addItemType(500, R.layout.item_record_feedback)
        }


        /**
         * One listener instance serves every row and the errorFlow autoplay. Each callback finds
         * its row by comparing uris.
         */
        val audioPlayListener = object : IAudioPlayListener {
            // The first pass marks only the matching uri as playing and clears every other row.
            // The second pass redraws only rows that currently have a holder. If no uri matches,
            // all rows are cleared and selectedPosition keeps its old value.
            override fun onPlayStarted(uri: Uri) {
                data.forEachIndexed { index, recordPlayData ->
                    if (recordPlayData.recordPlayBean.uri == uri) {
                        recordPlayData.recordPlayBean.isPlaying = true
                        selectedPosition = index
                    } else {
                        recordPlayData.recordPlayBean.isPlaying = false
                    }
                }
                data.forEachIndexed { index, recordPlayData ->
                    val holder =
                        recyclerView.findViewHolderForAdapterPosition(index)
                                as? BaseViewHolder ?: return@forEachIndexed
                    bindPlayInfo(holder, recordPlayData.recordPlayBean, false)
                }
            }

            // The position is reset to 0 and the highlight is cleared, so bindPlayInfo shows the
            // start-end range again. Only the first row with this uri is updated.
            override fun onPlayCompleted(uri: Uri) {
                var changedIndex = -1
                for ((index, recordPlayData) in data.withIndex()) {
                    if (recordPlayData.recordPlayBean.uri == uri) {
                        recordPlayData.recordPlayBean.isPlaying = false
                        recordPlayData.recordPlayBean.currentPlayMsec = 0
                        changedIndex = index
                        selectedPosition = -1
                        break
                    }
                }
                if (changedIndex != -1) {
                    val holder =
                        recyclerView.findViewHolderForAdapterPosition(changedIndex)
                                as? BaseViewHolder ?: return
                    val playData = data[changedIndex]
                    val playBean = playData.recordPlayBean
                    holder.getView<PlayVoiceButton>(R.id.pv_player)
                        .setProgress(playBean.currentPlayMsec)
                    bindPlayInfo(holder, playBean, false)
                }
            }

            // Ticks are ignored unless the player reports that it is playing. Passing true to
            // bindPlayInfo leaves the icon alone, so each tick only updates the time text and its
            // colour.
            override fun onProgressChanged(uri: Uri, progress: Int) {
                val isPlaying = AudioPlayManager.getInstance().player?.isPlaying == true
                if (!isPlaying) return

                var changedIndex = -1
                for ((index, recordPlayData) in data.withIndex()) {
                    if (recordPlayData.recordPlayBean.uri == uri) {
                        recordPlayData.recordPlayBean.currentPlayMsec = progress
                        changedIndex = index
                        break
                    }
                }
                if (changedIndex != -1) {
                    val holder =
                        recyclerView.findViewHolderForAdapterPosition(changedIndex)
                                as? BaseViewHolder ?: return
                    val cache = data[changedIndex]
                    val playBean = cache.recordPlayBean
                    holder.getView<PlayVoiceButton>(R.id.pv_player)
                        .setProgress(playBean.currentPlayMsec)
                    bindPlayInfo(holder, playBean, true)
                }

            }

            // currentPlayMsec is kept, so the stopped row keeps showing its played position
            // instead of the range.
            override fun onPlayStopped(uri: Uri) {
                var changedIndex = -1
                for ((index, recordPlayData) in data.withIndex()) {
                    if (recordPlayData.recordPlayBean.uri == uri) {
                        recordPlayData.recordPlayBean.isPlaying = false
                        changedIndex = index
                        break
                    }
                }
                if (changedIndex != -1) {
                    val holder =
                        recyclerView.findViewHolderForAdapterPosition(changedIndex)
                                as? BaseViewHolder ?: return
                    val cache = data[changedIndex]
                    bindPlayInfo(holder, cache.recordPlayBean, false)
                }
            }
        }

        /**
         * Linear scan that returns the first row whose entity id equals fileId, or (-1, null) when
         * none matches.
         */
        fun findItemById(fileId: Long): Pair<Int, SleepRecordPlayBean?> {
            var itemPosition = -1
            var playBean: SleepRecordPlayBean? = null
            for ((index, sleepRecordPlayData) in data.withIndex()) {
                // 遍历 data，找到第一个匹配 fileId 的条目
                if (sleepRecordPlayData.recordPlayBean.fileEntity?.id == fileId) {
                    itemPosition = index
                    playBean = sleepRecordPlayData.recordPlayBean
                    break
                }
            }

            return Pair(itemPosition, playBean)
        }

        /**
         * Shows the play button and waveform, hides the download spinner views, and then redraws
         * the icon and time.
         */
        fun bindIdleState(holder: BaseViewHolder, playBean: SleepRecordPlayBean) {
            val totalTime = playBean.audioTotalTimeMill / 1000
            holder.setVisible(R.id.iv_progress, false)
            holder.setVisible(R.id.iv_save, false)
            holder.setVisible(R.id.iv_play_status, true)
            holder.setVisible(R.id.pv_player, true)
            // 设置时间显示
            bindPlayInfo(holder, playBean, false)
        }

        /**
         * With type false, the status icon is chosen in order: playing first, then a network-only
         * file, then the local default. The time text turns highlighted when this holder's layout
         * position equals selectedPosition.
         */
        fun bindPlayInfo(
            holder: BaseViewHolder,
            playBean: SleepRecordPlayBean?,
            type: Boolean

        ) {
            if (playBean == null) return
            val ivPlayStatus =
                holder.getView<ImageView>(R.id.iv_play_status) // 获取播放状态图标
            val statusText =
                holder.getView<TextView>(R.id.tv_time) // 获取时间文本视图
            val position = holder.layoutPosition
            if (!type) {
                if (playBean.isPlaying) {
                    ivPlayStatus.setImageResource(R.drawable.ic_animal_icon_for_grow)
                } else {
                    if (playBean.fileEntity.fileOnlyExistNet()) {
                        ivPlayStatus.setImageResource(R.drawable.bajiaoshou)
                    } else {
                        ivPlayStatus.setImageResource(R.drawable.ic_animal_icon)
                    }
                }
            }


            if (selectedPosition == position) {
                statusText.setTextColor(getColor(R.color.color_4FD9BD))
            } else {
                statusText.setTextColor(getColor(R.color.color_9EA7B9))
            }

            // 设置时间文本
            val timePlayed = holder.getView<TextView>(R.id.tv_time)
            // At 0 the range is shown. Otherwise the clock time reached is shown; for example,
            // startTime 3600000 plus 15000 played formats 3615000.
            if (playBean.currentPlayMsec == 0) {
                val startTimeString = DateFormatUtil.formatTimeSeconds(
                    playBean.startTime
                )
                val endTimeString =
                    DateFormatUtil.formatTimeSeconds(playBean.endTime)
                timePlayed.text = "$startTimeString - $endTimeString"
            } else {
                timePlayed.text = DateFormatUtil.formatTimeSeconds(
                    playBean.startTime
                            + playBean.currentPlayMsec
                )
            }
        }

        override fun startRotation(imageView: ImageView, fileId: Int): ObjectAnimator {
            return animatorSet.startRotation(imageView, fileId)
        }

        override fun setAnimatorCancel(fileId: Int?) {
            animatorSet.setAnimatorCancel(fileId)
        }

        /**
         * The row flag and icon are written first. Then every row is rechecked, so the button
         * stays enabled while any not-uploaded row remains selected. For example, deselecting one
         * of two pending rows still passes true, and deselecting both passes false.
         */
        fun updateSelection(
            data: SleepRecordPlayData,
            ivSelect: ImageView,
            isSelected: Boolean
        ) {
            data.isSelect = isSelected // 更新选中状态
            ivSelect.isSelected = isSelected // 更新图标选中状态

            // 判断是否有未上传且选中的文件
            val shouldEnableButton =
                this.data.any { item -> !item.recordPlayBean.fileEntity.isUpload && (item.isSelect) }

            // 更新反馈按钮状态
            feedbackBtnAction.invoke(shouldEnableButton)
        }

        /**
         * Only type 500 is bound. Rows of any other type are left as inflated.
         */
        override fun convert(holder: BaseViewHolder, item: SleepRecordPlayData) {
            val data: SleepRecordPlayData = item
            if (holder.itemViewType == 500) {
                val playBean = data.recordPlayBean
                val ivSelect = holder.getView<ImageView>(R.id.iv_select) // 选择图标
                val recyclerView =
                    holder.getView<RecyclerView>(R.id.label_recycler) // 标签列表
                val errorView = holder.getView<TextView>(R.id.tv_error) // 提示文本

                // 已上传的文件显示提示，隐藏选择图标和标签列表
                if (playBean.fileEntity.isUpload) {
                    ivSelect.visibility = INVISIBLE
                    errorView.visibility = VISIBLE
                    recyclerView.visibility = GONE
                } else {
                    ivSelect.visibility = VISIBLE
                    errorView.visibility = GONE
                    recyclerView.visibility = VISIBLE
                    // 设置选中状态
                    ivSelect.isSelected = data.isSelect

                    // 选择图标点击事件
                    ivSelect.setDebouncedClickListener {
                        updateSelection(data, ivSelect, !data.isSelect) // 更新选中状态
                    }

                    // 标签列表适配器
                    val labelAdapter = RvLabelAdapter()
                    val list = ArrayList<SnoreLabelEntity>()
                    labels.forEach {
                        val entity = it.copy()
                        entity.isSelect = playBean.fileEntity.snoreType == entity.type
                        list.add(entity)
                    }
                    labelAdapter.setList(list)

                    // 标签点击事件
                    labelAdapter.setOnItemChildClickListener { adapter, _, position ->
                        list.forEachIndexed { index, entity ->
                            entity.isSelect = index == position
                        }
                        playBean.fileEntity.snoreType = list[position].type
                        adapter.notifyDataSetChanged()
                        updateSelection(data, ivSelect, true)
                    }

                    // 设置适配器
                    recyclerView.adapter = labelAdapter
                }

                // 播放按钮和播放器视图
                val ivPlayPause =
                    holder.getView<ImageView>(R.id.iv_play_status) // 播放/暂停按钮
                val playVoiceButton =
                    holder.getView<PlayVoiceButton>(R.id.pv_player) // 播放器

                // 根据文件状态绑定不同的视图
                if (!playBean.fileEntity.fileOnlyExistNet() && playBean.fileEntity.isDownloading()) {
                    val fileId = playBean.fileEntity.id ?: 0L
                    holder.setVisible(R.id.iv_progress, true)
                    holder.setVisible(R.id.iv_save, true)
                    holder.setVisible(
                        R.id.iv_play_status,
                        false
                    ) // 隐藏播放/暂停按钮
                    holder.setVisible(R.id.pv_player, false)
                    holder.setText(
                        R.id.tv_time,
                        getStringRes(R.string.fetching)
                    )
                    startRotation(holder.getView<AppCompatImageView>(R.id.iv_save), fileId.toInt())
                } else {
                    bindIdleState(holder, playBean) // 绑定空闲状态
                }

                // 播放/暂停按钮点击事件
                ivPlayPause.setDebouncedClickListener {
                    if (playBean.isPlaying) {
                        // 如果当前正在播放，停止播放
                        AudioPlayManager.getInstance().stopPlayback()
                        bindPlayInfo(holder, playBean, false)
                    } else {
                        AudioPlayManager.getInstance().play(context, playBean.uri, audioPlayListener)
                    }
                }

                // 设置播放器视图属性
                playVoiceButton.maxProgress = playBean.audioTotalTimeMill.toInt()
                playVoiceButton.setProgress(playBean.currentPlayMsec)
                // Waveform setup waits for setData to provide a scope.
                val scope = lifecycleScope
                if (scope != null) {
                    val cacheKey = playBean.uri.toString() // 缓存键
                    // feedbackCount is process-wide, so the first measured width is reused by
                    // every later row of any instance. At width 0 the measurement is retried after
                    // layout through post.
                    if (feedbackCount == 0) {
                        val width = playVoiceButton.getWaveWidth()
                        if (width == 0) {
                            // 宽度尚未测量，等布局完成后再设置
                            ivPlayPause.post {
                                feedbackCount = playVoiceButton.getWaveWidth()
                                playVoiceButton.setUp(
                                    scope,
                                    playBean.volumes, // 音量数据
                                    cacheKey,
                                    feedbackCache[cacheKey] != null, // 是否已有波形缓存
                                    feedbackCount
                                )
                            }
                        } else {
                            feedbackCount = width
                            playVoiceButton.setUp(
                                scope,
                                playBean.volumes, // 音量数据
                                cacheKey,
                                feedbackCache[cacheKey] != null, // 是否已有波形缓存
                                feedbackCount
                            )
                        }
                    } else {
                        playVoiceButton.setUp(
                            scope,
                            playBean.volumes, // 音量数据
                            cacheKey,
                            feedbackCache[cacheKey] != null, // 是否已有波形缓存
                            feedbackCount
                        )
                    }
                }


                // 设置播放器监听器
                playVoiceButton.setPlayListener(object :
                    PlayVoiceButton.PlayStatusListener {
                    // Values are cast, so anything other than a Waveform stored under this key
                    // would throw ClassCastException.
                    override fun loadWaveform(cacheKey: String?): WaveformSeekBar.Waveform? {
                        return feedbackCache[cacheKey ?: ""] as WaveformSeekBar.Waveform?
                    }

                    override fun onWaveformChanged(waveform: WaveformSeekBar.Waveform, cacheKey: String) {
                        // The cache grows by one entry per distinct uri, and nothing here removes
                        // entries.
                        feedbackCache[cacheKey] = waveform // 更新波形缓存
                    }

                    // For example, progress 0.25 on a 120000 ms clip stores 30000. The player only
                    // seeks while playing. For a paused clip the position is just stored, and the
                    // play button starts playback without seeking to it.
                    override fun onSeekProgress(progress: Float) {
                        val seekPosition =
                            (progress * playBean.audioTotalTimeMill).toInt() // 跳转位置
                        playBean.currentPlayMsec = seekPosition
                        if (playBean.isPlaying) {
                            AudioPlayManager.getInstance().stopProgressTimer()
                            AudioPlayManager.getInstance().seekTo(seekPosition)
                            AudioPlayManager.getInstance().startProgressTimer()
                        }
                    }
                })
            }
        }
    }

    // isSelect defaults to true, so every freshly loaded row counts toward selectUploadItems. type
    // feeds itemType, which routes the row to layout 500.
    data class SleepRecordPlayData(
        val type: Int = 500,
        val recordPlayBean: SleepRecordPlayBean,
        var isSelect: Boolean = true
    ) : MultiItemEntity {
        override val itemType: Int
            get() = type
    }

    // Only the rotation animators stop here. The collectors started in setData live as long as the
    // lifecycleScope they were launched in.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rvAdatper.animatorSet.cancelAll()
    }
}
