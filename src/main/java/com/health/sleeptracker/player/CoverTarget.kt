/*
 * Glide target that passes a loaded bitmap, or null on failure, to a suspended coroutine. Bitmaps
 * whose allocation exceeds a memory cap are scaled down before the coroutine resumes.
 */
package com.health.sleeptracker.player

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 封面
 */
internal class CoverTarget(
    private val continuation: CancellableContinuation<Bitmap?>,
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // nothing to do
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Resumes only while the continuation is active, so a cancelled or already resumed wait is
        // left alone.
        if (continuation.isActive) {
            // The cap is 2 MiB on API 33 and 4 MiB on every other level.
            val maxMemory = 1024 * 1024 * if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) 2 else 4
            val byteCount = resource.allocationByteCount
            if (byteCount > maxMemory) {
                // Example: an 8 MiB bitmap under a 4 MiB cap gives scale 0.5 for each side.
                val scale = 1f * maxMemory / byteCount
                val bitmap = ImageUtils.scale(resource, scale, scale)
                continuation.resume(bitmap)
            } else continuation.resume(resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resume(null)
    }
}
