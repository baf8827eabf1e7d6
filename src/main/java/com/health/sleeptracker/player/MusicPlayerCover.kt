/*
 * Loads the track's cover through Glide at 74 dp square and suspends until CoverTarget resumes. On
 * success it stores the bitmap on the service, then rebuilds the MediaSession metadata and
 * notification on the main thread.
 */
package com.health.sleeptracker.player

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.kunminx.player.bean.dto.ChangeMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 挂起直到 CustomTarget.onResourceReady / onLoadFailed 触发，然后把 Bitmap（可能缩放）回写给 Service。
 */
internal suspend fun applyMusicCover(music: ChangeMusic, service: MusicPlayerService, artist: String?) {
    // Glide — get Bitmap
    val originUrl = music.img ?: return
    // Cancelling the caller ends this wait with a CancellationException, so a cover for a replaced
    // track is never stored.
    val bitmap = suspendCancellableCoroutine<Bitmap?> { c ->
        val futureTarget = Glide.with(service)
            .asBitmap()
            .load(originUrl)
            .override(SizeUtils.dp2px(74f), SizeUtils.dp2px(74f))
        // Start the request
        futureTarget.into(CoverTarget(c))
    }
    // A failed load leaves the previous albumArt in place.
    if (bitmap != null) {
        service.albumArt = bitmap
        // 在主线程更新 MediaSession / Notification
        withContext(Dispatchers.Main) {
            service.apply { updateMediaSessionMetadata(duration.toLong(), artist ?: "") }
        }
    }
}
