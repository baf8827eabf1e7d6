/*
 * Finalizes a detected snore recording. A non-empty file gets a WAV header and is renamed from
 * .pcm to .wav. When the rename succeeds, the entity is marked detected and unread with the given
 * type and score. The Ref arguments are shared with the caller, which sees the added sleep id and
 * the advanced counter.
 */
package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.zlw.main.recorderlib.recorder.wav.WavUtils
import com.zlw.main.recorderlib.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

class SaveDetectedSnoreAction(
    private val entity: SleepSoundFileEntity,
    private val snoreType: Int,
    private val scorePair: Pair<Int, Float>,
    private val idSet: Ref.ObjectRef<MutableSet<Long>>,
    private val sleepEntity: SleepEntity,
    private val counter: Ref.IntRef
) {
    suspend operator fun invoke(): Int {
        val file = File(entity.filePath ?: "")
        if (FileUtils.isFileExists(file)) {
            if (file.length() != 0L)
                WavUtils.writeHeader(
                    file,
                    WavUtils.generateWavFileHeader(file.length().toInt(), 1, 16)
                );
        }
        val name = entity.filePath?.replace(".pcm", ".wav") ?: ""
        if (file.renameTo(File(name))) {
            entity.isDetect = true
            entity.isRead = false
            entity.filePath = name
            entity.originSnoreType = snoreType
            entity.snoreType = snoreType
            entity.snoreScore = scorePair.second
            idSet.element.add(sleepEntity.id)
            val dao = SQLDatabase.getInstance().sleepSoundDao()
            val soundFiles =
                dao.querySleepSoundFileAndTime(entity.soundId, snoreType)
            // The sleep id is added and the entity fields are set even when the cap of 15 stored
            // rows for this sound id and type skips the insert.
            if (soundFiles == null || soundFiles.size < 15) {
                SQLDatabase.getInstance().sleepSoundDao().insertSleepSoundFile(entity)
            }
        }
        // This is a post-increment: a counter of 3 returns 3 and leaves 4, whether or not the
        // rename worked.
        return counter.element++
    }
}
