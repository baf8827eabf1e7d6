/*
 * Caches the views of a full background page: the video player, the Lottie wave animation, the
 * selection mark, the lock badge and the cover image. The adapter sets these when it binds a page,
 * shows loading or starts playback, and resetHolder hides them again.
 */
package com.health.sleeptracker.ui.sleep.bg.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.widget.EmptyControlVideo

class SleepBgHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val videoPlayer: EmptyControlVideo = itemView.findViewById(R.id.video_player)
    val waveAnimation: LottieAnimationView = itemView.findViewById(R.id.animation_view)
    val selectedMark: AppCompatImageView = itemView.findViewById(R.id.iv_selected_mark)
    val lockIcon: AppCompatImageView = itemView.findViewById(R.id.lock_icon)
    val coverImage: AppCompatImageView = itemView.findViewById(R.id.iv_img)

}
