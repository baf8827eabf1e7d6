/*
 * Binds each recorded-sound row of a list to playback, download, favourite, waveform and delete
 * behaviour, and keeps the row in step with the shared AudioPlayManager. bind must run first. It
 * stores the lifecycle scope and the IRecordData source that the other members read, and starts
 * collectors on SyncRepository flows that switch a row between a downloading state and play
 * controls. setRecordUi wires a row's play button and PlayVoiceButton. audioPlayListener receives
 * the player callbacks, writes isPlaying and currentPlayMsec into the matching
 * SleepRecordPlayBean, and redraws the visible holder through updateRecordItem. playingPosition
 * and the companion's waveWidth and waveformMap are state shared by all of these steps.
 */
package com.health.sleeptracker.ui.record.delegate

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.utils.FileExposedUtils
import com.health.sleeptracker.ad.ClickHandler
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.record.play.IAudioPlayListener
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.me.SyncRepository
import com.health.sleeptracker.ui.main.report.view.PlayVoiceButton
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 录音页面适配器业务封装。
 */
class RecordAdapterSetImpl : IRecordAdapterSet {

    /**
     * Set by bind. It is used to launch the SyncRepository collectors, the progress work, waveform
     * setup and deletion. Reading it before bind throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleScope: LifecycleCoroutineScope

    var position: Int = 0

    /**
     * Set by bind. It supplies the list data, the RecyclerView used to find holders, the download
     * animator and parseRecord.
     */
    lateinit var iRecordData: IRecordData

    /**
     * Adapter index of the row being played, or of the row whose download the user started; -1
     * means none. updateRecordItem gives the time text the theme colour only in the row whose
     * layoutPosition equals this value.
     */
    internal var playingPosition = -1

    /**
     * Holds the last throttled row redraw from onProgressChanged. A new redraw is launched only
     * while this is null or no longer active.
     */
    private var playStatusJob: Job? = null

    /**
     * Returns the first row whose file entity id equals fileId, or (-1, null). A null id never
     * matches. For example, ids [5, 7, 9] with fileId 7 give (1, row 1).
     */
    private fun findRecordByFileId(fileId: Long): Pair<Int, SleepRecordData?> {
        val index = iRecordData.getData().indexOfFirst { it.recordPlayBean?.fileEntity?.id == fileId }
        return if (index != -1) Pair(index, iRecordData.getData()[index]) else Pair(-1, null)
    }

    /**
     * Stores the scope, position and data source, then launches two collectors that run until the
     * lifecycle scope is cancelled. Each call to bind launches two more.
     */
    override fun bind(
        lifecycleScope: LifecycleCoroutineScope,
        position: Int,
        iRecordData: IRecordData
    ) {
        this.lifecycleScope = lifecycleScope
        this.position = position
        this.iRecordData = iRecordData

        this.lifecycleScope.launch {
            // Each file id emitted here puts its row, if it is currently laid out, into the
            // downloading state.
            SyncRepository.soundEvents.collect { fileId ->

                val (index, data) = findRecordByFileId(fileId)
                if (index != -1) {
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, so those rows are skipped here.
                    val holder =
                        iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
                    if (holder != null) {

                        showDownloading(
                            holder,
                            data?.recordPlayBean?.fileEntity?.id ?: 0L
                        )
                    }
                }
            }
        }
        this.lifecycleScope.launch {
            // Each emission is a pair (isAutoSync, fileId). The row first gets its play controls
            // back, then the automatic playback below may start.
            SyncRepository.errorFlow.collect { (isAutoSync, fileId) ->

                // 下载结束：显示播放控件并取消下载动画
                val (index, data) = findRecordByFileId(fileId)
                if (index != -1) {
                    val holder =
                        iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
                    if (holder != null) {
                        data?.recordPlayBean?.let { bean ->
                            showPlayControls(holder, bean)
                            // The animator key is the file id as an Int, with 0 for a null id.
                            // This matches the key showDownloading passes to startRotation, so the
                            // right rotation is cancelled.
                            iRecordData.getDownloadAnimator()?.setAnimatorCancel((bean.fileEntity.id ?: 0L).toInt())
                        }
                    }
                }
                // 自动下载时若没有正在播放的录音，则开始播放
                if (isAutoSync) {
                    // Automatic playback starts only when no bean in the list is playing, so a
                    // finished auto download never interrupts a record that is playing.
                    val isAnyPlaying = iRecordData.getData().any { it.recordPlayBean?.isPlaying == true }
                    if (!isAnyPlaying) {
                        val (_, playData) = findRecordByFileId(fileId)
                        playData?.recordPlayBean?.let { earliest ->
                            AudioPlayManager.getInstance().stopPlayback()
                            AudioPlayManager.getInstance().seekTo(earliest.currentPlayMsec)
                            AudioPlayManager.getInstance()
                                .play(iRecordData.getRecyclerView().context, earliest.uri, audioPlayListener)
                        }
                    }
                }
            }
        }
    }

    private fun showDownloading(holder: BaseViewHolder, fileId: Long) {

        // Shows the view with this raw id. showPlayControls hides it again.
        holder.setVisible(2131429479, true)
        // 播放时间为下载文案
        holder.setVisible(R.id.iv_download, true)
        holder.setVisible(R.id.iv_play, false)
        holder.setVisible(R.id.view_volume, false)
        holder.setText(R.id.tv_play_time, getStringRes(R.string.downloading))

        val ivDownLoad = holder.getView<AppCompatImageView>(R.id.iv_download)
        // The rotation is keyed by fileId.toInt(). The errorFlow handler cancels it with the same
        // key.
        iRecordData.getDownloadAnimator()?.startRotation(ivDownLoad, fileId.toInt())
    }

    private fun showPlayControls(holder: BaseViewHolder, bean: SleepRecordPlayBean) {
        // Seconds value derived from the total length in milliseconds.
        val mTotalTimeMsec = bean.audioTotalTimeMill / 1000;

        // Reverses every visibility that showDownloading set. The full refresh that follows
        // replaces the "downloading" text with the time text.
        holder.setVisible(2131429479, false)
        holder.setVisible(R.id.iv_download, false)
        holder.setVisible(R.id.iv_play, true)
        holder.setVisible(R.id.view_volume, true)

        updateRecordItem(holder, bean, false)
    }

    /**
     *  刷新录音条目；[playingOnly] 为 true 时不更新播放按钮图标。
     */
    @SuppressLint("SetTextI18n")
    private fun updateRecordItem(
        holder: BaseViewHolder,
        bean: SleepRecordPlayBean?,
        playingOnly: Boolean
    ) {
        // With no bean there is nothing to show, and the row keeps its previous views.
        if (bean == null) {
            return
        }
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val tvTime = holder.getView<TextView>(R.id.tv_play_time)
        val layoutPosition = holder.layoutPosition

        // Icon priority: pause while playing. Otherwise the download icon when the file exists
        // only on the network, else the play icon. Progress ticks pass playingOnly = true and
        // leave the icon unchanged.
        if (!playingOnly) {
            if (bean.isPlaying) {
                ivPlay.setImageResource(R.drawable.ic_sleep_voice_recording_list_pause)
            } else {
                if (bean.fileEntity.fileOnlyExistNet()) {
                    ivPlay.setImageResource(R.drawable.ic_sleep_voice_recording_list_download)
                } else {
                    ivPlay.setImageResource(R.drawable.ic_sleep_voice_recording_list_play)
                }
            }
        }
        if (playingPosition == layoutPosition) {
            tvTime.setTextColor(getColor(R.color.color_my_theme))
        } else {
            tvTime.setTextColor(getColor(R.color.color_8b8b8b))
        }
        holder.getView<TextView>(R.id.tv_play_time).apply {
            // A non-zero currentPlayMsec shows the single instant startTime + currentPlayMsec.
            // Zero, which onPlayCompleted writes, shows the range startTime - endTime instead.
            if (bean.currentPlayMsec != 0) {
                text = DateFormatUtil.formatTimeSeconds(bean.startTime + bean.currentPlayMsec)
            } else {
                text =
                    DateFormatUtil.formatTimeSeconds(bean.startTime) + " - " + DateFormatUtil.formatTimeSeconds(
                        bean.endTime
                    )
            }
        }
    }


    /**
     * Sets a row's initial download or play state and wires the favourite button and play button.
     * It also applies a cached waveform, sets up the PlayVoiceButton progress and waveform, and
     * registers the listener for seeking and the waveform cache.
     */
    @SuppressLint("UseKtx")
    override fun setRecordUi(holder: BaseViewHolder, bean: SleepRecordPlayBean) {
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val volumeView = holder.getView<PlayVoiceButton>(R.id.view_volume)

        // 设置初始状态
        if (bean.fileEntity.fileOnlyExistNet() || bean.fileEntity.isDownloading()) {
            // The downloading state takes precedence. A network-only file that is not downloading
            // still gets play controls, and updateRecordItem gives it the download icon.
            if (bean.fileEntity.isDownloading()) {
                showDownloading(holder, bean.fileEntity.id ?: 0L)

            } else {
                showPlayControls(holder, bean)
            }
        } else {
            showPlayControls(holder, bean)
        }

        // 收藏按钮
        val collectionIv = holder.getView<ImageView>(R.id.iv_collection)
        // 设置点击监听
        collectionIv.setDebouncedClickListener(ClickHandler(holder, this, bean, collectionIv, 1))
        // 设置波形
        if (waveformMap[bean.uri.toString()]?.get() != null) {
            // waveformMap holds weak references keyed by the uri string, so the waveform is
            // applied only when the collector has not cleared it.
            volumeView.setWaveform(waveformMap[bean.uri.toString()]?.get()!!)
        }
        // Tapping a playing row only stops it. A network-only file starts its download, or shows a
        // toast when the download is already running. A local file stops any playback and plays
        // this record.
        ivPlay.setDebouncedClickListener { _: View ->
            if (bean.isPlaying) {
                AudioPlayManager.getInstance().stopPlayback()
                return@setDebouncedClickListener Unit
            }

            if (bean.fileEntity.fileOnlyExistNet()) {
                // Marks this row before the download, so its time text is highlighted while it
                // downloads.
                playingPosition = holder.layoutPosition


                if (!bean.fileEntity.isDownloading()) {
                    SyncRepository.downloadSoundFile(bean.fileEntity)
                } else {
                    ToastUtils.showShort(2130772996)
                }
            } else {
                // Stops first, so only one record plays at a time.
                AudioPlayManager.getInstance().stopPlayback()
                AudioPlayManager.getInstance()
                    .play(holder.itemView.context, bean.uri, audioPlayListener)
            }

        }
        // Progress works in milliseconds; the maximum is the total length truncated to Int.
        volumeView.maxProgress = bean.audioTotalTimeMill.toInt()
        volumeView.setProgress(bean.currentPlayMsec)
        val dataId = bean.uri.toString()
        // waveWidth is shared by every row. It is taken once from the first measured view and
        // reused after that. A view that reports 0 has not been measured yet.
        if (waveWidth == 0) {
            val viewWaveWidth = volumeView.getWaveWidth()
            if (viewWaveWidth == 0) {
                // 视图尚未测量，待布局完成后再加载波形
                ivPlay.post {
                    waveWidth = volumeView.getWaveWidth()
                    volumeView.setUp(
                        lifecycleScope,
                        bean.volumes,
                        dataId,
                        waveformMap[dataId]?.get() != null,
                        waveWidth
                    )
                }
            } else {
                waveWidth = viewWaveWidth
                volumeView.setUp(
                    lifecycleScope,
                    bean.volumes,
                    dataId,
                    waveformMap[dataId]?.get() != null,
                    waveWidth
                )
            }
        } else {
            volumeView.setUp(
                lifecycleScope,
                bean.volumes,
                dataId,
                waveformMap[dataId]?.get() != null,
                waveWidth
            )
        }
        volumeView.setPlayListener(object : PlayVoiceButton.PlayStatusListener {
            override fun onSeekProgress(newProgressRatio: Float) {
                // The ratio of the drag position times the total length gives milliseconds; for
                // example, 0.25 × 120000 gives 30000. The value is stored in the bean, so a record
                // that is not playing keeps its position. During playback the progress timer is
                // stopped around seekTo.
                val newProgress = (newProgressRatio * bean.audioTotalTimeMill.toFloat()).toInt()
                bean.currentPlayMsec = newProgress
                if (bean.isPlaying) {
                    AudioPlayManager.getInstance().stopProgressTimer()
                    AudioPlayManager.getInstance().seekTo(newProgress)
                    AudioPlayManager.getInstance().startProgressTimer()
                }
            }


            // Lets the view reuse a cached waveform for dataId instead of rebuilding it.
            override fun loadWaveform(dataId: String?): WaveformSeekBar.Waveform? {
                return waveformMap[dataId]?.get()
            }

            override fun onWaveformChanged(waveform: WaveformSeekBar.Waveform, dataId: String) {
                // Caches the waveform weakly, so it can be reclaimed once no view holds it.
                waveformMap[dataId] = WeakReference(waveform)
            }

        })
    }

    /** Same listener as [audioPlayListener]. */
    val playListener: IAudioPlayListener
        get() = audioPlayListener

    /**
     * Callbacks from AudioPlayManager. Every play call in this class passes this same object, so
     * all rows share its state updates.
     */
    val audioPlayListener = object : IAudioPlayListener {
        override fun onProgressChanged(uri: Uri?, progressMsec: Int) {
            val player = AudioPlayManager.getInstance().player
            // Ticks are ignored unless the player exists and reports that it is playing.
            if (player == null || !player.isPlaying) {
                // 播放器未在播放
                return
            }
            // The search runs on IO over an ArrayList copy of the data, so changes made to the
            // list meanwhile do not affect the iteration. Only the first bean with the same uri is
            // updated.
            lifecycleScope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // 下列代码在协程中在IO线程中执行
                var index = -1
                for ((i, data) in ArrayList(iRecordData.getData()).withIndex()) {
                    if (data.recordPlayBean?.uri == uri) {
                        data.recordPlayBean?.currentPlayMsec = progressMsec
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    withContext(Dispatchers.Main) {
                        // The list can shrink between the IO search and this block, so the index
                        // is checked against the current size.
                        if (index >= iRecordData.getData().size) return@withContext
                        val holder =
                            iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
                                ?: return@withContext
                        val bean = iRecordData.getData()[index].recordPlayBean
                        if (bean != null) {
                            holder.getView<PlayVoiceButton>(R.id.view_volume).setProgress(bean.currentPlayMsec)
                            // The progress bar moves on every tick, but the time text is redrawn
                            // only when no earlier redraw job is active. Each job waits 100 ms
                            // after redrawing, so ticks within that window skip the text refresh.
                            if (playStatusJob == null || playStatusJob?.isActive == false) {
                                playStatusJob = lifecycleScope.launch {
                                    updateRecordItem(holder, bean, true)
                                    delay(100)
                                }
                            }
                        }
                    }
                } else if (uri != null) {

                    // When the uri is not in the list, the progress is written onto the record
                    // that parseRecord returns for it.
                    iRecordData.parseRecord(uri)?.apply {
                        recordPlayBean?.currentPlayMsec = progressMsec
                    }
                }
            }

        }


        // Sets dragIntercept on MainActivity while a record plays; completion and stop clear it.
        // Only the matching bean is marked playing and its index becomes playingPosition. Every
        // row that is laid out is then redrawn, so old pause icons and highlights are cleared.
        override fun onPlayStarted(uri: Uri?) {
            (iRecordData.getRecyclerView().context as? MainActivity)?.dragIntercept = true
            iRecordData.getData().forEachIndexed { i, data ->
                if (data.recordPlayBean?.uri == uri) {
                    data.recordPlayBean?.isPlaying = true
                    playingPosition = i
                } else {
                    data.recordPlayBean?.isPlaying = false
                }
            }

            iRecordData.getData().forEachIndexed { index, bean ->
                val holder =
                    iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
                holder?.apply {
                    updateRecordItem(holder, bean.recordPlayBean, false)
                }
            }

        }

        override fun onPlayCompleted(uri: Uri?) {
            (iRecordData.getRecyclerView().context as? MainActivity)?.dragIntercept = false
            // 播放完成后重置状态
            var index = -1
            for ((i, data) in iRecordData.getData().withIndex()) {
                if (data.recordPlayBean?.uri == uri) {
                    data.recordPlayBean?.isPlaying = false
                    // Unlike a stop, completion resets the position, so the row shows its time
                    // range again and its progress bar returns to 0.
                    data.recordPlayBean?.currentPlayMsec = 0 // 重置为0表示未播放
                    playingPosition = -1
                    index = i
                    break
                }
            }
            // When the uri is not in the list, the state is reset on the parsed record and no view
            // is touched.
            if (index == -1) {
                if (uri != null) {

                    iRecordData.parseRecord(uri)?.apply {
                        recordPlayBean?.isPlaying = false
                        recordPlayBean?.currentPlayMsec = 0 // 重置为0表示未播放
                    }
                    playingPosition = -1
                }
                return
            }
            val holder =
                iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
                    ?: return
            val recordPlayBean = iRecordData.getData()[index].recordPlayBean
            if (recordPlayBean != null) {
                holder.getView<PlayVoiceButton>(R.id.view_volume).setProgress(recordPlayBean.currentPlayMsec)
                updateRecordItem(holder, recordPlayBean, false)
            }
        }

        // Clears isPlaying but keeps currentPlayMsec. Auto-play after a download seeks to that
        // value.
        override fun onPlayStopped(uri: Uri?) {
            (iRecordData.getRecyclerView().context as? MainActivity)?.dragIntercept = false
            var index = -1
            for ((i, data) in iRecordData.getData().withIndex()) {
                if (data.recordPlayBean?.uri == uri) {
                    data.recordPlayBean?.isPlaying = false
                    index = i
                    break
                }
            }
            if (index == -1) {
                if (uri != null) {
                    iRecordData.parseRecord(uri)?.apply {
                        recordPlayBean?.isPlaying = false
                    }
                    playingPosition = -1
                }

                return
            }
            val holder =
                iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
            val recordPlayBean = iRecordData.getData()[index].recordPlayBean
            // Cleared even when the row is not laid out, so rows drawn later are not highlighted.
            playingPosition = -1
            if (holder != null) {
                updateRecordItem(holder, recordPlayBean, false)
            }

        }

    }

    /**
     * Shared by all instances. waveWidth 0 means "not yet measured". waveformMap keeps insertion
     * order and holds each waveform weakly, keyed by the record's uri string.
     */
    companion object {
        var waveWidth = 0
        val waveformMap: MutableMap<String, WeakReference<WaveformSeekBar.Waveform>> = LinkedHashMap()

    }
    

    override fun resetPlayingPosition() {
        // Clears the highlight for all rows; the next redraw of a row shows it.
        playingPosition = -1
    }

    /** Stores the record's changed favourite flag and tells the lists (RecordCollectChangeEvent). */
    suspend fun updateFavoriteRecord(bean: SleepRecordPlayBean) {
        // Writes the file entity, which carries the changed favourite flag, on the caller's
        // dispatcher. The event is then posted on Main.
        SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(bean.fileEntity)
        withContext(Dispatchers.Main) {
            (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                .postEvent(RecordCollectChangeEvent(bean), RecordCollectChangeEvent::class.java.name)
        }
    }

    /**
     * Exports the record's audio file to the shared music collection (menu "export"); [afterUnlock]
     * is true when it runs after the VIP unlock dialog. A toast tells the result.
     */
    suspend fun runRecordUiUpdate(bean: SleepRecordPlayBean, afterUnlock: Boolean) {
        val path = bean.fileEntity.filePath
        // Export runs only when the path is non-empty and the file exists. Otherwise nothing is
        // saved and the toast reports that there is no data to export.
        val ok = !path.isNullOrEmpty() && java.io.File(path).exists()
        if (ok) FileExposedUtils.saveAudioToMediaStore(path!!)
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(if (ok) R.string.saved_successfully else R.string.no_data_to_export)
        }
    }

    /** Shares the record's audio file (after the VIP unlock of "share"). */
    fun shareRecord(bean: SleepRecordPlayBean) {
        // A null file path is passed on as an empty string.
        FileExposedUtils.shareAudioFile(bean.fileEntity.filePath ?: "")
    }

    /** Starts [deleteRecord] off the main thread in this list's lifecycle scope. */
    fun launchDeleteRecord(bean: SleepRecordPlayBean) {
        lifecycleScope.launch(Dispatchers.IO) { deleteRecord(bean) }
    }

    /** Deletes one record (file and row) after the user confirmed, then tells the lists. */
    suspend fun deleteRecord(bean: SleepRecordPlayBean) {
        // Stops any playback, whichever record is playing, before the file is deleted. The toast
        // and event are then sent on Main.
        AudioPlayManager.getInstance().stopPlayback()
        SleepConfigRepository.instance.deleteSoundFileList(listOf(bean.fileEntity))
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(R.string.deleted)
            (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                .postEvent(RecordDeleteEvent(bean), RecordDeleteEvent::class.java.name)
        }
    }
}
