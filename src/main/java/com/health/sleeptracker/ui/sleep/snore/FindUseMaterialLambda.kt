/*
 * Picks the sleep material to start with: the entry whose videoUrl matches the tag saved under
 * key_sleep_material_use_tag, or else list.first(). A saved match then goes through lock checks
 * and is kept only when its own lock() is LockType.SKIP and the sound or noise it points to is
 * missing or also SKIP. Every other outcome falls back to list.first().
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.MMKVUtils
import kotlin.jvm.internal.Ref

class FindUseMaterialLambda(private val list: List<SleepMaterialEntity>) {

    /**
     * Returns null only for an empty list; a non-empty list always yields an entry.
     */
    suspend fun invoke(): SleepMaterialEntity? {
        val lockedMaterial = Ref.ObjectRef<SleepMaterialEntity?>()
        // Stays true unless a saved tag matched, so only a matched entry reaches the lock checks.
        var isDefault = true
        // 获取已保存的音源  没有则使用第一个
        val firstData = if (list.isNotEmpty()) {
            if (MMKVUtils.getStringWithDefault(
                    "key_sleep_material_use_tag",
                    "",
                    true
                )
                    .isNotEmpty()
            ) {
                // An empty saved tag and a tag that matches no videoUrl both end in list.first().
                list.find {
                    it.videoUrl == MMKVUtils.getStringWithDefault(
                        "key_sleep_material_use_tag",
                        "",
                        true
                    )
                }?.also { isDefault = false } ?: list.first()
            } else list.first()
        } else null

        lockedMaterial.element = firstData

        // 已保存的素材被锁定时回退到列表第一个
        val resetMaterial = { lockedMaterial.element = list.first() }

        if (!isDefault && firstData != null) {
            if (firstData.lock() == LockType.SKIP) {
                // True means the referenced item's lock is not SKIP, which forces the fallback; an
                // item that is not found gives false and keeps the saved entry.
                val music = when (firstData.musicType) {
                    1 -> {
                        // 音源
                        firstData.soundList?.firstOrNull()?.let { sound ->
                            firstData.musicCategory =
                                MusicCategory.values().firstOrNull { it.id == sound.categoryId }
                                    ?: MusicCategory.ASMR
                            firstData.musicList = MusicRepository.getList3(firstData.musicCategory)
                            firstData.musicList?.find { it.id == sound.id }?.let { it.lock() != LockType.SKIP }
                        } ?: false
                    }

                    else -> {
                        // 噪音
                        val noiseData = NoiseRepository.getMixedNoiseList(false)
                        noiseData.find { it.id == firstData.musicId }?.let { it.lock() != LockType.SKIP } ?: false
                    }
                }
                if (music) {
                    resetMaterial()
                }
            } else {
                resetMaterial()
            }
        }
        return lockedMaterial.element
    }

}
