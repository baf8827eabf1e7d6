/*
 * Glide listener that stops the rotation HomeTopView keeps under animalAnimatorId1 when the image
 * load ends, whether it failed or succeeded, and changes nothing else.
 */
package com.health.sleeptracker.ui.main.home.view

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

internal class AnimalIconListener(
    private val homeTopView: HomeTopView,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId1)
        // Both callbacks return false, so Glide still delivers the drawable or the error to the
        // target.
        return false
    }


    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId1)
        return false
    }
}
