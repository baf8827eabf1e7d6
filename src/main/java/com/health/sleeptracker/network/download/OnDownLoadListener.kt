package com.health.sleeptracker.network.download

/**
 * Progress of one [DownLoadManager.download]: start, progress (percent, bytes so far, total
 * bytes, -1 when unknown), then success (file size, file path, file name) or error (url, cause).
 *
 * The app's listeners use three sets of names for the same four callbacks; each set has a default
 * that passes on to the next, so a listener overrides whichever set it uses:
 * onDownLoad* -> onStart/onProgress/onSuccess/onError -> (success and error) onComplete/onFailure.
 */
interface OnDownLoadListener {
    fun onDownLoadStart() = onStart()

    fun onDownLoadProgress(progress: Int, current: Long, total: Long) = onProgress(progress, current, total)

    fun onDownLoadSuccess(size: Long, localPath: String?, localName: String?) = onSuccess(size, localPath, localName)

    fun onDownLoadError(url: String?, error: Throwable?) = onError(url, error)

    fun onStart() {}

    fun onProgress(progress: Int, current: Long, total: Long) {}

    fun onSuccess(size: Long, localPath: String?, localName: String?) = onComplete(size, localPath, localName)

    fun onError(url: String?, error: Throwable?) = onFailure(url, error)

    fun onComplete(size: Long, localPath: String?, localName: String?) {}

    fun onFailure(url: String?, error: Throwable?) {}
}
