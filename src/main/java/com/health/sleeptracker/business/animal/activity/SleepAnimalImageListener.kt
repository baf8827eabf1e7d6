package com.health.sleeptracker.business.animal.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Both callbacks are empty, so load failures and results are ignored.
 */
class SleepAnimalImageListener: RequestListener<Drawable> {
    override fun h(e: GlideException?) {
    }

    override fun b(
        resource: Drawable?
    ) {
    }
}
