package com.health.sleeptracker.ui.main.home.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.health.sleeptracker.databinding.LayoutHomeHeadBinding

/**
 * Cancels animator animalAnimatorId2 on either callback; b also changes the icon row.
 */
internal class AnimalBadgeListener(
    private val homeTopView: HomeTopView,
    private val binding: LayoutHomeHeadBinding,
) : RequestListener<Drawable> {
    override fun h(e: GlideException?) {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId2)
    }

    override fun b(resource: Drawable) {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId2)
        binding.secondIconImage.visibility = View.GONE
        binding.thirdIconImage.visibility = View.GONE
        // After b, only the first icon stays visible.
        binding.firstIconImage.visibility = View.VISIBLE
    }
}
