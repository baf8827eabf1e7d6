/*
 * Glide request listener that returns false from both callbacks, so Glide goes on with its own
 * handling: showing the error state on failure and setting the drawable on the target on success.
 */
package com.health.sleeptracker.business.animal.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class SleepAnimalImageListener: RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
