package com.health.sleeptracker.utils

import android.media.MediaMetadataRetriever
import java.io.File

/** Facts about local video / media files, read with [MediaMetadataRetriever]. */
object VideoUtils {

    /** Width to height of the video at [path]; null when it is missing or unreadable. */
    @JvmStatic
    fun getVideoSize(path: String): Pair<Int, Int>? = withRetriever(path) { retriever ->
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
        if (width == null || height == null) null else width to height
    }

    /** Duration of the media at [path] in ms; null when it is missing or unreadable. */
    @JvmStatic
    fun getDuration(path: String): Long? = withRetriever(path) { retriever ->
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
    }

    private fun <T> withRetriever(path: String, block: (MediaMetadataRetriever) -> T?): T? {
        if (path.isEmpty() || !File(path).exists()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            block(retriever)
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }
}
