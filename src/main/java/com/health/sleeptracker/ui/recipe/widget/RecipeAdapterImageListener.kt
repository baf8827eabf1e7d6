package com.health.sleeptracker.ui.recipe.widget

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R

/**
 * Hides the holder's image_loading view when b gets a resource; h leaves it unchanged.
 */
class RecipeAdapterImageListener(val holder: BaseViewHolder) : RequestListener<Drawable> {
    override fun h(e: GlideException?) {
    }

    override fun b(resource: Any?) {
        val drawable = resource as Drawable
        holder.setVisible(R.id.image_loading, false)
    }
}
