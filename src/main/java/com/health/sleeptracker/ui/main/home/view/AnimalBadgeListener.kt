/*
 * Glide listener for an animal badge image that reports the end of a load to HomeTopView. Either
 * outcome stops the rotation registered under animalAnimatorId2, and a successful load also
 * switches the icon row to show just the first icon.
 */
package com.health.sleeptracker.ui.main.home.view

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.health.sleeptracker.databinding.LayoutHomeHeadBinding

/**
 * Cancels animator animalAnimatorId2 on either callback; a ready image also changes the icon row.
 */
internal class AnimalBadgeListener(
    private val homeTopView: HomeTopView,
    private val binding: LayoutHomeHeadBinding,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId2)
        // Returning false leaves failure handling to Glide, so the target still receives its error
        // callback.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Cancelling through HomeTopView also drops the id from its animator map, so later pause
        // or resume calls for that id do nothing.
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId2)
        binding.secondIconImage.visibility = View.GONE
        binding.thirdIconImage.visibility = View.GONE
        // Once ready, only the first icon stays visible.
        binding.firstIconImage.visibility = View.VISIBLE
        return false
    }
}
