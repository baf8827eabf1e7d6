/*
 * Builds a sleep-music notification whose four layout variants are all bound the same way by
 * bindViews: an image resource, a title, a subtitle, and a background resource for the subtitle
 * view. It adds no extras and returns null from getTargetActivity.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.item.BaseNotification

/**
 * Sleep-music notification (the "common1" layout family).
 */
class MusicCommon1Push(
    val app: Application,
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val backgroundRes: Int,
) : BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle()

    override fun getTargetActivity() = null

    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_music_common1_compat,
    ).also { bindViews(it) }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_music_common1_headsup,
    ).also { bindViews(it) }

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_music_common1_collapsed,
    ).also { bindViews(it) }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_music_common1_big,
    ).also { bindViews(it) }

    fun bindViews(remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(R.id.ivMeditationBackground, imageRes)
        remoteViews.setTextViewText(R.id.tvTitle, title)
        remoteViews.setTextViewText(R.id.tvContent, subtitle)
        // setInt calls the view's setBackgroundResource by name, so backgroundRes must be a
        // drawable resource id and not a color value; every layout used here needs
        // ivMeditationBackground, tvTitle and tvContent.
        remoteViews.setInt(R.id.tvContent, "setBackgroundResource", backgroundRes)
    }
}
