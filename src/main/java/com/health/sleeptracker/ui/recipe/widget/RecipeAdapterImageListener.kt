/*
 * Glide request listener tied to one adapter row, so that row's loading indicator can be cleared
 * once its image arrives.
 */
package com.health.sleeptracker.ui.recipe.widget

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R

/**
 * Hides the holder's image_loading view when the resource is ready; a failed load leaves it unchanged.
 */
class RecipeAdapterImageListener(val holder: BaseViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide continue its own failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        holder.setVisible(R.id.image_loading, false)
        // Returning false lets Glide still put the drawable into the target.
        return false
    }
}
