/*
 * Resolves a pushed music id to a track, its category and that category's list, then routes on the
 * main thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按 id 查找音乐并匹配其分类，取该分类的列表后在 Main 上决定跳转。
 */
suspend fun MainActivity.pushMusicLookup(id: String) {
    // toInt throws NumberFormatException for a non-numeric id.
    val music = MusicRepository.findMusicById(id.toInt())
    // A null track leaves category null, because no entry can match.
    val category = MusicCategory.values().firstOrNull { cat ->
        music != null && cat.id == music.categoryId
    }
    val musics: ArrayList<MusicData>? = MusicRepository.getList3(category)
    withContext(Dispatchers.Main) {
        pushMusicLaunch(music, musics, category)
    }
}
