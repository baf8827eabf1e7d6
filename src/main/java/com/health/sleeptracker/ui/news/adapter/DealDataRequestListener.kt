package com.health.sleeptracker.ui.news.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class DealDataRequestListener : RequestListener<Drawable?> {
    /**
     * Both overrides are empty, so attaching this changes no behaviour.
     */
    override fun h(e: GlideException?) {

    }

    override fun b(resource: Drawable?) {
    }
}
