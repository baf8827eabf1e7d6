package com.health.sleeptracker.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each volume row points to a sound file through syncFileCid, which matches that file's cid. No
 * foreign key enforces this link.
 */
@Entity
data class SleepSyncSoundVolumeEntity(
    /**
     * 音量，用于评分的依据
     */
    var volume: Int,
    /**
     * 睡眠过程中的序号
     */
    var sleepIndex: Int,
    /**
     * 该条声音的发生时间
     */
    var time: Long,
    @PrimaryKey
    var cid: Long = 0,
    var syncSleepCid: Long = 0,
    /**
     * 关联声音文件对象
     */
    var syncFileCid: Long = 0,
    /**
     * 是否删除，1 否，2 是
     */
    var delStatus: Int = 1,
    /**
     * 同步至服务器状态，0，待同步，1 同步中， 2，同步完成，3 同步失败
     */
    var syncProcessStatus: Int = 0,
)
