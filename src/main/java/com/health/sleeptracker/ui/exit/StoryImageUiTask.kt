/*
 * Paints the stored story into the fragment's view: it hides the empty state, loads its cover URL
 * into secondImage and a blurred cross-faded copy into firstImage, and sets the story name. It
 * returns without change when the view is gone or no story is stored. It must run on the main
 * thread.
 */
package com.health.sleeptracker.ui.exit

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

internal class StoryImageUiTask(private val fragment: FuncAidsFragment) {

    suspend fun run() {
        val binding = fragment.binding ?: return
        val story = fragment.viewModel.story ?: return
        binding.apply {
            emptyState.root.visibility = View.GONE
            Glide.with(secondImage).load(story.coverUrl).into(secondImage)
            Glide.with(fragment.requireActivity()).load(story.coverUrl).apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(60, 1)
                )
            ).transition(
                DrawableTransitionOptions.withCrossFade()
            ).into(firstImage)
            subtitleText.text = story.name
        }
    }
}
