/*
 * Listens to drawable loads for Glide; NewsAdapter attaches it to the blurred cover image request.
 */
package com.health.sleeptracker.ui.news.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DealDataRequestListener : RequestListener<Drawable> {
    /**
     * Both overrides do nothing and return false, so attaching this changes no behaviour.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // With false returned, Glide goes on with its own failure handling, such as showing any
        // error drawable set on the request.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // With false returned, Glide puts the loaded drawable into the target itself.
        return false
    }
}
