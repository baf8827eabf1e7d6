package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How many recommended tracks the music card shows. */
private const val RECOMMEND_COUNT = 6

/**
 * Fills the home music card ([view]) with recommended tracks (MusicRepository.getRecommendData,
 * marked as shown at the top of home). [source] 1 is the home list, 2 the record calendar (the
 * card remembers it for later reloads); [context] is only the caller's, when it has one. Without
 * tracks the card keeps no placeholder rows, so its empty view shows.
 */
internal suspend fun attachMusicList(source: Int, context: Context?, view: MusicAssemblyView) {
    view.source = source
    val list = withContext(Dispatchers.IO) {
        MusicRepository.getRecommendData(RECOMMEND_COUNT, source == 1)
    }.orEmpty().filterNotNull()
    withContext(Dispatchers.Main) {
        view.adapter?.setList(list.map { MusicAssemblyView.ListData(500, it) })
    }
}
