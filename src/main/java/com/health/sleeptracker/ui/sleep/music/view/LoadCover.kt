/*
 * Two suspend loaders fetch a cover image at full size through Glide, then on the main thread set
 * it on ivCover and generate a Palette whose result goes to MusicPaletteListener. They differ only
 * in the second argument given to that listener, 0 or 1.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutMusicPlayControlViewNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * get() blocks the calling thread until the load ends. Any exception becomes a null bitmap, which
 * leaves the cover and colors unchanged.
 */
internal suspend fun loadCover(url: String, binding: LayoutMusicPlayControlViewNewBinding) {
    val bitmap: Bitmap? = try { Glide.with(CTX.appContext).asBitmap().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get() } catch (e: Exception) { null }
    withContext(Dispatchers.Main) { if (bitmap != null) { binding.ivCover.setImageBitmap(bitmap); Palette.from(bitmap).generate(MusicPaletteListener(binding, 0)) } }
}
internal suspend fun loadCoverAlt(url: String, binding: LayoutMusicPlayControlViewNewBinding) {
    val bitmap: Bitmap? = try { Glide.with(CTX.appContext).asBitmap().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get() } catch (e: Exception) { null }
    withContext(Dispatchers.Main) { if (bitmap != null) { binding.ivCover.setImageBitmap(bitmap); Palette.from(bitmap).generate(MusicPaletteListener(binding, 1)) } }
}
