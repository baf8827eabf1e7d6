/*
 * Sets up one section of NewsDetailsActivity2 when invoked, choosing the section by caseIndex, and
 * returns the adapter or view binding it creates. Cases 0 and 1 attach a new adapter and a
 * vertical LinearLayoutManager to the recommend list or the detail list. The other cases inflate
 * one of the activity's ViewStubs and fill it from activity.newsInfo, so newsInfo must be non-null
 * before they run. Because a ViewStub can be inflated only once, each stub case can run only once
 * per activity instance.
 */
package com.health.sleeptracker.ui.news

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.action3.ActionDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Executors
import com.health.sleeptracker.databinding.LayoutNewsDetailsImageBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVideoBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVoiceBinding
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.news.adapter.NewsContentAdapter
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter
import com.health.sleeptracker.utils.SimpleMediaPlayer
import com.ui.basers.setDebouncedClickListener

class NewsDetailsSectionFactory(
    private val activity: NewsDetailsActivity2,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val companion = NewsDetailsActivity2.Companion

                val newsRecommendAdapter = NewsRecommendAdapter().apply {
                    val cha = LinearLayoutManager(activity)
                    activity.binding.rvRecommendList.layoutManager = cha
                    activity.binding.rvRecommendList.adapter = this
                    // Child clicks in recommended rows go to a listener that holds the activity.
                    onItemChildClickListener =
                        RecommendItemClickListener(activity)
                }
                newsRecommendAdapter
            }

            1 -> {
                NewsDetailsActivity2.Companion.run {
                    val contentAdapter = NewsContentAdapter().apply {
                        val cha = LinearLayoutManager(activity)
                        activity.binding.rvDetailList.layoutManager = cha
                        activity.binding.rvDetailList.adapter = this
                    }

                    contentAdapter
                }
            }

            2 -> {
                // The video section shows the preview image as a thumbnail, loads videoUrl in the
                // layout's web view and reports load progress to a callback that holds the same
                // binding.
                val video = LayoutNewsDetailsVideoBinding.bind(activity.binding.viewStub4.inflate())
                Glide.with(activity)
                    .load(activity.newsInfo!!.getListPreImage()).into(video.thumbnail)
                val videoUrl = activity.newsInfo!!.videoUrl
                video.webView.loadUrl(videoUrl)
                video.webView.setProgressListener(NewsVideoWebCallBack(video))
                video
            }

            3 -> {
                LayoutNewsDetailsVoiceBinding.bind(activity.binding.viewStub5.inflate()).apply {
                    // A player the activity already holds is reused, and a new one is created only
                    // when the field is empty.
                    if (activity.mediaPlayer == null) {
                        activity.mediaPlayer = SimpleMediaPlayer()
                    }
                    // Playback of voiceUrl receives a handler and two callbacks, all built around
                    // this voice binding and the activity.
                    activity.mediaPlayer?.play(
                        activity.newsInfo!!.voiceUrl,
                        UiActionHandler(this, activity, 4),
                        { NewsDetailsCallback(this, 2).invoke(it) },
                        { ActionDispatcher(activity, this, 11).invoke() }
                    )
                    // The play icon and the activity's avatar share one click action class; the
                    // second argument picks the case, 0 for the icon and 1 for the avatar.
                    icon.setDebouncedClickListener(NewsDetailsClickAction(activity, 0))
                    activity.binding.avatarImageView.setDebouncedClickListener(
                        NewsDetailsClickAction(
                            activity,
                            1
                        )
                    )

                    seekBar.setOnSeekBarChangeListener(NewsVoiceSeekBarListener(activity))
                }
            }

            else -> {
                LayoutNewsDetailsImageBinding.bind(activity.binding.viewStub3.inflate()).also {
                    val wHProportion = activity.newsInfo!!.getWHProportion()

                    // When the news gives a width:height ratio, it goes straight into the image's
                    // ConstraintLayout dimensionRatio, and reassigning layoutParams makes the
                    // change take effect before the image loads.
                    if (wHProportion != null) {
                        with(it.image.layoutParams as ConstraintLayout.LayoutParams) {
                            dimensionRatio = wHProportion
                            it.image.layoutParams = this
                        }

                        Glide.with(activity).load(activity.newsInfo!!.getListPreImage()).into(it.image)

                    } else {
                        // Without a known ratio, the image is loaded as a Bitmap and delivered to
                        // NewsImageTarget with the whole binding rather than straight into the
                        // ImageView.
                        Glide.with(activity).asBitmap().load(activity.newsInfo!!.getListPreImage())
                            .into(NewsImageTarget(it))
                    }
                }
            }
        }
    }
}
