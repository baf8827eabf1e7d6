/*
 * Builds the full list of sleep materials with their media on disk, and also returns the one
 * currently in use. Materials are read on the IO dispatcher, then each one is optionally joined to
 * its music or mixed noise and pay status. Each material then gets its video downloaded and
 * measured, and its missing noise sounds fetched. Any failed download aborts the whole load with
 * null, so callers get either a complete pair or nothing. Video dimensions also feed the shared
 * defaults in SleepMaterialEntity, which later materials and other loaders read.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.multiple.NoiseDownload
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.VideoUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadAllSleepMaterialWithDownloadFile(includeMusic: Boolean): Pair<SleepMaterialEntity?, List<SleepMaterialEntity>?>? {
    val materials = withContext(Dispatchers.IO) {
        SleepConfigRepository.loadSleepMaterial()
    }
    // The selected material is found before the loop, but it is only flagged at the end, after
    // every download has succeeded; an empty list skips the lookup and yields null.
    val selectedMaterial: SleepMaterialEntity? =
        if (materials.isNotEmpty()) withContext(Dispatchers.IO) {
            SleepConfigRepository.findUseMaterial(materials)
        } else null

    materials.forEach { material ->
        if (includeMusic) {
            // Type 1 is resolved against the music catalogue; every other type, including 2, goes
            // to the mixed-noise lookup, and only when includeMusic is true.
            if (material.musicType == 1) {
                //Find music
                val music = material.soundList?.firstOrNull()
                if (music != null) {
                    // The category comes from the first sound's categoryId, falling back to ASMR
                    // when no enum entry has that id.
                    material.musicCategory =
                        MusicCategory.values().firstOrNull { it.id == music.categoryId }
                            ?: MusicCategory.ASMR
                    material.musicList = MusicRepository.getMusicListByCategory(material.musicCategory)
                    material.musicList?.let { musicList ->
                        if (musicList.isNotEmpty()) {
                            val findMusic = musicList.firstOrNull { musicEntity ->
                                musicEntity.id == music.id
                            }
                            if (findMusic != null) {
                                // A positive material payStatus wins over the track's own; e.g.
                                // material 0 with track 2 gives 2, and material 1 gives 1; with no
                                // matching track, combinePayStatus is left unchanged.
                                if (material.payStatus > 0) {
                                    material.combinePayStatus = material.payStatus
                                } else {
                                    material.combinePayStatus = findMusic.payStatus
                                }
                            }
                        }
                    }
                }
            } else {
                val noises = NoiseRepository.getMixedSort()

                val noiseMixed = noises.firstOrNull { noiseMixed ->
                    noiseMixed.id == material.musicId
                }
                if (noiseMixed != null) {
                    if (material.payStatus > 0) {
                        material.combinePayStatus = material.payStatus
                    } else {
                        material.combinePayStatus = noiseMixed.payStatus
                    }
                    material.noiseMixed = noiseMixed
                }
            }
        }

        if (!material.sleepVideoFileExist()) {
            val success = SleepConfigRepository.downloadSleepVideo(material)
            // Returning null here abandons all materials, including ones already enriched and
            // downloaded in earlier iterations.
            if (!success) {
                return null
            }
        }
        //Calculate video size
        VideoUtils.getVideoSize(material.getSleepVideoNameFile().absolutePath)?.let {
            material.videoWidth = it.first
            material.videoHeight = it.second
            // The first video whose size can be read becomes the shared default, but only while
            // either default dimension is still zero.
            if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
                SleepMaterialEntity.defaultVideoWidth = material.videoWidth
                SleepMaterialEntity.defaultVideoHeight = material.videoHeight
            }
        }

        //Check download the music
        if (material.musicType == 2) {
            // Sounds are wrapped as NoisePlayEntity only to derive their local file name;
            // already-downloaded ones are filtered out, so the list passed on may be empty.
            material.soundList?.let { sounds ->
                val downloadSounds = sounds.map { sound ->
                    NoisePlayEntity(
                        id = sound.id,
                        url = sound.url,
                        duration = sound.duration,
                        nameMap = null
                    )
                }.filter { sound ->
                    !NoiseDownload.isDownloaded(sound.getFileName())
                }
                val success = withContext(Dispatchers.IO) {
                    SleepConfigRepository.downWhiteNoiseBySleepMaterial(downloadSounds)
                }
                if (!success) {
                    return null
                }
            }
        }
    }
    // Reached only when no download failed, so a null result never leaves a material flagged.
    selectedMaterial?.isSelected = true

    // If no material video could be measured, the bundled empty video supplies the defaults; if
    // that also fails, they stay 0×0.
    if (SleepMaterialEntity.defaultVideoWidth == 0 || SleepMaterialEntity.defaultVideoHeight == 0) {
        val (width, height) = VideoUtils.getVideoSize(
            File(SleepMaterialEntity.getEmptyVideo()).absolutePath
        ) ?: Pair(0, 0)
        SleepMaterialEntity.defaultVideoWidth = width
        SleepMaterialEntity.defaultVideoHeight = height
    }
    return selectedMaterial to materials
}
