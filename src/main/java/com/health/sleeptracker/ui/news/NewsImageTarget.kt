/*
 * Glide target for a news image: when the bitmap is ready, it sets the image view's
 * ConstraintLayout dimension ratio to the bitmap's width:height and then shows the bitmap, and
 * clearing does nothing.
 */
package com.health.sleeptracker.ui.news

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.sleeptracker.databinding.LayoutNewsDetailsImageBinding

internal class NewsImageTarget(private val binding: LayoutNewsDetailsImageBinding) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A 1200x800 bitmap gives "1200:800", so the view keeps that aspect within its
        // constraints.
        val ratio = "${resource.width}:${resource.height}"
        val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        binding.image.layoutParams = params
        binding.image.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
