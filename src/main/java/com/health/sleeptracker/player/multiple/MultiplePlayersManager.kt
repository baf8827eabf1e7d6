/*
 * Keeps one app-wide group of white noises playing together. playWhiteNoises checks which files
 * are already on disk, downloads any missing ones, and then calls playNoises, which queues one
 * player per path in MultipleMediaPlayersHelper and starts the shared MultiplePlayerController.
 * playingEntities, the helper's player map and the two job lists are shared state changed from IO
 * and main coroutines. A Timer ticking once a second reads CacheControl.noiseTimerType and
 * noiseTimerStartTime, posts the countdown and calls clearPlayer when the window ends. Progress is
 * reported through LiveData and shared flows, and the alias members at the end forward to the same
 * members under other names.
 */
package com.health.sleeptracker.player.multiple

import actions.StartAction
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.DaoEventDispatcher
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.event.NoiseTimerChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.constract.IMultiplePlayController
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.defaultScope
import com.ui.basers.ioScope
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 多音轨白噪音播放管理器。
 *
 * 管理白噪音的多轨同时播放、下载、定时关闭以及播放状态通知。
 */
object MultiplePlayersManager : IMultiplePlayController {

    /** 是否循环播放 */
    var isRepeat = false
    /** 定时关闭计时器 */
    var timer: Timer? = null
    /** 已播放的白噪音项列表 */
    @JvmField
    val playingEntities = arrayListOf<NoisePlayEntity>()
    /** 开始播放的时间戳（-1 表示未开始） */
    var startTime: Long = -1
    /** 白噪音播放超时时间（-1 表示未设置） */
    var whiteNoiseTimeout: Long = -1
    /** 已播放的白噪音 key 集合 */
    val playedKeys = mutableSetOf<String>()

    /** Lets Java callers reach this object as MultiplePlayersManager.instance. */
    @JvmField
    val instance: MultiplePlayersManager = this

    /** Service 服务连接监听器（当前实现为空） */
    @JvmField
    val serviceConnection = object : ServiceConnection {
        // Both callbacks are empty, so binding through this connection changes no state in this
        // object.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {}
        override fun onServiceDisconnected(arg0: ComponentName) {}
    }

    /** 多音轨播放控制器 */
    val controller = MultiplePlayerController().apply {
        // Runs once while the object is initialised, so the first use of MultiplePlayersManager
        // reads CTX.appContext.
        val appContext = CTX.appContext
        // clearPlayer later calls updateBinding(false) on this listener.
        stateListener = MultipleServiceConnector(appContext)
        // clearPlayer dereferences audioManager with !!, so it relies on this cast having produced
        // a value.
        audioManager =
            appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // ========== 对外暴露的 LiveData ==========

    /** 移除白噪音后发出其 id，通知 UI 层刷新列表状态 */
    val noiseRemoved = MutableLiveData<Int>()
    /** 白噪音加载结束时发出通知 */
    val loadingState = MutableLiveData<Any?>()
    /** 定时状态 */
    val timerStateLiveData = MutableLiveData<Any>()
    /** 倒计时剩余毫秒数（0 表示定时结束） */
    val countdownLiveData = MutableLiveData<Long>()
    /** 定时剩余毫秒数（-1 表示按开始时间加预设分钟数计算） */
    var timerEndMillis: Long = -1L

    /** 开始下载时发出白噪音 id */
    private val playFlowImpl = MutableSharedFlow<Int>()
    /**
     * Only this object emits here: playWhiteNoises emits when a download begins, with currentId or
     * the first missing noise's id. Without replay, a collector that subscribes after an emit
     * misses it.
     */
    val playFlow = playFlowImpl.asSharedFlow()

    /** 下载结果：是否成功 to 白噪音 id */
    private val playStatusFlowImpl = MutableSharedFlow<Pair<Boolean, Int>>()
    /**
     * Gets false when a download fails or its job is cancelled, and true once the files are ready
     * and playback is about to start.
     */
    val playStatusFlow = playStatusFlowImpl.asSharedFlow()

    /** 开始播放后发出白噪音 id */
    private val noiseSwitchFlowImpl = MutableSharedFlow<Int>()
    /**
     * Gets a value after playNoises has run, with currentId or the id of the first entry in the
     * list.
     */
    val noiseSwitchFlow = noiseSwitchFlowImpl.asSharedFlow()

    /**
     * 监听定时器变更事件
     */
    init {
        // Registers an observer for NoiseTimerChangeEvent on the application-scope event bus. It
        // is launched on defaultScope, so registration happens after the object has finished
        // initialising. The handling itself belongs to the DaoEventDispatcher passed in.
        defaultScope.launch {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .observeWithoutLifecycle<Any>(NoiseTimerChangeEvent::class.java.name, false, DaoEventDispatcher(28))
        }
    }

    /**
     * 将白噪音加入播放列表并开始播放。
     * @param list 要播放的多轨白噪音列表
     */
    fun playNoises(list: ArrayList<NoisePlayEntity>) {
        // An empty list means this is the first batch, so the countdown timer starts and
        // MusicPlayerManager is paused before any noise player is added.
        if (playingEntities.isEmpty()) {
            startTimer()
            MusicPlayerManager.pause()
        }
        //添加播放队列
        playingEntities.addAll(list)
        // The paths come from the whole playingEntities list, not only the new batch. For example,
        // with A playing and B added, both A and B are passed to addPlayer. What happens to a path
        // that is already present is decided in MultipleMediaPlayersHelper.
        val strings = arrayListOf<String>()
        playingEntities.map {
            strings.add(it.getPathOrUrl())
        }
        // controller.play runs only when there is at least one path. That can be false only if the
        // list was empty before and the new batch was empty too.
        if (strings.isNotEmpty()) {
            strings.forEach {
                MultipleMediaPlayersHelper.addPlayer(0, it)
            }
            controller.play()
        }
    }

    /**
     * 判断给定的混合音是否正在播放中。
     * @param mixed 要检查的混合音
     */
    fun isMixedPlaying(mixed: NoiseMixed): Boolean {
        // A mix matches only when it has exactly as many entries as are playing and every mix id
        // is among the playing ids. Mix [1,2] against playing [2,1] gives true, and against
        // playing [1,2,3] gives false. Only membership is checked, so mix [1,1] against playing
        // [1,2] also gives true.
        if (mixed.list.isEmpty() || playingEntities.isEmpty() || mixed.list.size != playingEntities.size) {
            return false
        }
        return mixed.list.all { i -> playingEntities.any { it.id == i.id } }
    }

    /** 重置播放列表时启动的播放任务 */
    private val primaryJobs = arrayListOf<Job>()
    /** 追加播放时启动的播放任务 */
    private val secondaryJobs = arrayListOf<Job>()

    /**
     * 取消所有播放任务（primaryJobs + secondaryJobs）。
     */
    fun cancelJobs() {
        // playWhiteNoises runs the same cancel-then-clear steps when isReset is true.
        primaryJobs.forEach {
            it.cancel()
        }
        primaryJobs.clear()
        secondaryJobs.forEach {
            it.cancel()
        }
        secondaryJobs.clear()
    }

    /**
     * 获取当前正在播放的混合音对应的背景图 URL，没有背景图时返回图标 URL。
     */
    fun getCurrentIconUrl(): String? {
        // Takes the first cached mix that passes the same id test as isMixedPlaying, but without
        // the emptiness check. With nothing playing, a cached mix whose list is empty therefore
        // matches.
        return NoiseRepository.mixCache.loadCacheList().let { mixedList ->
            val find = mixedList.indexOfFirst {
                it.list.size == playingEntities.size
                        && it.list.all { noiseIt ->
                    playingEntities.any { playingNoiseIt -> noiseIt.id == playingNoiseIt.id }
                }
            }
            if (find != -1) {
                mixedList[find].let { mix ->
                    if (mix.bgUrl.isNullOrEmpty()) {
                        mix.iconUrl
                    } else {
                        mix.bgUrl
                    }
                }
            } else {
                null
            }
        }
    }

    /** 获取当前混合音名称（无匹配时返回默认名称） */
    fun getCurrentMixName(): String {
        // Uses the same matching as getCurrentIconUrl. A matched mix with a null name gives "",
        // and no match gives the R.string.t_free text.
        return NoiseRepository.mixCache.loadCacheList().let { mixedList ->
            val find = mixedList.indexOfFirst {
                it.list.size == playingEntities.size
                        && it.list.all { noiseIt ->
                    playingEntities.any { playingNoiseIt -> noiseIt.id == playingNoiseIt.id }
                }
            }
            if (find != -1) {
                mixedList[find].name ?: ""
            } else {
                getStringRes(R.string.t_free)
            }
        }
    }

    /**
     * 将播放列表中所有白噪音名称拼接到一个逗号分隔的字符串中。
     */
    fun getPlayingNames(): String {
        // For each entity, the entry for the current language is used when nameMap is non-empty,
        // otherwise the plain name.
        val builder = StringBuilder()
        playingEntities.map {
            val name = it.nameMap
            if (name.isNullOrEmpty()) {
                builder.append(it.name).append(",")
            } else {
                builder.append(name[LanguageUtils.currentLanguage()]).append(",")
            }
        }
        // Only the single trailing comma is dropped, so "Rain,Wind," becomes "Rain,Wind". An empty
        // list gives "".
        val names = if (builder.isNotEmpty()) {
            if (builder.lastIndexOf(",") == builder.length - 1) {
                builder.deleteCharAt(builder.length - 1)
            }
            builder.toString()
        } else ""
        return names
    }

    /**
     * 恢复播放并重启定时器。
     */
    fun resetAll() {
        // startTimer cancels the previous Timer before it creates a new one, so only the timer
        // from the last call keeps running.
        controller.playOrResume()
        startTimer()
        startTimer()
    }

    /**
     * 播放白噪音列表，缺失的资源先下载再播放。
     *
     * @param list 要播放的多轨白噪音列表
     * @param isReset 是否重置播放列表（true = 清空后播放；false = 追加到现有列表）
     * @param isRepeat 循环播放标记
     * @param timeout 超时时间（-1 表示未设置）
     * @param currentId 当前选中的白噪音 id
     * @param listener 播放结果回调（0 = 开始下载，1 = 下载结束，2 = 已开始播放）
     */
    fun playWhiteNoises(
        list: ArrayList<NoisePlayEntity>,
        isReset: Boolean = false,
        isRepeat: Boolean = false,
        timeout: Long = -1,
        currentId: Int? = null,
        listener: ((Int) -> Unit)? = null,
    ) {
        // A reset cancels every pending play job in both lists. A download from an older request
        // that finishes later then takes the inactive branch in its callback, so it never starts
        // playback.
        if (isReset) {
            primaryJobs.forEach {
                it.cancel()
            }
            primaryJobs.clear()
            secondaryJobs.forEach {
                it.cancel()
            }
            secondaryJobs.clear()
        }

        // The flag is written as true on every call, whatever the result of the request.
        MMKVUtils.putBoolean("key_use_WhiteNoise", true, true)

        // The job is put into primaryJobs or secondaryJobs only after launch returns.
        val job = ioScope.launch {
            EventReport.reportEvent(arrayOf(), "WhiteNoise", true)
            // When nothing plays yet and a timer type is active, the timer window restarts from
            // now. Setting -1 makes the end be derived from noiseTimerStartTime again.
            if (getPlayingCount() == 0 && (MusicTimerType.valueOf(CacheControl.noiseTimerType) != MusicTimerType.CANCEL || controller.isAnyPlaying())) {
                //重新计算定时开始时间
                timerEndMillis = -1
                // Once the start is moved to now, a 30-minute timer type ends 30 minutes from this
                // call, because startTimer adds the preset minutes to noiseTimerStartTime while
                // timerEndMillis is -1.
                CacheControl.noiseTimerStartTime = System.currentTimeMillis()
            }
            if (!isReset) {
                //追加播放时，已在播放的白噪音不再重复添加
                val first = list.first()
                // Only list.first() is checked. If its id is already playing, the whole append is
                // dropped, even when other entries are new. An empty list makes first() throw
                // NoSuchElementException.
                if (playingEntities.any { it.id == first.id }) {
                    return@launch
                }
            }
            val needDownload = ArrayList<NoisePlayEntity>()
            list.map {
                // downloadStatus is set to -1 for each entry whose file is not on disk and to 0
                // for each one that is.
                if (!NoiseDownload.isDownloaded(it.getFileName())) {
                    it.downloadStatus = -1
                    needDownload.add(it)
                } else {
                    it.downloadStatus = 0
                }
            }
            if (needDownload.isEmpty()) {
                // An append keeps any timeout already set. For example, whiteNoiseTimeout 600000
                // with an appended timeout of 300000 stays 600000. A reset always takes the new
                // value.
                if (whiteNoiseTimeout == -1L || isReset) whiteNoiseTimeout = timeout
                // On append, isRepeat can only change from false to true. On reset, it takes the
                // argument as given.
                if (!this@MultiplePlayersManager.isRepeat || isReset) this@MultiplePlayersManager.isRepeat = isRepeat
                // On reset, pausePlayer empties playingEntities first, so playNoises sees an empty
                // list, restarts the timer and pauses MusicPlayerManager again.
                withContext(Dispatchers.Main) {
                    if (isReset) pausePlayer()
                    playNoises(list)
                    listener?.invoke(2)
                }
                // These emits and the postValue run back on the IO dispatcher after the
                // main-thread work has finished.
                noiseSwitchFlowImpl.emit(currentId ?: list.first().id)
                loadingState.postValue(null)
            } else {
                // listener gets 0 here. playedKeys records "mix__" plus currentId when an id is
                // given, otherwise the id of every missing noise.
                withContext(Dispatchers.Main) {
                    listener?.invoke(0)
                    if (currentId != null) {
                        playFlowImpl.emit(currentId)
                        playedKeys.add("mix__$currentId")
                    } else {
                        playFlowImpl.emit(needDownload.first().id)
                        needDownload.forEach {
                            playedKeys.add(it.id.toString())
                        }
                    }
                }
                // startAction is invoked once the download reports back, on every path, including
                // failure and cancellation.
                val startAction = StartAction(currentId, needDownload, 4)
                // Waiting while their files download; they leave the list when the download ends.
                waitingList.addAll(needDownload)
                // The downloads report on their own threads; the job waits for that report, so its
                // block below still runs as this job's child.
                val downloaded = CompletableDeferred<Unit>()
                try {
                    // The code treats a result of -1 as failure. The callback launches a child of
                    // this job with CoroutineStart.ATOMIC, so the child starts even if the job was
                    // cancelled in the meantime, and it reaches the isActive check.
                    NoiseDownload.multipleDownLoad(needDownload.toTypedArray()) { result: Int, _ ->
                        this@launch.launch(Dispatchers.Main, CoroutineStart.ATOMIC) {
                            // Removing the entries first makes isLoading drop them before any
                            // toast or playback happens.
                            waitingList.removeAll(needDownload.toSet())
                            // The download ended: its sounds (or the mix) can be tapped again.
                            startAction.invoke()
                            // When the job has been cancelled, for example by a reset, the failure
                            // is reported on ioScope because this scope is cancelled. Playback
                            // does not start.
                            if (!isActive) {
                                ioScope.launch {
                                    startAction.invoke()
                                    playStatusFlowImpl.emit(false to (currentId ?: needDownload.first().id))
                                }
                                return@launch
                            }
                            // Failure path: a toast is shown, listener gets 1 and a false result
                            // is emitted. The played-id sets and playback stay unchanged.
                            if (result == -1) {
                                //下载失败
                                ToastUtils.showShort(R.string.network_error)
                                listener?.invoke(1)
                                playStatusFlowImpl.emit(false to (currentId ?: needDownload.first().id))
                                return@launch
                            }
                            //标记已播放
                            if (isReset) {
                                // The mix key joins the ids in list order, each followed by "_",
                                // so [3,7] gives "3_7_" and [7,3] gives a different key. Each key
                                // and each single id is added only once.
                                val builder = StringBuilder()
                                for (entity in list) {
                                    val id = entity.id.toString()
                                    if (NoiseRepository.singlePlayedIds.indexOf(id) == -1) {
                                        NoiseRepository.singlePlayedIds.add(id)
                                    }
                                    builder.append(entity.id)
                                    builder.append("_")
                                }
                                val key = builder.toString()
                                if (NoiseRepository.mixPlayedIds.indexOf(key) == -1) {
                                    NoiseRepository.mixPlayedIds.add(key)
                                }
                            } else {
                                // An append records only the single ids, not a mix key.
                                for (entity in list) {
                                    val id = entity.id.toString()
                                    if (NoiseRepository.singlePlayedIds.indexOf(id) == -1) {
                                        NoiseRepository.singlePlayedIds.add(id)
                                    }
                                }
                            }
                            // These follow the same timeout and repeat rules as the branch without
                            // downloads.
                            if (whiteNoiseTimeout == -1L || isReset) whiteNoiseTimeout = timeout
                            if (!this@MultiplePlayersManager.isRepeat || isReset) this@MultiplePlayersManager.isRepeat = isRepeat
                            // Runs on the main thread, so pausePlayer and playNoises touch
                            // playingEntities there.
                            if (isReset) pausePlayer()
                            listener?.invoke(1)
                            playStatusFlowImpl.emit(true to (currentId ?: needDownload.first().id))
                            playNoises(list)
                            listener?.invoke(2)
                            noiseSwitchFlowImpl.emit(currentId ?: list.first().id)
                            // value is set directly because this code already runs on
                            // Dispatchers.Main.
                            loadingState.value = null
                        }
                        downloaded.complete(Unit)
                    }
                    // If the job is cancelled while waiting, by a reset or by cancelJobs, await
                    // throws and the catch reports a failure for this request.
                    downloaded.await()
                } catch (e: CancellationException) {
                    // A separate launch on ioScope is used because this job's own scope is
                    // cancelled at this point.
                    ioScope.launch {
                        startAction.invoke()
                        playStatusFlowImpl.emit(false to (currentId ?: needDownload.first().id))
                    }
                }
            }
            //任务结束后从任务列表中移除
            withContext(Dispatchers.Main) {
                // The job is removed from the list it was added to, matched by comparing with this
                // coroutine's own Job.
                if (isReset) {
                    primaryJobs.find {
                        this@launch.coroutineContext.job == it
                    }?.apply {
                        primaryJobs.remove(this)
                    }
                } else {
                    secondaryJobs.find {
                        this@launch.coroutineContext.job == it
                    }?.apply {
                        secondaryJobs.remove(this)
                    }
                }
            }
        }
        // This picks primaryJobs or secondaryJobs on the same isReset value the job uses when it
        // removes itself.
        if (isReset) {
            primaryJobs.add(job)
        } else {
            secondaryJobs.add(job)
        }
    }

    /**
     * 移除白噪音(对外接口)
     * @param id
     */
    fun removeWhiteNoise(id: Int) {
        // Does nothing when the helper holds no players.
        ioScope.launch {
            if (getPlayingCount() == 0) {
                return@launch
            }
            // Removing the only entry stops everything: the timer is cancelled and clearPlayer
            // runs on the main thread before the id is posted.
            if (playingEntities.size == 1) {
                //移除最后一个直接全部停止
                timer?.cancel()
                // The list is changed on the main thread, where the mix sheet reads it.
                withContext(Dispatchers.Main) { clearPlayer() }
                noiseRemoved.postValue(id)
            } else {
                // Finds the entity with this id and then the helper player stored under that
                // entity's path. The player is stopped and reset if it is playing, then released
                // and removed from the map. An id that is not in the list changes nothing.
                playingEntities.map {
                    if (it.id == id) {
                        val pathOrUrl = it.getPathOrUrl()
                        val players = MultipleMediaPlayersHelper.players
                        for ((key, player) in players) {
                            if (key != pathOrUrl) {
                                continue
                            }
                            try {
                                if (player.isPlaying()) {
                                    player.mediaPlayer.stop()
                                    player.mediaPlayer.reset()
                                }
                                player.mediaPlayer.release()
                                // The break right after remove keeps the loop from moving on
                                // through the map it has just changed.
                                players.remove(key)
                            } catch (e: IllegalStateException) {
                                // 播放器状态异常时忽略
                            }
                            // If stop, reset or release throws IllegalStateException, that player
                            // stays in the map, but the entity is still removed from the list
                            // below.
                            break
                        }
                        withContext(Dispatchers.Main) { playingEntities.remove(it) }
                        noiseRemoved.postValue(id)
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * 计算定时剩余时间。
     * 仅在 timerEndMillis == -1 时才计算，避免重复覆盖。
     */
    fun prepareTimer() {
        // CANCEL clears timerEndMillis and returns. MIN15, MIN30 and MIN60 map to their minutes,
        // and any other type maps to 0.
        val minutes =
            when (MusicTimerType.valueOf(CacheControl.noiseTimerType)) {
                MusicTimerType.CANCEL -> {
                    timerEndMillis = -1L
                    return
                }

                MusicTimerType.MIN15 -> 15L
                MusicTimerType.MIN30 -> 30L
                MusicTimerType.MIN60 -> 60L
                else -> 0L
            }

        val currentTime = System.currentTimeMillis()
        // The value is filled in only while it is -1, as remaining milliseconds: start +
        // minutes×60000 − now. With a 10:00 start, MIN30 and now 10:12, this gives 1,080,000 ms.
        if (timerEndMillis == -1L) {
            val totalDuration = minutes * 60000
            val endTime = CacheControl.noiseTimerStartTime + totalDuration - currentTime
            timerEndMillis = endTime
        }
    }

    /**
     * 启动定时关闭计时器（每秒触发一次倒计时和关闭检查）。
     * 根据 [CacheControl.noiseTimerType]（预设 15/30/60 分钟或取消）计算结束时间。
     */
    fun startTimer() {
        // With CANCEL and nothing playing, no timer is created. With CANCEL while something plays,
        // a timer is created, but each tick returns at the else branch and does nothing.
        timer?.cancel()
        val timerType = MusicTimerType.valueOf(CacheControl.noiseTimerType)
        if (timerType == MusicTimerType.CANCEL && !controller.isAnyPlaying()) {
            timer?.cancel()
            return
        }
        timer?.cancel()
        // kotlin.concurrent.timer runs the block on its own background thread every 1000 ms, and
        // the first run is immediate.
        timer = kotlin.concurrent.timer(period = 1000L) {
            val interval = when (timerType) {
                MusicTimerType.MIN15 -> 15
                MusicTimerType.MIN30 -> 30
                MusicTimerType.MIN60 -> 60
                else -> return@timer
            }
            val currentTimeMillis = System.currentTimeMillis()
            // With timerEndMillis at -1, the end is start + preset minutes. Otherwise it is the
            // remaining time plus now. For example, 1,080,000 remaining gives now + 1,080,000, and
            // each tick subtracts 1000, so the end stays fixed while the clock moves one second
            // per tick.
            val timerTimeMillis = if (timerEndMillis == -1L) {
                CacheControl.noiseTimerStartTime + interval * 60000
            } else {
                timerEndMillis + currentTimeMillis
            }
            // 当前时间不在定时区间内时，停止播放并结束计时
            if (currentTimeMillis < CacheControl.noiseTimerStartTime
                || currentTimeMillis >= timerTimeMillis
            ) {
                // Ending the window cancels the timer, clears the players on the main thread,
                // resets timerEndMillis, cancels notification 9000 and posts 0.
                timer?.cancel()
                ioScope.launch(Dispatchers.Main) { clearPlayer() }
                timerEndMillis = -1L
                NotificationManagerCompat.from(Utils.getApp()).cancel(9000)
                countdownLiveData.postValue(0L)
                return@timer
            }
            if (timerEndMillis != -1L) {
                timerEndMillis -= 1000
            }
            // The posted countdown never goes below 0.
            val countdown = timerTimeMillis - currentTimeMillis
            countdownLiveData.postValue(countdown.coerceAtLeast(0L))
        }
    }

    /**
     * 彻底清空播放器资源：清空控制器 → Helper 清理 → 释放焦点 → 解绑 Service → 取消定时器。
     */
    override fun clearPlayer() {
        // The history call runs before the list is emptied. allowPlayback is set back to true for
        // the next play.
        MyMusicRepository.addNoiseHistory()
        playingEntities.clear()
        controller.allowPlayback = true
        MultipleMediaPlayersHelper.stopAll()
        //释放焦点
        if (controller.focusRequest != null) {
            // Uses the request-based focus API when a focusRequest exists, otherwise the older
            // listener-based call.
            controller.audioManager!!.abandonAudioFocusRequest(controller.focusRequest!!)
        } else {
            controller.audioManager!!.abandonAudioFocus(controller.focusListener)
        }
        // controller.clear runs in the controller's own scope, so it may finish after this method
        // returns.
        controller.scope.launch {
            controller.clear()
        }
        controller.stopRequested = true
        MultipleMediaPlayersHelper.playListener = null
        controller.stateListener?.updateBinding(false)
        timer?.cancel()

        // Resets the timeout and the repeat flag, so the next playWhiteNoises call takes its
        // arguments as given.
        startTime = -1
        whiteNoiseTimeout = -1
        isRepeat = false
    }

    /**
     * 控制器的状态流。
     */
    override fun getControllerStateFlow() = controller.getObserver().stateEvents

    /**
     * 控制器的事件流。
     */
    override fun getControllerFlow() = controller.getObserver().playEventsFlow

    /**
     * 判断是否正在播放。
     */
    override fun isPlaying(): Boolean {
        // Needs at least one helper player and a controller that reports something playing. A
        // paused controller counts as playing only while allowPlayback is true.
        return getPlayingCount() > 0 && (!controller.paused || controller.allowPlayback)
                && controller.isAnyPlaying()
    }

    /**
     * 暂停播放并停止定时器，保留定时剩余时间。
     */
    override fun release() {
        // prepareTimer runs first, so the remaining time is stored before the timer stops.
        // startTimer later turns it back into an end time of remaining + now.
        prepareTimer()
        controller.pause()
        timer?.cancel()
    }

    /**
     * 获取当前播放器数量。
     */
    override fun getPlayingCount(): Int {
        // Counts entries in the helper's player map, not entries in playingEntities.
        return MultipleMediaPlayersHelper.players.size
    }

    /**
     * 暂停播放器：
     * 记录历史 → 清空播放列表 → 标记暂停 → 停止所有 Helper 播放器 → 重置启动时间。
     */
    override fun pausePlayer() {
        // Unlike clearPlayer, this keeps audio focus, the timer, the timeout and the repeat flag.
        // It sets paused and clears allowPlayback.
        MyMusicRepository.addNoiseHistory()
        playingEntities.clear()
        controller.paused = true
        controller.allowPlayback = false
        MultipleMediaPlayersHelper.stopAll()
        startTime = -1
    }

    // ========== Names other screens use for the members above ==========

    /** Most noises one mix may hold (playing plus played, see WhiteNoiseActionHandler). */
    const val MAX_PLAYERS = 7

    /** Number of noise players (same as getPlayingCount()). */
    val playingCount: Int
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getPlayingCount()
         * function. The same applies to the other renamed getters below.
         */
        @JvmName("playingCountValue") get() = getPlayingCount()

    fun playerCount(): Int = getPlayingCount()

    /** The noises of the current mix. */
    val playingList: List<NoisePlayEntity>
        get() = playingEntities

    val playingNoises: List<NoisePlayEntity>
        get() = playingEntities

    /**
     * Returns the live list itself. The nullable type is never null here.
     */
    fun getPlayingEntities(): ArrayList<NoisePlayEntity>? = playingEntities

    val controllerFlow
        @JvmName("controllerFlowValue") get() = getControllerFlow()

    val controllerStateFlow
        @JvmName("controllerStateFlowValue") get() = getControllerStateFlow()

    fun playingStateFlow() = getControllerStateFlow()

    /** Emits the id of each noise that starts playing. */
    val mixChangedFlow
        get() = noiseSwitchFlow

    /** Changes whenever the controller's players change (LiveData of the controller's observer). */
    val playerLiveData
        get() = controller.getObserver().liveData

    val playingNames: String
        @JvmName("playingNamesValue") get() = getPlayingNames()

    val currentMixName: String
        @JvmName("currentMixNameValue") get() = getCurrentMixName()

    val currentIconUrl: String?
        @JvmName("currentIconUrlValue") get() = getCurrentIconUrl()

    /**
     * Returns the mix name, not the joined noise names from getPlayingNames.
     */
    fun buildMixNames(): String = getCurrentMixName()

    /** The play state holders callers ask isPlaying() of: the controller. */
    val playerGroup: MultiplePlayerController
        get() = controller
    val playStatus: MultiplePlayerController
        get() = controller
    val playingState: MultiplePlayerController
        get() = controller
    val mediaPlayersHelper: MultiplePlayerController
        get() = controller

    fun isPlaying2(): Boolean = isPlaying()

    /** Pauses every noise, keeping the timer's remaining time. */
    fun pauseAll() = release()

    /** Resumes the paused noises and the timer. */
    fun resumeAll() {
        // startTimer picks up any remaining time that release stored in timerEndMillis.
        controller.playOrResume()
        startTimer()
    }

    fun playAll() = resumeAll()

    fun restartTimer() = startTimer()

    /** Pauses when something plays, resumes otherwise. */
    fun pauseOrPlay() {
        // The choice rests only on controller.isAnyPlaying, not on isPlaying.
        if (controller.isAnyPlaying()) pauseAll() else resumeAll()
    }

    fun removePlayer(id: Int) = removeWhiteNoise(id)

    fun removePlayerByPathOrUrl(pathOrUrl: String) {
        // Uses the first entity with this path. A path with no match changes nothing.
        playingEntities.firstOrNull { it.getPathOrUrl() == pathOrUrl }?.let { removeWhiteNoise(it.id) }
    }

    /** True while a noise of the mix is still downloading or starting (a play job is pending). */
    fun isLoading(): Boolean =
        waitingList.isNotEmpty() || primaryJobs.any { it.isActive } || secondaryJobs.any { it.isActive }

    /** Noises added to the mix whose files are still downloading. */
    val waitingList = arrayListOf<NoisePlayEntity>()

    /** Id of a noise just removed from the mix (same as [noiseRemoved]). */
    val stoppedNoiseId: MutableLiveData<Int>
        get() = noiseRemoved

    /** Noise id whose download started (same as [playFlow]). */
    val downloadStartFlow
        get() = playFlow

    /** (ok, noise id) when a noise download ends (same as [playStatusFlow]). */
    val downloadFinishFlow
        get() = playStatusFlow

    /** Noise id that started playing in the mix (same as [noiseSwitchFlow]). */
    val selectNoiseFlow
        get() = noiseSwitchFlow

    /** Emits when the whole mix stops (the controller is cleared). */
    fun stopAllFlow() = getControllerFlow()

    val playState: MultiplePlayerController
        get() = controller

    /**
     * The collect button of a story / meditation page: removes [collect] when the track is already
     * collected, otherwise collects track [id] of [category]. [coverUrl] is the page's cover (the
     * collection list loads its own).
     */
    fun showMyMusicDialog(
        collect: com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository.MyMusicCollect?,
        category: com.health.sleeptracker.network.entity.resp.MusicCategory,
        coverUrl: String?,
        id: Int
    ) {
        // No dialog is shown. The method only toggles the collection: a non-null collect is
        // removed, otherwise the track is added with a null third argument.
        if (collect != null) {
            MyMusicRepository.removeCollect(collect)
        } else {
            MyMusicRepository.addCollect(id, category, null)
        }
    }

    /** Adds [list] to the noises playing now (not a reset). */
    fun initPlayer(list: MutableList<NoisePlayEntity>) = playWhiteNoises(ArrayList(list))
}
