/*
 * Loads snore labels with the supplied fetch function, keeping only those with aiFlag 1 when
 * onlyAi is set. It then starts Lottie downloads for labels whose animation file is missing. The
 * list is returned at once, before any download finishes, and completion is reported through
 * callback. A counter shared by the listeners counts successful downloads.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import kotlin.jvm.internal.Ref

class LoadAiLabelWithDownFileLambda(
    private val apci: suspend () -> List<SnoreLabelEntity>?,
    private val onlyAi: Boolean,
    private val callback: ((List<SnoreLabelEntity>?, Boolean) -> Unit)?
) {

    suspend fun invoke() : List<SnoreLabelEntity>? {
        val snoreLabelEntityList = Ref.ObjectRef<List<SnoreLabelEntity>?>()
        val loadAiLabel = SleepConfigRepository.loadAiLabel(apci)
        // A null label list stays null in both branches.
        if (onlyAi) {
            snoreLabelEntityList.element = loadAiLabel?.filter { it.aiFlag == 1 }
        } else {
            snoreLabelEntityList.element = loadAiLabel
        }
        // Skips labels with an empty animationUrl and labels whose Lottie file already exists.
        val needDownloadLabelList =
            snoreLabelEntityList.element?.filter { it.animationUrl.orEmpty().isNotEmpty() && !it.snoreLottieFileExist() }
        if (needDownloadLabelList.isNullOrEmpty()) {
            // Nothing to download, so the callback gets (null, true) right away.
            callback?.invoke(null, true)
            return snoreLabelEntityList.element
        }
        val downIndex = Ref.IntRef()
        needDownloadLabelList.forEach { snore ->
            DownLoadManager.download(
                snore.animationUrl.orEmpty(),
                snore.animationUrl.orEmpty(),
                SnoreLabelEntity.getSnoreLottieDir(),
                snore.getFileName().orEmpty(),
                false,
                object : OnDownLoadListener {
                    override fun onDownLoadStart() {
                    }

                    override fun onDownLoadProgress(progress: Int, current: Long, total: Long) {
                    }

                    // Each failure sends (null, false) separately.
                    override fun onDownLoadError(url: String?, error: Throwable?) {
                        callback?.invoke(null, false)
                    }

                    override fun onDownLoadSuccess(
                        size: Long,
                        localPath: String?,
                        localName: String?
                    ) {
                        downIndex.element = downIndex.element + 1
                        // With 3 pending files, (list, true) fires only on the third success. One
                        // error leaves the count short, so it never fires.
                        if (downIndex.element == needDownloadLabelList.size) {
                            callback?.invoke(snoreLabelEntityList.element, true)
                        }
                    }

                })
        }
        return snoreLabelEntityList.element
    }
}
