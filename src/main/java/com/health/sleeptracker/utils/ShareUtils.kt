package com.health.sleeptracker.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.health.sleeptracker.R
import java.io.File

/** Share sheets for files the app wrote (e.g. an achievement picture). */
object ShareUtils {

    /** Authority of the app's FileProvider (manifest). */
    private fun authority(activity: Activity) = activity.packageName + ".fileprovider"

    /**
     * A chooser sharing the PNG [file] (in the app's cache or files dir) through the FileProvider,
     * with read permission granted to the receiving app.
     */
    @JvmStatic
    fun createShareIntent(activity: Activity, file: File): Intent {
        val uri = FileProvider.getUriForFile(activity, authority(activity), file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, activity.getString(R.string.title_share))
    }
}
