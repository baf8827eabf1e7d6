/*
 * Builds paths for cached breathing sound files, one per number of seconds, inside a per-language
 * folder. The root is the app's external files directory when storage is mounted, otherwise the
 * internal files directory.
 */
package com.health.sleeptracker.business.breath

import android.os.Environment
import com.health.sleeptracker.CTX
import com.health.sleeptracker.utils.LanguageUtils
import java.io.File

object BreatheSoundCacheUtil {

    /**
     * @return cache root directory
     */
    fun getSoundDirectory(): String {
        val dir = getStorageDirPath("BreatheSound")
        val language = LanguageUtils.currentLanguage()
        // The language folder keeps each language's files apart: BreatheSound, then the current
        // language, then the file.
        return dir + File.separator + language
    }

    fun getSoundFileName(second: Int): String {
        // For second 5 this gives breathe5.mp3.
        return "breathe${second}.mp3"
    }

    fun getSoundFilePath(second: Int): String {
        return getSoundDirectory() + File.separator + getSoundFileName(second)
    }

    /**
     * @param dirType chosen cache dir name
     * @return choose storage dir
     */
    fun getStorageDirPath(dirType: String): String {
        val appCacheDir: String
        // If external storage is unmounted, getExternalFilesDir returns null or it throws, the
        // path falls back to filesDir followed by dirType.
        appCacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            try {
                (if (CTX.appContext.getExternalFilesDir(
                        dirType
                    ) != null
                ) CTX.appContext.getExternalFilesDir(dirType)!!
                    .absolutePath else CTX.appContext.filesDir
                    .absolutePath + File.separator + dirType)
            } catch (e: Exception) {
                CTX.appContext.filesDir
                    .absolutePath + File.separator + dirType
            }
        } else {
            CTX.appContext.filesDir
                .absolutePath + File.separator + dirType
        }
        return appCacheDir
    }

}
