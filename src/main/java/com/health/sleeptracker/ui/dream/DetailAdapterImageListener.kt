/*
 * Glide listener for drawable loads that only observes and does not step in. Both callbacks return
 * false, so Glide still sets the loaded image on the target or runs its own failure handling.
 */
package com.health.sleeptracker.ui.dream

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DetailAdapterImageListener : RequestListener<Drawable> {


    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {

        return false
    }

}
