/*
 * Holds one noise track as a Room row: its URL, names per language, volume, and download and play
 * flags. getNameWithLanguage picks the current language's entry in nameMap and falls back to name.
 * getPathOrUrl gives the cached local file when downloadStatus is 0 and NoiseDownload.isDownloaded
 * confirms it, otherwise the remote url.
 */
package com.health.sleeptracker.dp.table

import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.player.multiple.NoiseDownload
import com.health.sleeptracker.utils.LanguageUtils
import java.io.File

@TypeConverters(MapConverters::class)
data class NoisePlayEntity(
    @PrimaryKey
    val id: Int,
    var url: String,
    val name: String? = null,
    val size: String? = null,
    var volume: Float = DEFAULT_VOLUME,
    val currentPlay: Long = 0,
    val timeStamp: Long = 0,
    val duration: Int? = null,
    var isSelect: Boolean = false,
    var downloadStatus: Int = -1, // 0 means the file is downloaded
    var playStatus: Int = 1,
    val nameMap: HashMap<String, String>?,
) {
    companion object {
        const val DEFAULT_VOLUME = 0.5f
    }

    /**
     * Takes the text after the last slash, e.g. "a/b/rain.mp3" gives "rain.mp3"; a url without any
     * slash gives an empty string.
     */
    fun getFileName(): String {
        var fileName = ""
        if(url.contains("/")){
            val index = url.lastIndexOf('/')
            fileName =  url.substring(index + 1)
        }
        return fileName
    }

    fun getNameWithLanguage(): String {
        if ((nameMap.isNullOrEmpty() && name.isNullOrEmpty())) {
            return ""
        }
        if (nameMap.isNullOrEmpty().not()) {
            val language = LanguageUtils.currentLanguage()
            // A missing or empty translation falls through to the plain name.
            nameMap?.get(language)?.let {
                if (it.isNotEmpty()) {
                    return it
                }
            }
        }
        return name ?: ""
    }

    fun getPathOrUrl(): String {
        // Both the status flag and NoiseDownload.isDownloaded must agree, so a stale status still
        // falls back to url.
        if (downloadStatus == 0 && NoiseDownload.isDownloaded(getFileName())) {
            return BreatheSoundCacheUtil.getStorageDirPath("noise") + File.separator + getFileName()
        }
        return url
    }
}
