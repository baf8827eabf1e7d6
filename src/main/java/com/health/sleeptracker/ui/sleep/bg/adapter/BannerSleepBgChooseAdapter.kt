/*
 * Feeds the background banner with material pages and drives each page's cover, lock badge,
 * looping video and Lottie wave. Items with viewType 1 get the full layout, others an empty one.
 * showLoadingAt, switchPlayback and playAt each reset every other page's playStatus to 0 and hide
 * its player, then move the target page forward. The code sets playStatus 1 alongside the loading
 * animation and 2 once a video starts. startVideo releases all GSY videos first, so one page plays
 * at a time.
 */
package com.health.sleeptracker.ui.sleep.bg.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.bumptech.glide.Glide
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.model.LockType
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * videoScale is applied to both axes of the player each time a video starts.
 */
class BannerSleepBgChooseAdapter(
    list: ArrayList<BannerDataBean>,
    internal val videoScale: Float,
) :
    BannerAdapter<BannerDataBean, RecyclerView.ViewHolder>(list) {
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: BannerDataBean?,
        position: Int,
        size: Int
    ) {
        // Null data binds nothing, leaving the recycled views as they were.
        data ?: return
        if (holder is SleepBgHolder) {
            holder.waveAnimation.isGone = true
            val videoPlayer = holder.videoPlayer
            // A recycled holder may still be playing, so its player is released and hidden;
            // playback starts again only through startVideo.
            if (videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                videoPlayer.release()
            }
            videoPlayer.isGone = true
            Glide.with(holder.coverImage).load(data.bean?.coverUrl)
                .into(holder.coverImage)
            holder.selectedMark.visibility =
                if (data.bean?.isSelected == true) View.VISIBLE else View.GONE
            holder.lockIcon.also {
                // SKIP or no material hides the badge; other lock types supply an icon and an
                // optional background.
                if (data.bean == null || data.bean.lock() == LockType.SKIP) {
                    it.isVisible = false
                } else {
                    it.isVisible = true
                    it.setImageResource(data.bean!!.lock().resId)
                    data.bean!!.lock().background?.let { res ->
                        it.setBackgroundResource(res)
                    }
                    // When the layout direction reported for CTX.locale is 1, the badge is
                    // mirrored horizontally.
                    if (AppHelpers.layoutDirection(CTX.locale) == 1) {
                        it.scaleX = -1f
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 1 inflates the full item; 0, the fallback in getItemViewType, and any
        // other value get the empty layout.
        if (viewType == 1) {
            return SleepBgHolder(
                AppHelpers.inflate(parent, R.layout.layout_sleep_bg_choose_adapter_item, parent, false)
            )
        } else return SleepEmptyBgHolder(
            AppHelpers.inflate(parent, R.layout.layout_sleep_bg_choose_adapter_item_empty, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getRealData(position)?.viewType ?: 0
    }

    /**
     * Does nothing when the adapter's current viewHolder is not a SleepBgHolder.
     */
    fun pauseCurrentVideo() {
        ((viewHolder as? SleepBgHolder)?.videoPlayer
            ?: return).onVideoPause()
    }

    fun showLoadingAt(banner: Banner<*, *>, i: Int) {
        val sleepMaterial = getRealData(i)?.bean
        mDatas.forEachIndexed { index, _ ->
            if (index == i) return@forEachIndexed
            getRealData(index)?.bean?.playStatus = 0
            (findViewHolderAt(banner, index) as? SleepBgHolder)?.let { holder ->
                resetHolder(holder)
            }
        }
        // A page already at 2 keeps its video instead of switching back to loading.
        if ((sleepMaterial?.playStatus ?: 0) > 1) return

        // No holder means the page is not laid out, so its status stays unchanged.
        val holder = findViewHolderAt(banner, i) as? SleepBgHolder ?: return

        holder.waveAnimation.isVisible = true
        sleepMaterial?.playStatus = 1

        holder.waveAnimation.cancelAnimation()
        holder.waveAnimation.setAnimation("loading_music.json")
        holder.waveAnimation.playAnimation()
    }

    /**
     * isPlay false starts the video and marks 2. isPlay true marks 1, shows the loading animation
     * and pauses the player, and returns early when the page is already at 1. The status changes
     * even when no holder is found.
     */
    fun switchPlayback(banner: Banner<*, *>, isPlay: Boolean, i: Int) {
        val sleepMaterialEntity = getRealData(i)?.bean
        mDatas.forEachIndexed { index, _ ->
            if (index == i) return@forEachIndexed
            getRealData(index)?.bean?.playStatus = 0
            (findViewHolderAt(banner, index) as? SleepBgHolder)?.let { holder ->
                resetHolder(holder)
            }
        }
        if (!isPlay) {
            sleepMaterialEntity?.playStatus = 2
            (findViewHolderAt(banner, i) as? SleepBgHolder)?.let { holder ->
                startVideo(holder, sleepMaterialEntity?.getSleepVideoNameFile()?.absolutePath ?: "")
            }
        } else {
            if (sleepMaterialEntity?.playStatus == 1) return
            sleepMaterialEntity?.playStatus = 1

            (findViewHolderAt(banner, i) as? SleepBgHolder)?.also { holder ->
                holder.waveAnimation.isVisible = true
                holder.waveAnimation.cancelAnimation()
                holder.waveAnimation.setAnimation("loading_music.json")
                holder.waveAnimation.playAnimation()

                holder.videoPlayer.onVideoPause()

            }
        }
    }


    fun playAt(banner: Banner<*, *>, i: Int) {
        val sleepMaterialEntity = getRealData(i)?.bean
        mDatas.forEachIndexed { index, _ ->
            if (index == i) return@forEachIndexed
            getRealData(index)?.bean?.playStatus = 0
            (findViewHolderAt(banner, index) as? SleepBgHolder)?.let { holder ->
                resetHolder(holder)
            }
        }
        // Status 2 means a video is already running there, so it is not restarted.
        if ((sleepMaterialEntity?.playStatus ?: 0) > 1) return
        val holder =
            findViewHolderAt(banner, i) as? SleepBgHolder ?: return
        // Unlike switchPlayback, the status changes only after a holder is found; a missing file
        // gives an empty path.
        sleepMaterialEntity?.playStatus = 2
        startVideo(holder, sleepMaterialEntity?.getSleepVideoNameFile()?.absolutePath ?: "")
    }

    fun startVideo(holder: SleepBgHolder, path: String) {
        // Stops every GSY player so only this page plays.
        GSYVideoManager.releaseAllVideos()
        val videoPlayer = holder.videoPlayer
        videoPlayer.isVisible = true
        videoPlayer.notReleaseWhenComplete = true
        videoPlayer.notRequestFocuse = true
        videoPlayer.setIsTouchWiget(false)
        // Looping keeps the video running until another page resets it.
        videoPlayer.setLooping(true)
        videoPlayer.setUp(
            path,
            false, ""
        )
        videoPlayer.scaleX = videoScale
        videoPlayer.scaleY = videoScale
        videoPlayer.isVisible = true
        videoPlayer.startPlayLogic()

        // The wave swaps from the loading animation to the frequency one once playback starts.
        holder.waveAnimation.isVisible = true
        holder.waveAnimation.cancelAnimation()
        // 设置动画
        holder.waveAnimation.setAnimation(
            "audio_frequency_white.json"
        )
        holder.waveAnimation.playAnimation()

    }

    companion object {
        fun findViewHolderAt(banner: Banner<*, *>, i: Int): RecyclerView.ViewHolder? {
            // ViewPager2's first child is its internal RecyclerView; the lookup returns null for
            // positions not currently bound.
            val cur = banner.viewPager2.getChildAt(0) as RecyclerView
            return cur.findViewHolderForAdapterPosition(i)
        }

        fun resetHolder(holder: SleepBgHolder) {
            holder.waveAnimation.isGone = true
            val videoPlayer = holder.videoPlayer
            videoPlayer.isGone = true
            // Pauses rather than releases, unlike onBindView.
            if (videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                videoPlayer.onVideoPause()
            }
        }
    }
}
