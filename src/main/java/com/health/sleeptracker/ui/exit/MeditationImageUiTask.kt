/*
 * Paints the stored meditation into the fragment's view: it hides the empty state, puts the icon
 * in secondImage, puts a blurred cross-faded copy in firstImage and sets the subtitle to the name.
 * It returns without change when the view is gone or no meditation is stored. It suspends nowhere
 * itself but touches views, so it needs the main thread.
 */
package com.health.sleeptracker.ui.exit

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

internal class MeditationImageUiTask(private val fragment: FuncAidsFragment) {

    suspend fun run() {
        val binding = fragment.binding ?: return
        val medites = fragment.viewModel.meditation ?: return
        binding.apply {
            emptyState.root.visibility = View.GONE
            Glide.with(secondImage).load(medites.iconUrl).into(secondImage)
            Glide.with(fragment.requireActivity()).load(medites.iconUrl).apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(60, 1)
                )
            ).transition(
                DrawableTransitionOptions.withCrossFade()
            ).into(firstImage)
            subtitleText.text = medites.name
        }
    }
}
