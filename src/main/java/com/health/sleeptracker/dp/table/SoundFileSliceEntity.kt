/*
 * Room row and Parcelable for one cut segment of a recorded sound, linked to its parent by
 * soundFileId. The caller supplies id because it is not generated, and score and type have
 * defaults in both Kotlin and the schema.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class SoundFileSliceEntity(
    @PrimaryKey
    var id: Long,
    var soundFileId: Long,
    var soundId: Long,
    var slicePath: String? = null,//切割声音路径
    var targetPath: String? = null,//地址
    var createTime: Long,//创建时间
    @ColumnInfo(defaultValue = "0.0")
    var snoreScore: Float = 0f,//得分
    @ColumnInfo(defaultValue = "1")
    var snoreType: Int = UploadSoundType.OTHER,//声音类型，取值见 UploadSoundType

    ): Parcelable
