/*
 * Paints the stored noise mix into the fragment's view: it hides the empty state, loads the cover
 * plain and blurred, and shows the mix name in the current language. It returns without change
 * when the view is gone or no mix is stored. It needs the main thread because it touches views.
 */
package com.health.sleeptracker.ui.exit

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

internal class NoiseImageUiTask(private val fragment: FuncAidsFragment) {

    suspend fun run() {
        val binding = fragment.binding ?: return
        val mixed = fragment.viewModel.noise ?: return
        binding.apply {
            emptyState.root.visibility = View.GONE
            val cover = mixed.iconUrl
            // A mix without an icon URL keeps whatever images the views already show, but its name
            // is still written.
            if (cover != null) {
				Glide.with(secondImage).load(cover).into(secondImage)
				Glide.with(fragment.requireActivity()).load(cover).apply(
					RequestOptions.bitmapTransform(
						BlurTransformation(60, 1)
					)
				).transition(
					DrawableTransitionOptions.withCrossFade()
				).into(firstImage)
			}
			subtitleText.text = mixed.getNameWithLanguage()
		}
	}
}
