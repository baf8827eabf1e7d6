/*
 * Lets the user pick a sleep background from a gallery banner and previews each card's sound as it
 * comes to the centre. initData first shows placeholder cards, then loads the materials in a
 * coroutine, swaps in the real adapter and jumps to the selected card. Every page change runs
 * setPlayUI, which updates the button and title, cancels the previous preview job, waits briefly,
 * stops all players and then starts either a music album or a white-noise mix. Soothing music is
 * the fallback when neither fits. Back press stops playback, cancels both jobs and posts an empty
 * ChooseSleepBgEvent, while a pause-flow observer mirrors the music state onto the centred card.
 */
package com.health.sleeptracker.ui.sleep.bg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityMonitorBgChooseBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.dp.table.SleepSoundItem
import app.action3.ActionDispatcher
import com.health.sleeptracker.event.ChooseSleepBgEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.applyStatusBarColor
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.bg.adapter.BannerDataBean
import com.health.sleeptracker.ui.sleep.bg.adapter.BannerSleepBgChooseAdapter
import com.health.sleeptracker.ui.sleep.bg.adapter.SleepBgHolder
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.kunminx.player.PlayingInfoManager
import com.ui.basers.setDebouncedClickListener
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class MonitorBgChooseActivity : BaseActivity<BaseViewModel>() {
    /**
     * Name of a RepeatMode enum constant passed by start; null when start was given no mode.
     */
    private val playMode by lazy { intent.getStringExtra("intent_key_play_mode") }

    /** The music repeat mode the chooser was opened with (no extra: repeat one track). */
    val repeatMode: PlayingInfoManager.RepeatMode by lazy {
        PlayingInfoManager.RepeatMode.values().firstOrNull { it.name == playMode }
            ?: PlayingInfoManager.RepeatMode.SINGLE_CYCLE
    }
    lateinit var mViewBind: ActivityMonitorBgChooseBinding
    /**
     * Defaults to true when the extra is absent; when false, the loaded selection flag is cleared
     * and every card shows the start-playing button.
     */
    private val musicNotDefault by lazy { intent.getBooleanExtra("intent_key_music_not_default", true) }
    /**
     * First element of the repository result; setPlayUI compares card ids against it to decide the
     * button state.
     */
    var currentEntity: SleepMaterialEntity? = null
    /**
     * Last page handed to setPlayUI; the play button and the VIP observer replay this page.
     */
    var currentPosition = 0

    // 轮播图x轴左右边距
    private val galleryRightMargin = 40
    private val galleryLeftMargin = 36

    // 轮播图高度
    private var availableHeight = 0

    // （屏幕宽度 - 轮播图左右边距 - 轮播图左右滑动显示的左右边距）
    private val itemWidth = getScreenWidth() - 152.dpToPx().toInt()
    /**
     * Set by the play button so the next setPlayUI waits 700 ms instead of 300 ms; consumed once,
     * and also reset on cancellation.
     */
    var useLongDelay = false
    private var loadDataJob: Job? = null

    /**
     * Set in onBackPressed so onPause skips its pause and the pause-flow collector stops touching
     * the banner.
     */
    var isExiting = false  // 标记是否正在退出
    /**
     * Page whose card last started or switched playback; a later setPlayUI on a different page
     * first puts the banner back into its loading state.
     */
    private var lastPageIndex: Int? = null

    /**
     * Holds the one running preview sequence; each setPlayUI cancels the previous one, so fast
     * swipes only play the last page.
     */
    private var playUiJob: Job? = null


    override fun createContentView(): View? {
        // Every other method reads mViewBind, so none of them may run before this assignment.
        mViewBind = ActivityMonitorBgChooseBinding.inflate(layoutInflater)
        return mViewBind.root

    }

    override fun initData() {
        // Placeholders keep the banner filled until the coroutine below replaces the adapter.
        initLoadingData()


        // 异步：读取素材数据 + 初始化适配器
        loadDataJob = lifecycleScope.launch {
            // A null result or an empty list ends in the failure toast and closing the screen.
            val data = SleepConfigRepository.loadAllSleepMaterialWithDownloadFile(
                withSelected = true
            )

            currentEntity = data?.first

            // Stays 0 when no entity is flagged; if several are flagged, the last flagged index
            // wins.
            var selectedIndex = 0

            val list = data?.second?.mapIndexed { index, entity ->
                if (entity.isSelected) {
                    selectedIndex = index
                    // When music is the default, the card keeps its position as the start page but
                    // loses its selected flag.
                    if (!musicNotDefault) {
                        entity.isSelected = false
                    }
                }

                // Type 1 marks a real material card; initLoadingData uses type 2 for placeholders.
                BannerDataBean(entity, 1)
            }

            if (!list.isNullOrEmpty()) {
                val mData = list.first()
                // The scale is computed from the first card's video size only and is shared by all
                // cards.
                val anim = SleepMaterialEntity.calculateVideoScale(
                    (mData.bean?.videoWidth ?: 0).toFloat(), (mData.bean?.videoHeight ?: 0).toFloat(),
                    itemWidth.toFloat(), availableHeight.toFloat()
                )
                mViewBind.bannerView.adapter = BannerSleepBgChooseAdapter(ArrayList(list), anim)
                // The page listener only calls setPlayUI on a change, so when the banner already
                // sits on the selected index, the call is made here directly.
                if (mViewBind.bannerView.currentItem == selectedIndex) {
                    setPlayUI(selectedIndex)
                } else {
                    mViewBind.bannerView.currentItem = selectedIndex
                }
            } else {
                ToastUtils.showLong(
                    CtxActivityManger.getTopActivity()?.getString(R.string.failed_to_load_sleeping_material)
                )
                // Besides closing, this stops players and posts the empty ChooseSleepBgEvent.
                onBackPressed()
            }
        }
    }

    /**
     * Updates button and title for the page, then schedules a delayed preview in playUiJob.
     * Music-type materials play as an album; others play the card video plus their noise mix.
     */
    private fun setPlayUI(position: Int) {
        currentPosition = position
        if (mViewBind.bannerView.adapter == null) {
            return
        }

        val bean = (mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter).getRealData(position)
        val currentMaterial = bean?.bean
        val isCurrentCachedCard =
            currentMaterial != null && currentEntity != null && currentMaterial.id == currentEntity!!.id
        // Worked example: with musicNotDefault true, the card whose id equals currentEntity gets
        // state 0 (upgrade label) and every other card gets state 1 (start playing).
        if (!musicNotDefault || !isCurrentCachedCard) {
            setButtonState(1)
        } else {
            setButtonState(0)
        }
        // 设置标题
        if (currentMaterial != null) {
            mViewBind.textView.text = currentMaterial.name
        }

        //  如果activity已经销毁，不执行播放
        if (isDestroyed || isFinishing) {
            return
        }
        if (currentMaterial == null) return

        // Cancelling first means an earlier sequence still in its delay never reaches the players.
        playUiJob?.cancel()

        playUiJob = lifecycleScope.launch {
            try {
                //  刷新上页Banner
                if (lastPageIndex != null && lastPageIndex != position) {
                    refreshCurrentBanner(lastPageIndex!!)
                }

                //  动画时长：如果点击选中了离屏动画，延长等待；否则使用普通延迟
                if (useLongDelay) {
                    useLongDelay = false
                    delay(700)
                } else {
                    delay(300)
                }

                //  停止所有播放器
                MultiplePlayersManager.clearPlayer()
                MusicPlayerManager.stop()

                //  如果数据类型为音乐,延时播放要放在延时之后 否则会在数据库查询之前响起,造成体验不好
                if (currentMaterial.musicType == 1) {
                    playMusicMaterial(currentMaterial)
                    return@launch
                }

                //  播放当前碎片
                playNoiseMixed(position, currentMaterial)

            } catch (e: CancellationException) {
                // 协程被取消，不做播放
                useLongDelay = false
            }
        }


    }

    /**
     * Plays the material's music list as an album, starting at the track whose id matches the
     * first sound item. Falls back to soothing music when no track matches.
     */
    private fun playMusicMaterial(currentMaterial: SleepMaterialEntity) {
        currentMaterial.run {
            // With no sound item or an empty music list, nothing plays and there is no fallback.
            val soundData = soundList?.firstOrNull() ?: return
            if (musicList.isNullOrEmpty()) return
            var indexToPlay = -1

            // 遍历找到要播放的音乐
            for ((index, musicData) in musicList!!.withIndex()) {
                if (musicData.id == soundData.id) {
                    indexToPlay = index
                    musicData.payStatus = LockType.SKIP.ordinal // 确保正在播放不需要解锁
                    break
                }
            }
            if (indexToPlay == -1) {
                playSoothingMusic()  // 未找到对应音乐时播放助眠音乐
                return
            }
            // Repeat mode is forced to SINGLE_CYCLE here, independent of the repeatMode property.
            MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.SINGLE_CYCLE)
            MusicPlayerManager.currentMusicId = soundData.id
            MusicPlayerManager.playAlbum(
                MusicPlayerManager.createAlbum(
                    musicCategory,
                    musicCategory?.title ?: "",
                    musicList!!
                ), indexToPlay
            )
            MusicRepository.markPlayed(soundData.id)
        }
    }


    /**
     * Loads the soothing category on the IO dispatcher and plays the first track whose lock() is
     * SKIP; an empty list or no such track plays nothing. It runs in its own coroutine, so
     * cancelling playUiJob does not stop it.
     */
    private fun playSoothingMusic() {
        lifecycleScope.launch {
            val category = MusicCategory.SOOTHING
            val list = withContext(Dispatchers.IO) {
                MusicRepository.getList3(category)
            }
            if (list.isNullOrEmpty()) return@launch

            // withIndex keeps the track's list position, which playAlbum needs as the start index.
            val musicData = list.withIndex().find { it.value.lock() == LockType.SKIP } ?: return@launch

            MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.SINGLE_CYCLE)
            MusicPlayerManager.currentMusicId = musicData.value.id
            MusicPlayerManager.playAlbum(
                MusicPlayerManager.createAlbum(
                    category,
                    category.title ?: "",
                    list
                ), musicData.index
            )
            MusicRepository.markPlayed(musicData.value.id)
        }
    }

    /**
     * Starts the card video at index and hands the material's noise mix to MultiplePlayersManager;
     * materials without a mix fall back to soothing music.
     */
    private fun playNoiseMixed(
        index: Int,
        currentMaterial: SleepMaterialEntity
    ) {
        val plays = currentMaterial.run {
            if (noiseMixed != null) {
                //  播放当前碎片
                val layoutManager = mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter
                // lastPageIndex is updated only here and in updateBannerState, so
                // refreshCurrentBanner fires only after a card has actually played.
                layoutManager.playAt(mViewBind.bannerView, index)
                lastPageIndex = index

                val plays: MutableList<NoisePlayEntity> = ArrayList()
                plays.addAll(
                    noiseMixed!!.list.map {
                        // Each track is stamped with the current time as it is mapped.
                        NoisePlayEntity(
                            id = it.id,
                            url = it.url,
                            name = it.name,
                            size = it.size,
                            timeStamp = System.currentTimeMillis(),
                            duration = it.duration,
                            nameMap = it.nameMap
                        )
                    }
                )
                plays
            } else {
                playSoothingMusic()  // 没有白噪音组合时播放助眠音乐
                return
            }

        }
        // currentId passes the material's musicId alongside the copied list.
        MultiplePlayersManager.playWhiteNoises(ArrayList(plays), true, currentId = currentMaterial.musicId)

    }


    override fun initView(savedInstanceState: Bundle?) {
        val binding = mViewBind

        binding.imageOne.setDebouncedClickListener {
            onBackPressed()
        }

        // 设置状态栏颜色
        window.applyStatusBarColor(com.health.sleeptracker.ext.getColor(R.color.black))

        //点击事件
        binding.imageThree.setDebouncedClickListener {
            // Arrow buttons move one page; the page listener then runs setPlayUI, so these need no
            // direct call.
            binding.bannerView.currentItem = binding.bannerView.currentItem - 1
        }
        binding.imageTwo.setDebouncedClickListener {
            binding.bannerView.currentItem = binding.bannerView.currentItem + 1
        }
        // Replays the current card with the longer 700 ms wait.
        binding.linearLayout.setDebouncedClickListener {
            useLongDelay = true
            setPlayUI(currentPosition)
        }
        binding.frameLayout.setDebouncedClickListener(BgChooseClickListener(binding, this, 2))
        binding.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setPlayUI(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Left margin 36 and right margin 40 leave neighbouring cards visible; 0.9 scales the side
        // cards.
        binding.bannerView.setBannerGalleryEffect(
            galleryLeftMargin, galleryRightMargin, 0.9f
        )
        // Posting defers the read until the banner is laid out, when its height is known.
        binding.bannerView.post {
            availableHeight = binding.bannerView.height
        }


    }
    /**
     * 设置滑动到中心的按钮状态
     * @param state 0:升级, 1:开始播放, 其他:选中
     */
    private fun setButtonState(state: Int) {
        // Only three looks exist: state 0 (upgrade, with the extra icon), state 1 (white
        // start-playing text) and any other value (selected).
        val imageView = mViewBind.imageFour
        val button = mViewBind.linearLayout
        val textView = mViewBind.boldTextView

        when (state) {
            0 -> { // 升级
                button.setBackgroundResource(R.drawable.bg_button_selected)
                textView.setTextColor(
                    ContextCompat.getColor(
                        CTX.app.applicationContext, R.color.color_888A8D
                    )
                )
                textView.text = getStringRes(R.string.upgrade)
                imageView.visibility = View.VISIBLE
            }

            1 -> { // 开始播放
                button.setBackgroundResource(R.drawable.bg_button_start)
                textView.setTextColor(
                    ContextCompat.getColor(
                        CTX.app.applicationContext, R.color.white
                    )
                )
                textView.text = getStringRes(R.string.start_playing)
                imageView.visibility = View.GONE
            }

            else -> { // 选中
                button.setBackgroundResource(R.drawable.bg_button_selected)
                textView.setTextColor(
                    ContextCompat.getColor(
                        CTX.app.applicationContext, R.color.color_888A8D
                    )
                )
                textView.text = getStringRes(R.string.selected)
                imageView.visibility = View.GONE
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        (mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter).pauseCurrentVideo()
        // super.onBackPressed finishes the activity before onPause runs, so setting the flag here
        // is still in time for onPause to see it.
        isExiting = true
        MultiplePlayersManager.clearPlayer()
        MusicPlayerManager.stop()
        // Cancelling the load job keeps a late repository result from replacing the adapter or
        // playing after exit.
        loadDataJob?.cancel()
        playUiJob?.cancel()
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .postEvent(ChooseSleepBgEvent(null, false), ChooseSleepBgEvent::class.java.name)
    }

    // 在onPause中暂停视频
    override fun onPause() {
        // On an ordinary backgrounding, the centred card's video is paused; on a back-press exit,
        // onBackPressed has already paused it.
        super.onPause()
        //  检测是否是手动退出
        if (isExiting) {
            // 如果是正常退出，不处理
            return
        }

        (mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter).pauseCurrentVideo()
    }
    // 在onResume中恢复视频
    override fun onResume() {
        super.onResume()
        // Only a holder of type SleepBgHolder is resumed; any other holder, or none, is ignored.
        val currentHolder =
            (mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter).viewHolder as? SleepBgHolder

        currentHolder?.videoPlayer?.onVideoResume()
    }

    // 刷新当前 Banner
    private fun refreshCurrentBanner(currentIndexPage: Int) {
        // Puts the banner's current item back into its loading state before the next preview
        // starts.
        val layoutManager = mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter
        layoutManager.showLoadingAt(mViewBind.bannerView, mViewBind.bannerView.currentItem)
    }

    override fun createObserver() {
        super.createObserver()
        //  监听VIP状态变化事件
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A VIP change reruns setPlayUI for the current page, refreshing the button and
            // restarting the preview.
            setPlayUI(currentPosition)
        }

        lifecycleScope.launch {
            launch {
            }
            launch {
                //  观察音乐播放状态变化
                MusicPlayerManager.player.pauseFlow.collect { paused ->
                    val play = !paused
                    withCreated {
                        if (!isExiting) {
                            //  即便音乐的播放状态在后台改变了,但是当页面真正有机会执行的时候,这里就把最新的状态更新到页面了
                            updateBannerState(play)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlock of a music-type material: the track of [sound] in the material's music list gets
     * its own unlock time (paid tracks only), then [action] applies the material.
     */
    fun unlockMusicMaterial(action: ActionDispatcher, material: SleepMaterialEntity, sound: SleepSoundItem) {
        // The unlock time is saved only for a track with a positive payStatus and a matching id;
        // action runs afterwards in every case, even when no track matches.
        lifecycleScope.launch {
            material.musicList?.firstOrNull { it.id == sound.id }?.let {
                if (it.payStatus > 0) it.saveUnlockTime()
            }
            action.invoke()
        }
    }

    private fun initLoadingData() {
        // Four placeholder cards with scale 1f, the selected-style button and a blank title show
        // while the materials load.
        val list = mutableListOf<BannerDataBean>()
        list.add(BannerDataBean(null, 2))
        list.add(BannerDataBean(null, 2))
        list.add(BannerDataBean(null, 2))
        list.add(BannerDataBean(null, 2))
        mViewBind.bannerView.adapter = BannerSleepBgChooseAdapter(ArrayList(list), 1f)
        setButtonState(2)
        mViewBind.textView.text = ""
    }

    // 更新当前 Banner 的播放状态
    private fun updateBannerState(isActive: Boolean) {
        val layoutManager = mViewBind.bannerView.adapter as BannerSleepBgChooseAdapter
        // The centred card's playback is switched to match the music player, and the card is
        // recorded as the last one touched.
        layoutManager.switchPlayback(mViewBind.bannerView, isActive, mViewBind.bannerView.currentItem)
        lastPageIndex = mViewBind.bannerView.currentItem
    }

    companion object {
        /**
         * A null playMode stores a null extra, which repeatMode reads as SINGLE_CYCLE;
         * isNotDefault becomes musicNotDefault.
         */
        fun start(
            activity: Context,
            playMode: Enum<PlayingInfoManager.RepeatMode>?,
            isNotDefault: Boolean = true
        ) {
            val intent = Intent(activity, MonitorBgChooseActivity::class.java)
            intent.putExtra("intent_key_play_mode", playMode?.name)
            intent.putExtra("intent_key_music_not_default", isNotDefault)
            activity.startActivity(intent)
        }
    }
}
