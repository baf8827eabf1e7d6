/*
 * Builds a meditation notification from a MeditationEntity: every variant shows the entity's name
 * and introduction and, while its cover bitmap is still held, a rounded crop sized for that
 * variant. buildExtras passes the entity id as a string under KEY_PUSH_CONTENT, and
 * getTargetActivity returns null.
 */
package com.health.sleeptracker.notify.sleep.notify.item

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.utils.BitmapUtils

/**
 * Meditation notification. [meditation] holds its cover as a soft-referenced
 * [android.graphics.Bitmap].
 */
class MeditationPush(val app: Application, val meditation: MeditationEntity) :
    BaseNotification(app) {

    override fun buildExtras(): Bundle = Bundle().apply {
        putString("KEY_PUSH_CONTENT", meditation.id.toString())
    }

    override fun getTargetActivity() = null

    /**
     * Compat and heads-up crops are 38 by 38 dp with an 8 dp radius; collapsed uses 65 dp with 12,
     * and big uses 48 dp with 10.
     */
    override fun buildCompatView() = RemoteViews(
        app.packageName,
        R.layout.push_meditation_compat,
    ).also { bindViews(it, 38, 38, 8) }

    override fun buildHeadsUpView() = RemoteViews(
        app.packageName,
        R.layout.push_meditation_headsup,
    ).also { bindViews(it, 38, 38, 8) }

    override fun buildCollapsedView() = RemoteViews(
        app.packageName,
        R.layout.push_meditation_collapsed,
    ).also { bindViews(it, 65, 65, 12) }

    override fun buildBigView() = RemoteViews(
        app.packageName,
        R.layout.push_meditation_big,
    ).also { bindViews(it, 48, 48, 10) }

    fun bindViews(
        remoteViews: RemoteViews,
        dpWidth: Int,
        dpHeight: Int,
        dpRadius: Int,
    ) {
        remoteViews.setTextViewText(R.id.tvTitle, meditation.name)
        remoteViews.setTextViewText(R.id.tvIntroduction, meditation.introduction)
        // The soft reference may already be cleared and cropRoundedBitmap may return null; in
        // either case ivMeditationBackground keeps its layout default. All sizes arrive in dp and
        // go through dp2px, and the radius is passed for both of the last two arguments.
        meditation.coverBmp?.get()?.let { bmp ->
            BitmapUtils.cropRoundedBitmap(
                bmp,
                SizeUtils.dp2px(dpWidth.toFloat()),
                SizeUtils.dp2px(dpHeight.toFloat()),
                SizeUtils.dp2px(dpRadius.toFloat()),
                SizeUtils.dp2px(dpRadius.toFloat()),
            )?.let {
                remoteViews.setImageViewBitmap(R.id.ivMeditationBackground, it)
            }
        }
    }
}
