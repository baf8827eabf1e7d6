/*
 * Source-only annotation holding download state constants: -1 not downloaded, 0 success, 1 failed,
 * 2 downloading.
 */
package com.health.sleeptracker.dp.table

@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadStatus {
    companion object {
        const val UN_DOWNLOAD = -1
        const val SUCCESS = 0
        const val FAILED = 1
        const val DOWNLOADING = 2
    }
}
