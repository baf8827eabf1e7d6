package com.health.sleeptracker.ui.main.home.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.health.sleeptracker.ui.sleep.music.activity.MusicFromType
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation

/**
 * Actions of [HomeFunView]: kind 0 reloads the recommended tracks (on RefreshHomeAudioEvent, the
 * argument is the event); kind 1 is the third menu item, which opens the music section (also used
 * when the recommended track's list cannot be loaded; the argument is the tapped view) on its
 * Sleep music tab.
 */
class HomeFunClickAction(
    private val view: HomeFunView,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (context as? LifecycleOwner)?.let { view.attach(it, view.hidden) }
            else -> MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.AIDS_MUSIC, MusicFromType.Home))
        }
    }
}
