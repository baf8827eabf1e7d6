/*
 * Builds a cover bitmap for the current mix, then sets timerDuration and republishes session
 * metadata on the main thread for a timer given in minutes. With no icon URL, a bundled drawable
 * is drawn at its intrinsic size. Otherwise Glide loads the URL at 74 dp, and its callbacks resume
 * a suspended coroutine with a centre-cropped, possibly shrunk bitmap or null.
 */
package com.health.sleeptracker.player.multiple

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.sleeptracker.R
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * duration is in minutes, so 30 becomes 1,800,000 ms in timerDuration and the metadata.
 */
suspend fun MultiplePlayerService.loadItemTimer(duration: Int) {
    val artist = MultiplePlayersManager.currentMixName
    val title = MultiplePlayersManager.playingNames

    val img = MultiplePlayersManager.currentIconUrl
    logDebug("MultiplePlayersManager======================img==$img")

    // A null or empty URL uses the bundled cover; if getDrawable returns null, cover is set to
    // null and the timer still updates.
    if (img.isNullOrEmpty()) {
        val drawable = getDrawable(R.drawable.img_multiple_cover)
        var bitmap: Bitmap? = null
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        cover = bitmap
        // timerDuration and the metadata are written on the main dispatcher, because the service
        // starts this on ioScope.
        withContext(Dispatchers.Main) {
            val time = duration * 60 * 1000
            timerDuration = time
            updateMetadata(time.toLong(), artist, title)
        }
        return
    }

    val bitmapRes = suspendCancellableCoroutine<Bitmap?> { cont ->
        Glide.with(this@loadItemTimer)
            .asBitmap()
            .load(img)
            .override(SizeUtils.dp2px(74f), SizeUtils.dp2px(74f))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A callback can arrive after the coroutine was cancelled or resumed; resuming
                    // only while it is active avoids resuming it twice.
                    if (cont.isActive) {
                        // The byte cap is 2 MB on API 33 and 4 MB on any other level.
                        val targetSizeMB = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) 2 else 4
                        // Crops a centred square: a 100×60 bitmap gives dim 60 and an x offset of
                        // 20.
                        val dim = min(resource.width, resource.height)
                        val scaledImage = Bitmap.createBitmap(
                            resource,
                            (resource.width - dim) / 2,
                            (resource.height - dim) / 2,
                            dim,
                            dim
                        )
                        val byteCount = targetSizeMB * 1024 * 1024
                        if (resource.allocationByteCount > byteCount) {
                            // The cap is measured against the uncropped resource; for example, a 4
                            // MB cap and an 8 MB allocation give a factor of 0.5 on both axes.
                            val scaleDiown = byteCount * 1.0f / resource.allocationByteCount
                            val compressedMap = ImageUtils.scale(scaledImage, scaleDiown, scaleDiown)
                            cont.resumeWith(Result.success(compressedMap))
                        } else {
                            cont.resumeWith(Result.success(scaledImage))
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (cont.isActive) {
                        // A failed load yields null, so the block at the end does nothing.
                        cont.resumeWith(Result.success(null))
                    }
                }
            })
    }
    // Only a loaded bitmap replaces cover and the timer; otherwise both keep their earlier values
    // and no metadata is sent.
    bitmapRes?.let {
        cover = bitmapRes
        withContext(Dispatchers.Main) {
            val time = duration * 60 * 1000
            timerDuration = time
            updateMetadata(time.toLong(), artist, title)
        }
    }
}
