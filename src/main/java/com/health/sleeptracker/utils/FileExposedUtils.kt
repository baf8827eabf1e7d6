/*
 * Publishes a recorded audio file to the shared audio collection and offers it to other apps
 * through a share sheet, both through the application context from CTX. saveAudioToMediaStore runs
 * on the IO dispatcher: it inserts an entry, copies the file's bytes into it, clears the pending
 * flag on Q and later, then asks the media scanner to index the path. shareAudioFile hands out a
 * FileProvider content URI with read permission.
 */
package com.health.sleeptracker.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.health.sleeptracker.CTX
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileExposedUtils {
    suspend fun saveAudioToMediaStore(filePath: String) {
        withContext(Dispatchers.IO) {
            val resolver: ContentResolver = CTX.appContext.contentResolver
            // Q and later address the primary external volume; older releases use the legacy
            // external audio URI.
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }

            val audioFile = File(filePath)
            // Only a .wav suffix maps to audio/wav; every other path is labelled audio/mpeg.
            val append = filePath.endsWith(".wav")
            val audioDetails = ContentValues().apply {
                put(MediaStore.Audio.Media.DISPLAY_NAME, audioFile.name)
                put(MediaStore.Audio.Media.MIME_TYPE, if (append) "audio/wav" else "audio/mpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // IS_PENDING = 1 hides the entry from other apps until the copy is done and
                    // the flag is reset below.
                    put(MediaStore.Audio.Media.IS_PENDING, 1)
                }
            }

            val audioUri = resolver.insert(collection, audioDetails)
            // A null insert result skips the copy; I/O exceptions propagate to the caller.
            audioUri?.let { uri ->
                resolver.openFileDescriptor(uri, "w", null).use { pfd ->
                    FileOutputStream(pfd!!.fileDescriptor).use { output ->
                        FileInputStream(audioFile).use { input ->
                            input.copyTo(output)
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared so the update only resets IS_PENDING.
                    audioDetails.clear()
                    audioDetails.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    resolver.update(uri, audioDetails, null, null)
                }

                MediaScannerConnection.scanFile(CTX.appContext, arrayOf(filePath), null, null)
            }
        }
    }

    fun shareAudioFile(filePath: String) {
        val context = CTX.appContext
        val audioFile = File(filePath)
        // A missing file does nothing.
        if (audioFile.exists()) {
            val audioUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                audioFile
            )

            val shareIntent: Intent = Intent().apply {
                setAction(Intent.ACTION_SEND)
                putExtra(Intent.EXTRA_STREAM, audioUri)
                setType("audio/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val chooser = Intent.createChooser(shareIntent, audioFile.name)
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        }
    }
}
