/*
 * Stores a snore model's download URL, read from JSON key "ai_snore_model", as a Room row and
 * works out where that model sits on disk. The last path segment of the URL becomes the file name,
 * which is joined onto a shared storage directory. The model counts as present only when that path
 * is a regular file that is not empty.
 */
package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import java.io.File
import java.net.MalformedURLException
import java.net.URL

@Entity
data class SnoreModelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @SerializedName("ai_snore_model")
    var snoreModelUrl: String? = null,
    var updateTime: Long = 0
) {

    /**
     * Only the URL's path is kept, so host and query are dropped; a malformed URL is logged and
     * yields null.
     */
    private fun getFile(): File? {
        try {
            val path = URL(snoreModelUrl).path
            return File(path)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    fun getFileName(): String? {
        val file = getFile()
        return file?.name
    }

    fun getSnoreFile(): File {
        // With no derivable name, the empty child resolves to the directory itself, which
        // snoreFileExist then reports as absent.
        return File(snoreDir, getFileName() ?: "")
    }

    /**
     * A zero-length file, such as one left by an unfinished download, is treated as missing.
     */
    fun snoreFileExist(): Boolean {
        val snoreFile = getSnoreFile()
        return snoreFile.isFile && snoreFile.length() > 0
    }

    companion object {
        private const val SNORE_DIR = "/snore_tflite"
        /**
         * The getter re-resolves the storage path on every access; nothing is cached.
         */
        val snoreDir: String
            get() = BreatheSoundCacheUtil.getStorageDirPath(SNORE_DIR)
    }
}
