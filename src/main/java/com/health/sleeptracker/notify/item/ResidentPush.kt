/*
 * Binds the four shortcut buttons of a resident notification. The class passes no context to
 * BaseNotification and its view builders throw, so only buildExtras and bindResidentButtons
 * produce anything. Each button gets a content intent built from PushType.Resident, carrying its
 * own resident type in the extras.
 */
package com.health.sleeptracker.notify.item

import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.model.PushType

class ResidentPush protected constructor() : BaseNotification(null) {

    /**
     * 200 is the default resident type; the calm button keeps it and the other buttons overwrite
     * it.
     */
    override fun buildExtras(): Bundle? {
        return Bundle().apply {
            putInt("key_push_resident_type", 200)
        }
    }

    /**
     * Calling any of the four view builders throws NullPointerException instead of returning a
     * layout.
     */
    override fun buildBigView(): RemoteViews? = throw NullPointerException()

    override fun buildCompatView(): RemoteViews? = throw NullPointerException()

    override fun buildHeadsUpView(): RemoteViews? = throw NullPointerException()

    override fun buildCollapsedView(): RemoteViews? = throw NullPointerException()

    fun bindResidentButtons(remoteViews: RemoteViews) {
        // The game entry is shown for every flavor
        CustomApp.flavor
        remoteViews.setViewVisibility(
            R.id.notify_push_resident_game,
            View.VISIBLE
        )
        // Each button calls buildExtras again, so it gets a fresh Bundle and its type does not
        // leak into the other buttons. Its number is notifyId * 1000 plus 1 to 4, so with a
        // notifyId of 7 the buttons get 7001 to 7004.
        remoteViews.setOnClickPendingIntent(
            R.id.notify_push_resident_calm,
            createContentIntent(
                null,
                PushType.Resident,
                PushType.Resident.notifyId * 1000 + 1,
                buildExtras()!!
                    .apply {
                        putInt("key_push_resident_type", 200)
                    },
                "10002"
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_push_resident_language,
            createContentIntent(
                null,
                PushType.Resident,
                PushType.Resident.notifyId * 1000 + 2,
                buildExtras()!!
                    .apply {
                        putInt("key_push_resident_type", 201)
                    },
                "10002"
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_push_resident_game,
            createContentIntent(
                null,
                PushType.Resident,
                PushType.Resident.notifyId * 1000 + 3,
                buildExtras()!!
                    .apply {
                        putInt("key_push_resident_type", 202)
                    },
                "10002"
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notify_push_resident_scan,
            createContentIntent(
                null,
                PushType.Resident,
                PushType.Resident.notifyId * 1000 + 4,
                buildExtras()!!
                    .apply {
                        putInt("key_push_resident_type", 203)
                    },
                "10002"
            )
        )
    }

}
