/*
 * Loads only the material currently in use and prepares it for display without waiting for
 * downloads. A type-2 material is linked to its mixed noise entry. A missing video starts a
 * background download, and the material is returned without dimensions. An unreadable video is
 * either deleted and the load handed to the repository's loader, or re-downloaded. Shared default
 * dimensions are filled as in the full loader.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.VideoUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadCurrentSleepMaterial(includeMusic: Boolean): SleepMaterialEntity? {

    // Unlike the full loader, these calls run on the caller's dispatcher, with no switch to IO.
    val materials = SleepConfigRepository.loadSleepMaterial()
    val material = SleepConfigRepository.findUseMaterial(materials)
    if (material != null) {
        // Noise material: attach its matching mixed noise
        if (material.musicType == 2) {
            val noises = NoiseRepository.getMixedSort()
            val noiseMixed = noises.firstOrNull { noiseMixed ->
                noiseMixed.id == material.musicId
            }
            if (noiseMixed != null) {
                material.noiseMixed = noiseMixed
            }
        }

        if (!material.sleepVideoFileExist()) {
            // The download is launched, not awaited, so videoWidth and videoHeight stay unset on
            // the returned material.
            SleepConfigRepository.launchSleepMaterialDownload()
        } else {
            //Calculate video size
            VideoUtils.getVideoSize(material.getSleepVideoNameFile().absolutePath)?.let {
                material.videoWidth = it.first
                material.videoHeight = it.second
                if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
                    SleepMaterialEntity.defaultVideoWidth = material.videoWidth
                    SleepMaterialEntity.defaultVideoHeight = material.videoHeight
                }
            } ?: run {
                // A null size means the file exists but could not be measured; with includeMusic
                // the file is removed and the result comes from the repository's
                // loadCurrentSleepMaterial(false) instead of this material.
                if (includeMusic) {
                    File(material.getSleepVideoNameFile().absolutePath).let {
                        if (it.exists()) {
                            it.delete()
                        }
                    }
                    return SleepConfigRepository.loadCurrentSleepMaterial(
                        false
                    )
                } else {
                    SleepConfigRepository.launchSleepMaterialDownload()
                }
            }
        }
    }

    // The defaults fall back to the bundled empty video, or 0×0 if it cannot be read, even when no
    // material was found.
    if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
        val (width, height) = VideoUtils.getVideoSize(
            File(SleepMaterialEntity.getEmptyVideo()).absolutePath
        ) ?: Pair(0, 0)
        SleepMaterialEntity.defaultVideoWidth = width
        SleepMaterialEntity.defaultVideoHeight = height
    }
    return material
}
