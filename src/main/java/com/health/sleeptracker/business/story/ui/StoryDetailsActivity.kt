/*
 * Shows one story's details screen. It fills a collapsing header with the story's cover, a blurred
 * background and text, loads the chapter list off the main thread, and lets the user play chapters
 * through the shared MusicPlayerManager. A chapter click goes through lock checks (an ad unlock
 * dialog or the VIP page) before playChapter builds an album from every chapter and opens the
 * player screen. Player flows (pause, clear, progress) and multi-player state update
 * isStoryPlaying and a local playing-track id, and RvAdapter.convert reads these to choose each
 * row's icon, animation and selection. While resumed, the activity installs its own lock callback
 * on the player controller, and it restores the default callback on pause.
 */
package com.health.sleeptracker.business.story.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.appbar.AppBarLayout
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.meditation.ui.MeditationLockHandler
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityStoryDetailsBinding
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor as getResColor
import com.health.sleeptracker.ext.getScreenHeight
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.widget.appbarlayout.AppBarStateChangeListener
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.contract.ILockCallback
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue
import kotlin.math.min

class StoryDetailsActivity : BaseActivity<BaseViewModel>() {

    /**
     * Read from StoryRepository on first access. A null result makes initView finish the activity,
     * so later code reaches it through story?, or through story!! in playChapter.
     */
    val story: StoryEntity? by lazy {
        StoryRepository.getFetchStoryData()
    }

    /**
     * Created lazily from the result of invoking StoryDetailsCallback, cast to the inner RvAdapter
     * that renders chapter rows.
     */
    val adapter: RvAdapter by lazy {
        StoryDetailsCallback(this, 2).invoke() as RvAdapter
    }

    /**
     * Index of the chapter last passed to playChapter; only that method sets it.
     */
    var playingIndex = 0

    lateinit var mViewBind: ActivityStoryDetailsBinding

    /**
     * Set to true in playChapter. A pause or clear event resets it, as does a progress event for a
     * new track while the controller reports playing. convert reads it to show the rotating pause
     * icon on the current row.
     */
    private var isStoryPlaying = false

    /**
     * Last app bar offset seen, so musicControl is repositioned only when the offset actually
     * changes.
     */
    private var scrollOffset = 0f

    override fun createContentView(): View {
        mViewBind = ActivityStoryDetailsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no story there is nothing to render, so the screen closes before any view or event
        // setup.
        if (story == null) {
            finish()
            return
        }
        MMKVUtils.putBoolean("key_use_Story", true, true)
        AdControl.removePlacement("StoryShow_Back")
        EventReport.reportEvent(eventName = "SleepStory", immediate = true)
        EventReport.reportEventToAll("Story_Home_Book_Show")
        story?.let {
            // Records the story id as recently viewed before the header is filled.
            StoryRepository.recentStoryCache.put(it.id.toString())
            mViewBind.apply {
                updateCollectState(it.id)


                musicControl.initMainGlobalView(
                    this@StoryDetailsActivity,
                    OpenFrom.StoryDetails
                )
                applyImmersiveBar(false)
                NewBarUtils.fitSystemBarWithMargin(0, leftImage)

                Glide.with(avatarImage).load(it.coverUrl).into(avatarImage)


                // The blurred cover is decoded at 100dp wide with a height scaled by the screen's
                // aspect ratio. For example, if 100dp is 300px on a 1080x2400 screen, the size is
                // 300 x (300*2400/1080) = 300x666.
                Glide.with(coverImage)
                    .load(it.coverUrl)
                    .override(
                        DisplayUtil.dpToPx(100f),
                        (DisplayUtil.dpToPx(100f).toFloat() * getScreenHeight()
                                / getScreenWidth()).toInt()
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide run its default failure handling.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // Captures coverImage as it looks 600 ms after the blurred resource is
                            // ready and shows that bitmap in cropImage, which fades in as the
                            // header collapses.
                            lifecycleScope.launch {
                                delay(600)
                                cropImage.setImageBitmap(BitmapUtils.captureView(coverImage))
                            }
                            // Returning false lets Glide still set the drawable on coverImage
                            // itself.
                            return false
                        }
                    })
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(50, 1)
                        )
                    )
                    .into(coverImage)


                cropImage.setAlignMode(0)

                appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Float) {
                        // cropImage alpha is 1.6 times the absolute offset, capped at 1. For
                        // example, 0.5 gives 0.8, and 0.7 or more gives 1.
                        val offset = verticalOffset.absoluteValue
                        cropImage.alpha = min(offset + offset * 0.6f, 1f)
                        // getGlobalVisibleRect overwrites the rect filled by getHitRect. Only its
                        // boolean result is used: false means the avatar is scrolled fully out of
                        // view.
                        val rect = Rect()
                        appBarLayout.getHitRect(rect)
                        if (!avatarImage.getGlobalVisibleRect(rect)) {
                            // The tag works as a shown flag: null means hidden, true means shown.
                            // This way each fade animation starts once per transition and not on
                            // every offset callback.
                            if (contentText.tag == null) {
                                contentText.tag = true
                                contentText.animate()
                                    .alpha(1f)
                                    .start()
                            }
                        } else {
                            if (contentText.tag == true) {
                                contentText.tag = null
                                contentText.animate()
                                    .alpha(0f)
                                    .start()
                            }
                        }
                        // Skips the reposition when the listener reports the same offset again.
                        if (verticalOffset != scrollOffset) {
                            scrollOffset = verticalOffset
                            musicControl.updateViewPosition()
                        }
                    }

                })

                boldText.text = it.name
                contentText.text = it.name
                // The labels are filled by code, not by name: titleText gets the author and
                // authorText gets the introduction.
                titleText.text = it.author
                authorText.text = it.introduce
                dateText.setDebouncedClickListener {
                    v: View? ->

                }

                // A back callback that only finishes the activity. The top-left image triggers the
                // same path through handleOnBackPressed.
                val callback = onBackPressedDispatcher.addCallback {
                    finish()
                }

                leftImage.setDebouncedClickListener {
                    callback.handleOnBackPressed()
                }

                AdControl.showDefaultBanner(playerLayout, "SleepStory")

                (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
                    this@StoryDetailsActivity,
                    UpdateMyMusicCollect::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate,
                    false
                ) { _ ->
                    story?.let { entity ->
                        updateCollectState(entity.id)
                    }
                }
                secondLayout.setDebouncedClickListener{
                    
                }
            }
        }
    }

    override fun initData() {
        // Fetches chapters on the IO dispatcher, using id 0 if there is no story, then switches to
        // Main to touch the adapter and views. A null result leaves the list unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val data = StoryRepository.fetchChapterList(
                story?.id ?: 0
            )
            withContext(Dispatchers.Main) {
                if (data != null) {
                    adapter.setList(data)
                    // The second bar is shown only when a multi-player mix is playing, neither
                    // single-track playback check reports playing, and the story has at least one
                    // chapter.
                    if (MultiplePlayersManager.controller.isAnyPlaying() &&
                        !MusicPlayerManager.playerController.isPlaying() && !MusicPlayerManager.isAnyPlaying
                        && data.isNotEmpty()
                    ) {
                        mViewBind.secondLayout.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Routes a tapped chapter by lock type. For AD, the dialog's onComplete saves the unlock time,
     * redraws that row, then plays. For VIP, the VIP page opens and nothing plays. Any other lock
     * plays at once.
     */
    fun onChapterClick(adapter: RvAdapter, position: Int) {
        val data = adapter.data[position]
        if (data.lock() == LockType.AD) {
            AdUnlockDialog.newInstance("Story", false, onComplete = {
                data.saveUnlockTime()
                adapter.notifyItemChanged(position)
                playChapter(adapter, position)
            }, openFrom = OpenFrom.StoryDetails).showIfNotAdded(supportFragmentManager)
        } else if (data.lock() == LockType.VIP) {
            CustomApp.instance.flavor.openVipPage(adapter.context, OpenFrom.StoryDetails)
        } else {
            playChapter(adapter, position)
        }
    }

    /**
     * Marks the story as played and builds an album of all chapters. It starts playback at the
     * tapped position unless that chapter's sound is already loaded.
     */
    fun playChapter(adapter: RvAdapter, position: Int) {
        this.playingIndex = position
        isStoryPlaying = true
        val storyId = story?.id.toString()
        // Works on a copy and appends the id only when it is absent, so the played list never
        // holds duplicates. The list is persisted under a key suffixed with the current language,
        // so each language keeps its own list.
        val storyIds = ArrayList(StoryRepository.playedStoryList)
        val index = storyIds.indexOf(storyId)
        if (index == -1) {
            storyIds.add(storyId)
        }
        StoryRepository.playedStoryList = storyIds
        MMKVUtils.putArray(
            "key_played_story_list${LanguageUtils.currentLanguage()}",
            storyIds,
            false
        )
        val currentMusic = MusicPlayerManager.currentMusic
        // If the tapped chapter's URL matches the loaded track and the controller is not stopped,
        // the player screen is opened without restarting playback.
        if (currentMusic?.url == adapter.data[position].soundUrl
            && !MusicPlayerManager.playerController.stopped
        ) {
            MusicPlayerActivity.start(this, OpenFrom.StoryDetails)
            return
        }

        // Each chapter becomes a MusicData in the story category, with the story's introduction
        // and cover, the chapter's duration, index, title, pay status and sound URL. The chapter
        // itself is kept in item.
        val musicList = adapter.data.map {
            MusicData(
                MusicCategory.STORY.id,
                story?.introduce ?: "",
                it.duration.toInt(),
                story?.coverUrl ?: "",
                it.idx,
                it.title,
                it.payStatus,
                "",
                it.soundUrl,
                0L
            ).apply {
                item = it
            }
        }
        // The repeat mode comes from the cached play-mode name through valueOf, so the cached
        // string must name a RepeatMode constant.
        MusicPlayerManager.repeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        MusicPlayerManager.playingStoryId = story?.id
        // Plays an album named after the story that holds every chapter, starting at the tapped
        // position. story!! relies on initView having finished the activity when story was null.
        MusicPlayerManager.playAlbum(MusicPlayerManager.createAlbum(MusicCategory.STORY, story!!.name, musicList), position)
        MusicPlayerActivity.start(this@StoryDetailsActivity, OpenFrom.StoryDetails)
    }

    override fun createObserver() {
        super.createObserver()
        // Shared by the collectors below. It holds the last track id seen from progressFlow, so
        // rows are redrawn when the track changes rather than on every progress tick.
        var playingMusic: String? = null
        lifecycleScope.launch {
            launch {
                MusicPlayerManager.playerController.pauseFlow.collect {
                    isStoryPlaying = false
                    playingMusic = null
                    adapter.notifyDataSetChanged()
                }
            }
            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    // withStarted holds this block until the lifecycle is at least STARTED, so a
                    // clear that arrives while the screen is stopped updates the views only after
                    // it returns.
                    lifecycle.withStarted {
                        isStoryPlaying = false
                        playingMusic = null
                        adapter.notifyDataSetChanged()
                        // After a clear, the second bar stays visible only if chapters exist, the
                        // single player is stopped and a multi-player mix is playing.
                        mViewBind.secondLayout.isGone = adapter.data.isEmpty() ||
                                !MusicPlayerManager.playerController.stopped ||
                                !MultiplePlayersManager.controller.isAnyPlaying()
                    }
                }
            }
            launch {
                MusicPlayerManager.playerController.progressFlow.collect {
                    if (playingMusic != it.musicId) {
                        playingMusic = it.musicId
                        adapter.notifyDataSetChanged()
                        // A new track that is already playing ends the story's "loading" state, so
                        // convert shows the animation instead of the rotating pause icon.
                        if (MusicPlayerManager.playerController.isPlaying()) {
                            isStoryPlaying = false
                        }
                    }
                    // Any single-track playback hides the second bar, checked on each progress
                    // event.
                    if (MusicPlayerManager.playerController.isPlaying() || MusicPlayerManager.isAnyPlaying) {
                        mViewBind.secondLayout.isGone = true
                    }
                }
            }
            launch {
                MultiplePlayersManager.controllerFlow.collect {
                    // The bar's visibility follows the multi-player state: it is visible only
                    // while a mix plays and the single player is stopped.
                    mViewBind.secondLayout.isGone =
                        !MultiplePlayersManager.controller.isAnyPlaying() ||
                                !MusicPlayerManager.playerController.stopped
                }
            }
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this@StoryDetailsActivity,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) {
            // A VIP change can alter each chapter's lock result, so every row is redrawn. This
            // observer runs only while the activity is RESUMED.
            adapter.notifyDataSetChanged()
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            CloseMusicBarEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Closing the music bar anywhere hides this screen's second bar.
            mViewBind.secondLayout.isGone = true
        }
    }

    /**
     * Tints the collect icon pink when the story is collected and in the text color otherwise. It
     * reinstalls the click listener on each call, and the UpdateMyMusicCollect event also calls
     * it.
     */
    fun updateCollectState(storyId: Int) {
        mViewBind.apply {
            val myMusic = MyMusicRepository.findCollect(storyId, MusicCategory.STORY, null)
            rightImage.setColorFilter(
                if (myMusic != null) Color.parseColor("#FF89B4") else getResColor(
                    R.color.text_1
                )
            )
            firstLayout.setDebouncedClickListener {
                // addCollect toggles: an existing collect is removed, else one is added.
                MyMusicRepository.addCollect(storyId, MusicCategory.STORY, null)
                // Re-reads the collect state so the tint reflects the toggle just applied.
                updateCollectState(storyId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so this screen's lock callback is active only while the activity
        // is in front.
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // The player asks isLocked before playing a track. Returning true means the track is
        // locked and a MeditationLockHandler has been run with an unlock action. Returning false
        // lets playback continue. Only the three origin types below can return true.
        MusicPlayerManager.playerController.lockCallback = object : ILockCallback {
            override fun isLocked(unlocking: Boolean, runnable: Runnable?): Boolean {
                // A null runnable is replaced by an empty one, so the handler always receives
                // something to run.
                val lockHandle = MeditationLockHandler(unlocking, this@StoryDetailsActivity, runnable ?: Runnable {}, 1)

                val data = MusicPlayerManager.currentMusic?.origin
                if (data is MusicData) {
                    // For healing music, unlocking saves the time and refreshes the repository
                    // entry. An unlocked track is instead marked as played.
                    if (data.lock() != LockType.SKIP) {
                        lockHandle(
                            "Aids",
                            data.lock(),
                            OpenFrom.HealingMuisc
                        ) {
                            data.saveUnlockTime()
                            MusicRepository.updateData(data.id)
                        }
                        return true
                    }
                    MusicRepository.markPlayed(data.id)
                } else if (data is ChapterEntity) {
                    // For a story chapter, unlocking only saves the unlock time.
                    if (data.lock() != LockType.SKIP) {
                        lockHandle(
                            "Story",
                            data.lock(),
                            OpenFrom.StoryDetails
                        ) {
                            data.saveUnlockTime()
                        }
                        return true
                    }
                } else if (data is MeditationBarEntity) {
                    if (data.lock() != LockType.SKIP) {
                        lockHandle(
                            "Meditation",
                            data.lock(),
                            OpenFrom.Meditation
                        ) {
                            data.saveUnlockTime()
                        }
                        return true
                    }
                }
                return false
            }
        }
        // When chapters are loaded, rows are redrawn on every resume.
        if (adapter.itemCount > 0) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds each chapter row from the global player state together with isStoryPlaying. Every
     * branch of convert sets the lock icon, its visibility and the Lottie visibility, so recycled
     * rows carry no stale state.
     */
    inner class RvAdapter : BaseQuickAdapter<ChapterEntity, BaseViewHolder>(R.layout.item_story_details, null) {


        override fun convert(holder: BaseViewHolder, item: ChapterEntity) {
            // Removes any rotation left from an earlier binding of this recycled view before the
            // row's state is decided.
            holder.getView<View>(R.id.ivLock).clearAnimation()

            // Unlocked chapters show a play icon. Locked ones show the icon tied to their lock
            // type.
            val resId = when (item.lock()) {
                LockType.SKIP -> R.drawable.ic_music_play
                else -> item.lock().resId
            }
            holder.getView<View>(R.id.rootLayout).isSelected = false
            val lottieView = holder.getView<LottieAnimationView>(R.id.lavMusic).apply {
                setAnimation("audio_frequency.json")
            }
            val currentMusic = MusicPlayerManager.currentMusic
            // The current row has three states. If playing, it shows the frequency animation. If
            // the story was just started and no other player is active, it shows a spinning pause
            // icon. Otherwise it shows the normal lock or play icon. All three states mark the row
            // selected.
            if (currentMusic?.url == item.soundUrl) {
                if (MusicPlayerManager.playerController.isPlaying()) {
                    holder.setVisible(R.id.ivLock, false)
                    lottieView.isVisible = true
                } else if (isStoryPlaying && !MusicPlayerManager.isAnyPlaying) {
                    lottieView.isGone = true
                    holder.setVisible(R.id.ivLock, true)
                    holder.setImageResource(
                        R.id.ivLock,
                        R.drawable.ic_guided_pause
                    )
                    // One full turn around the icon's centre every 5 seconds, at constant speed,
                    // repeating until clearAnimation runs on the next binding.
                    val rotateAnimation = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnimation.duration = 5000L
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotateAnimation.repeatCount = Animation.INFINITE
                    holder.getView<View>(R.id.ivLock).startAnimation(rotateAnimation)
                } else {
                    holder.setImageResource(
                        R.id.ivLock,
                        resId
                    )
                    lottieView.isGone = true
                    holder.setVisible(R.id.ivLock, true)
                }
                holder.getView<View>(R.id.rootLayout).isSelected = true
            } else {
                holder.setImageResource(
                    R.id.ivLock,
                    resId
                )
                lottieView.isGone = true
                holder.setVisible(R.id.ivLock, true)
            }
            // Rows are numbered from 1, e.g. position 0 shows "1.<title>".
            holder.setText(
                R.id.titleText,
                "${holder.adapterPosition + 1}.${item.title}"
            )
            // Duration in seconds, rounded up to whole minutes
            val duration = item.duration / 60 + (if (item.duration % 60 > 0) 1L else 0L)
            // For example, 125 seconds gives 2 + 1 = 3, and 120 seconds gives exactly 2.
            holder.setText(R.id.timeText, context.getString(R.string.minute, duration.toString()))
        }
    }

    companion object {
        /**
         * Stores the id in StoryRepository, where the story is later read from, and also puts it
         * in the intent under "key_story_id".
         */
        fun start(context: Context, storiesId: Int) {
            StoryRepository.fetchStoryId = storiesId
            val intent = Intent(context, StoryDetailsActivity::class.java)
            intent.putExtra("key_story_id", storiesId)
            context.startActivity(intent)
        }
    }
}
