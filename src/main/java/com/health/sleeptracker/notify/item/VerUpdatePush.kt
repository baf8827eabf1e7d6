/*
 * Shows an update notification using four fixed layouts that are inflated without any text or
 * images being set, so everything shown comes from the layout files. The only per-version data is
 * the whole VersionInfo serialized to JSON under KEY_PUSH_CONTENT in the extras.
 */
package com.health.sleeptracker.notify.item

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.VersionInfo

class VerUpdatePush(val context: Context, val versionInfo: VersionInfo) :
    BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.update_notification_big_view)
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.update_notification_compat_view)
    }

    override fun buildExtras(): Bundle? {
        val extras = Bundle()
        extras.putString("KEY_PUSH_CONTENT", GsonUtils.toJson(versionInfo))
        return extras
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.update_notification_head_view)
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.update_notification_small_view)
    }

}
