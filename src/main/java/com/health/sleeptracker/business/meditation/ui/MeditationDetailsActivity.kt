/*
 * Shows one meditation course: its icon, a blurred backdrop that fades in as the app bar
 * collapses, its name and introduction, a favourite toggle and a list of its chapters. initData
 * loads the chapters off the main thread into RvAdapter, whose rows are drawn from
 * MusicPlayerManager's current track and PlayerController's state. A tapped row goes through
 * handleItemClick, which opens an ad-unlock dialog or the VIP page, or calls playMusic to build an
 * album, start playback at that row and open MusicPlayerActivity. The activity-level isPlaying
 * flag is set by playMusic and cleared by the player flows in createObserver, and it decides how
 * the current row is drawn. onResume installs a lock callback on the player controller, and
 * onPause swaps the default one back in.
 */
package com.health.sleeptracker.business.meditation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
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
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.MeditationRepository.MeditationCategory
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityMeditationDetailsBinding
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.screenHeight
import com.health.sleeptracker.ext.screenWidth
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.widget.appbarlayout.AppBarStateChangeListener
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.kunminx.player.PlayerController
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.contract.ILockCallback
import com.ui.basers.click
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

class MeditationDetailsActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Does not open this activity: it forwards to MusicPlayerActivity.start, passing openFrom
         * first, then the category and the position.
         */
        fun start(
            ctx: Context,
            strategy: MeditationCategory?,
            currentPosition: Int,
            openFrom: OpenFrom
        ) {
            MusicPlayerActivity.start(ctx, openFrom, strategy, currentPosition)
        }
    }

    /**
     * Taken in initView from the "category" int extra, used as an ordinal; passed to the collect
     * lookups and to MusicPlayerManager.sCategory. Null until initView runs.
     */
    private var category: MeditationCategory? = null

    private val adapter by lazy { RvAdapter() }
    /**
     * Read once from the "data" extra; null when the extra is missing or is not a
     * MeditationEntity, in which case initView finishes the activity.
     */
    private val entity by lazy {
        intent?.getSerializableExtra("data") as? MeditationEntity
    }

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityMeditationDetailsBinding

    // The names the page's handlers (MeditationDetailsHandler / MeditationDetailsAction) use.
    val binding: ActivityMeditationDetailsBinding get() = mViewBind
    val meditationAdapter: RvAdapter get() = adapter
    val meditationEntity: MeditationEntity? get() = entity
    fun updateCollectState(id: Int) = bindCollect(id)
    fun startPlay(rvAdapter: RvAdapter, position: Int) = playMusic(rvAdapter, position)

    /** A track just unlocked by an ad (UnlockAdResultAction): play it. */
    fun onItemUnlocked(rvAdapter: RvAdapter, position: Int) = playMusic(rvAdapter, position)

    /**
     * Uses id 0 when there is no entity. A null result leaves the list untouched. An empty list
     * still replaces the adapter data, but the bar stays hidden, because it is shown only when the
     * multi-player controller plays something, the single player is neither playing nor paused,
     * and there are chapters.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val data = MeditationRepository.fetchMeditationBar(entity?.id ?: 0)
            withContext(Dispatchers.Main) {
                if (data != null) {
                    adapter.setList(data)
                    if (MultiplePlayersManager.controller.isAnyPlaying() && !PlayerController.isPlaying2() && !MusicPlayerManager.isPaused() && data.isNotEmpty()) {
                        mViewBind.nViewBar.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returning right after finish keeps the rest of initView away from a missing entity.
        if (entity == null) {
            finish()
            return
        }
        MMKVUtils.putBoolean("key_use_Meditate", true, true)
        EventReport.report(arrayOf(), "Meditation", true)
        mViewBind.mBaseHead.setup(this, OpenFrom.Meditation)
        // The intent int indexes MeditationCategory.values() directly; with no extra,
        // GUIDE_MEDITATION's ordinal is used.
        category = MeditationCategory.values()[intent?.getIntExtra(
            "category",
            MeditationCategory.GUIDE_MEDITATION.ordinal
        ) ?: MeditationCategory.GUIDE_MEDITATION.ordinal]
        with(mViewBind) {
            entity?.let { entity ->
                hideStatusBar(false)
                NewBarUtils.setStatusBarMargin(0, ivBack)
                val from = intent.getSerializableExtra("extra_key_from")
                // The show event is reported only when the caller passed an OpenFrom.
                if (from != null && from is OpenFrom) {
                    EventReport.report(arrayOf("From" to from.reportName), "Meditation_Course_Show", false)
                }
                Glide.with(ivIcon).load(entity.iconUrl).into(ivIcon)
                //背景图片
                Glide.with(ivBlur).load(entity.iconUrl)
                    .override(
                        DisplayUtil.dp2px(100f),
                        (DisplayUtil.dp2px(100f).toFloat() * screenHeight() / screenWidth()).toInt()
                    )
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // After 600 ms, ivBlur, by then showing the blurred image, is captured
                            // as a bitmap into ivBg. Returning false lets Glide still set the
                            // drawable on ivBlur.
                            lifecycleScope.launch {
                                delay(600)
                                ivBg.setImageBitmap(BitmapUtils.convertViewToBitmap(ivBlur))
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves the failure to Glide's normal handling; ivBg
                            // then never gets a bitmap.
                            return false
                        }
                    })
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(50, 1)))
                    .into(ivBlur)
                ivBg.setAlignMode(0)

                abl.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                    private var lastOffset: Float = 0f

                    override fun onOffsetPercentChanged(appBarLayout: AppBarLayout, state: Float?) {
                        val offset = state!!
                        val curOffset = offset.absoluteValue
                        // Alpha is 1.6 times the absolute offset, capped at 1: an offset of 0.5
                        // gives 0.8, and any offset of 0.625 or more gives full opacity.
                        ivBg.alpha = (0.6f * curOffset + curOffset).coerceAtMost(1f)

                        val viewGlobalRect = Rect()
                        appBarLayout.getHitRect(viewGlobalRect)
                        // Once the icon has scrolled fully out of view, the title bar fades in.
                        // The tag records whether it is shown, so each fade starts once per
                        // transition instead of on every offset callback.
                        if (!ivIcon.getGlobalVisibleRect(viewGlobalRect)) {
                            if (ftvTitleBar.tag == null) {
                                ftvTitleBar.tag = true
                                ftvTitleBar.animate().alpha(1f).start()
                            }
                        } else {
                            if (ftvTitleBar.tag == true) {
                                ftvTitleBar.tag = null
                                ftvTitleBar.animate().alpha(0f).start()
                            }
                        }

                        // The header is repositioned only when the offset really changed, not on
                        // repeated callbacks with the same value.
                        if (offset != lastOffset) {
                            lastOffset = offset
                            mBaseHead.updatePosition()
                        }
                    }
                })

                arrayOf<AppCompatTextView>(ftvTitleBar, ftvTitle).forEach {
                    it.text = entity.name
                }
                ftvDesc.text = ""
                tvDesc.text = entity.introduction
                // Expanding sets a large line limit and hides the toggle for good; nothing
                // collapses the text again.
                tvMore.click {
                    tvDesc.maxLines = 100
                    tvDesc.requestLayout()
                    tvMore.visibility = View.GONE
                }
                // Short introductions need no "more" toggle
                tvDesc.doOnPreDraw {
                    if (tvDesc.layout.lineCount <= 2) {
                        tvMore.setText(R.string.string_expand)
                        tvMore.visibility = View.GONE
                        tvDesc.maxLines = 100
                        tvDesc.requestLayout()
                    }
                }

                // Back press and the back icon share this callback, so both just finish the
                // activity.
                val callback = onBackPressedDispatcher.addCallback {
                    finish()
                }

                ivBack.click {
                    callback.handleOnBackPressed()
                }

                AdControl.showNativeAd(splash, "Mediation")
                // Colours the favourite icon for this course and wires its click handler.
                bindCollect(entity.id)
                //收藏更新
                (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
                    this@MeditationDetailsActivity,
                    UpdateMyMusicCollect::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate,
                    false
                ) {
                    // Re-reads the collect state whenever an UpdateMyMusicCollect event arrives
                    // while the activity is at least CREATED.
                    bindCollect(entity.id)
                }
                // Tapping the bar only rebinds the rows, so their play state is redrawn from the
                // player.
                nViewBar.click {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /**
     * currentPosition is the last position handed to playMusic. isPlaying is set by playMusic and
     * cleared by the pause and clear flows, by ad-unlock completion, and when progress brings a
     * new track while PlayerController.isPlaying2 is true. convert reads it.
     */
    var currentPosition: Int = 0
    private var isPlaying = false

    /**
     * Dispatches on the chapter's lock. An AD lock opens the unlock dialog, whose completion only
     * clears isPlaying and redraws the rows without starting playback. A VIP lock opens the VIP
     * page. Any other lock plays the chapter.
     */
    fun handleItemClick(rvAdapter: RvAdapter, position: Int) {
        val item = rvAdapter.data[position]
        if (item.lock() == LockType.AD) {
            AdUnlockDialog.newInstance(
                "Meditation",
                false,
                onComplete = {
                    isPlaying = false
                    rvAdapter.notifyDataSetChanged()
                }, openFrom = OpenFrom.Meditation
            ).showDialog(supportFragmentManager)
        } else if (item.lock() == LockType.VIP) {
            CustomApp.flavor
                .openVipPage(rvAdapter.context, OpenFrom.Meditation)
        } else {
            playMusic(rvAdapter, position)
        }
    }

    fun playMusic(
        rvAdapter: RvAdapter,
        position: Int
    ) {
        currentPosition = position
        isPlaying = true
        val category = MusicCategory.MEDITATION
        // Each chapter becomes a MusicData that shares the course introduction and icon (empty
        // strings when there is no entity) and keeps its own duration, index, name, pay status,
        // url and upload time. The chapter itself is attached as item, which the onResume lock
        // callback finds through getCurrentMusic()?.item.
        val data = rvAdapter.data.mapIndexed { index, item ->
            MusicData(
                category.id,
                entity?.introduction ?: "",
                item.duration,
                entity?.iconUrl ?: "",
                item.idx,
                item.name,
                item.payStatus,
                "",
                item.url,
                item.uploadTime
            ).apply {
                this.item = item
            }
        }

        // The repeat mode is parsed by name from the cached play mode; valueOf throws
        // IllegalArgumentException for a name that is not a RepeatMode constant.
        MusicPlayerManager.repeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.playMode)
        MusicPlayerManager.seriesId = entity?.id
        // this.category is the activity's MeditationCategory field, not the local MusicCategory
        // that shadows it here.
        MusicPlayerManager.sCategory = this.category
        val item = MusicPlayerManager.createAlbum(
            category,
            entity!!.name,
            data
        )
        // The album keeps the adapter's order, so position starts the tapped chapter.
        MusicPlayerManager.playMusic(item, position)

        MusicPlayerActivity.start(
            this,
            OpenFrom.MeditationDetail
        )
    }

    /**
     * Tints the icon with a fixed highlight colour when a collect exists for this id, MEDITATION
     * and category, and with ff_color otherwise. Each call replaces the click listener. A toggle
     * does not recolour the icon here; that happens only when bindCollect runs again, as the
     * UpdateMyMusicCollect observer does.
     */
    fun bindCollect(id: Int) {
        val myEntity = MyMusicRepository.findCollect(id, MusicCategory.MEDITATION, category)
        with(mViewBind) {
            ivFavorite.setColorFilter(
                if (myEntity != null) {
                    Color.parseColor("#FF89B4")
                } else {
                    R.color.ff_color.getColor()
                }
            )

            flFavorite.click {
                MyMusicRepository.toggleCollect(id, MusicCategory.MEDITATION, category)
            }

        }
    }

    /**
     * Inner, so convert can read the activity's isPlaying flag.
     */
    inner class RvAdapter :
        BaseQuickAdapter<MeditationBarEntity, BaseViewHolder>(R.layout.item_view_music_bar_child) {
        /** The chapters listed. */
        val items: MutableList<MeditationBarEntity> get() = data

        /**
         * Rows are recycled, so any running rotation is cleared first. A row counts as current
         * when both its url and its idx, as a string, match the current track. A current row shows
         * the Lottie bars while PlayerController plays. When isPlaying is set and the player is
         * not paused, it shows a spinning ic_music_version icon. Otherwise it shows its lock or
         * play icon. navBtView is selected only on the current row.
         */
        override fun convert(holder: BaseViewHolder, item: MeditationBarEntity) {
            val pClock = holder.getView<View>(R.id.imgPlayButton)
            pClock.clearAnimation()
            // Locked chapters show their lock type's icon; SKIP chapters show the plain play icon.
            val playResId = if (item.lock() != LockType.SKIP) {
                item.lock().resId
            } else {
                R.drawable.ic_music_playing
            }

            val navBtView = holder.getView<View>(R.id.nav_showbt)
            navBtView.isSelected = false
            val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.rockKnife)
            lottieAnimationView.setAnimation("audio_frequency.json")
            if (MusicPlayerManager.getCurrentMusic()?.url == item.url && MusicPlayerManager.getCurrentMusic()?.musicId == item.idx.toString()) {
                if (PlayerController.isPlaying2()) {
                    holder.setVisible(R.id.imgPlayButton, false)
                    lottieAnimationView.setVisibility(View.VISIBLE)
                } else {
                    if (isPlaying && !MusicPlayerManager.isPaused()) {
                        lottieAnimationView.setVisibility(View.GONE)
                        holder.setVisible(R.id.imgPlayButton, true)
                        holder.setImageResource(
                            R.id.imgPlayButton,
                            R.drawable.ic_music_version
                        )
                        val busView = holder.getView<View>(R.id.imgPlayButton)
                        val rotateAnimation =
                            RotateAnimation(
                                0f,
                                360f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f
                            ).apply {
                                duration = 5000
                                interpolator = LinearInterpolator()
                                // Repeats forever, one full turn every 5000 ms.
                                repeatCount = Animation.INFINITE
                            }

                        busView.startAnimation(rotateAnimation)
                    } else {
                        lottieAnimationView.setVisibility(View.GONE)
                        holder.setImageResource(R.id.imgPlayButton, playResId)
                        holder.setVisible(R.id.imgPlayButton, true)
                    }
                }
                navBtView.isSelected = true
            } else {
                holder.setImageResource(R.id.imgPlayButton, playResId)
                lottieAnimationView.setVisibility(View.GONE)
                holder.setVisible(R.id.imgPlayButton, true)
            }
            // The title is numbered from 1 by adapter position, e.g. the first row reads
            // "1.<name>".
            holder.setText(
                R.id.txv_title,
                "${holder.adapterPosition + 1}.${item.name}"
            )
            // Whole minutes, rounded up: 125 gives 2 + 1 = 3, 120 gives exactly 2, and 0 gives 0.
            val duration = item.duration / 60 + if (item.duration % 60 > 0) 1 else 0
            holder.setText(
                R.id.duration,
                context.getString(R.string.string_min, duration.toString())
            )
        }
    }

    override fun createContentView(): View {
        // Sets mViewBind; the other methods that use the binding depend on this having run first.
        mViewBind = ActivityMeditationDetailsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onPause() {
        super.onPause()
        // Drops this activity's lock callback while it is in the background, so unlock dialogs are
        // not raised on a paused page.
        MusicPlayerManager.setDefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        // When the player asks whether the current track is locked, the callback looks at the
        // attached item. For any lock other than SKIP it shows the ad dialog or the VIP page and
        // returns true; otherwise it returns false. After an ad unlock, the rows are redrawn and
        // the pending runnable runs. Opening the VIP page never runs the runnable.
        MusicPlayerManager.controller.lockCallback = object : ILockCallback {
            override fun isLocked(
                auto: Boolean,
                runnable: Runnable?
            ): Boolean {
                val showUnlock = { source: String, lock: LockType, openFrom: OpenFrom, onUnlocked: () -> Unit ->
                    if (lock == LockType.AD) {
                        AdUnlockDialog.newInstance(
                            source,
                            auto,
                            onComplete = {
                                onUnlocked()
                                runnable?.run()
                            }, openFrom = openFrom
                        ).showDialog(supportFragmentManager)
                    } else {
                        CustomApp.flavor.openVipPage(this@MeditationDetailsActivity, openFrom)
                    }
                }
                // The report source and OpenFrom follow the item's type, so tracks queued from
                // other screens are unlocked under their own source.
                when (val data = MusicPlayerManager.getCurrentMusic()?.item) {
                    is MusicData -> {
                        if (data.lock() != LockType.SKIP) {
                            showUnlock("Aids", data.lock(), OpenFrom.HealingMuisc) { adapter.notifyDataSetChanged() }
                            return true
                        }
                    }
                    is ChapterEntity -> {
                        if (data.lock() != LockType.SKIP) {
                            showUnlock("Story", data.lock(), OpenFrom.StoryDetails) { adapter.notifyDataSetChanged() }
                            return true
                        }
                    }
                    is MeditationBarEntity -> {
                        if (data.lock() != LockType.SKIP) {
                            showUnlock(
                                "Meditation",
                                data.lock(),
                                OpenFrom.Meditation
                            ) { adapter.notifyDataSetChanged() }
                            return true
                        }
                    }
                    else -> {
                    }
                }
                return false
            }
        }
        // Redraws the rows on return, so playback changes made elsewhere show up.
        if (adapter.itemCount > 0) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Four child coroutines collect the player flows at the same time. The local playingId, shared
     * by them, holds the last musicId seen in progress.
     */
    override fun createObserver() {
        super.createObserver()
        var playingId: Any? = null
        lifecycleScope.launch {
            launch {
                MusicPlayerManager.controller.pauseFlow.collect {
                    isPlaying = false
                    playingId = null
                    adapter.notifyDataSetChanged()
                }
            }
            launch {
                MusicPlayerManager.controller.clearFlow.collect {
                    // The update waits until the activity is at least STARTED, so a clear that
                    // arrives in the background is applied on return.
                    lifecycle.withStarted {
                        isPlaying = false
                        playingId = null
                        adapter.notifyDataSetChanged()
                        // The bar is visible only when there are chapters, the single player is
                        // stopped and the multi-player controller plays something.
                        mViewBind.nViewBar.setVisibility(
                            if (adapter.data.isEmpty() || !MusicPlayerManager.controller.stopped || !MultiplePlayersManager.controller.isAnyPlaying()) View.GONE else View.VISIBLE
                        )
                    }
                }
            }
            launch {
                MusicPlayerManager.controller.progressFlow.collect {
                    // Progress emits repeatedly for the same track; the rows are redrawn only when
                    // the musicId changes, e.g. on a switch to the next chapter.
                    if (playingId != it.musicId) {
                        playingId = it.musicId
                        adapter.notifyDataSetChanged()
                        if (PlayerController.isPlaying2()) {
                            isPlaying = false
                        }
                    }
                    // The single player playing or paused always hides the bar.
                    if (PlayerController.isPlaying2() || MusicPlayerManager.isPaused()) {
                        mViewBind.nViewBar.setVisibility(View.GONE)
                    }
                }
            }
            launch {
                // Each multi-player controller emission re-decides the bar from the same two
                // conditions: something playing there and the single player stopped.
                MultiplePlayersManager.controllerFlow.collect {
                    with(mViewBind) {
                        nViewBar.setVisibility(
                            if (MultiplePlayersManager.controller.isAnyPlaying() && MusicPlayerManager.controller.stopped) View.VISIBLE else View.GONE
                        )
                    }
                }
            }
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this@MeditationDetailsActivity,
            VipChangeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Lock icons depend on VIP status, so a VIP change redraws the rows; it is observed
            // only while RESUMED.
            adapter.notifyDataSetChanged()
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this@MeditationDetailsActivity,
            CloseMusicBarEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Hides the bar whenever a CloseMusicBarEvent arrives, even while the activity is only
            // CREATED.
            mViewBind.nViewBar.setVisibility(View.GONE)
        }
    }
}
