/*
 * Article record parsed by Gson and made Parcelable for passing between Android components. The
 * Parcel constructor and writeToParcel must treat the seven constructor fields in the same order,
 * and CREATOR routes incoming Parcels to that constructor.
 */
package com.health.sleeptracker.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.lang.ref.SoftReference

/**
 * Description:文章实体
 */
data class SleepArticles(
    val content: String,
    val id: Int,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("order_num") val orderNum: Int,
    var title: String,
    val type: Int,
    @SerializedName("update_time") val updateTime: Int,
) : Parcelable {

    /**
     * As a body property it is left out of equals, hashCode and copy; Gson, Room and parceling all
     * skip it, and the SoftReference lets memory pressure clear it.
     */
    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * A null string read becomes empty, keeping the non-null String fields valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(imgUrl)
        parcel.writeInt(orderNum)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<SleepArticles> {
        override fun createFromParcel(parcel: Parcel): SleepArticles {
            return SleepArticles(parcel)
        }

        override fun newArray(size: Int): Array<SleepArticles?> {
            return arrayOfNulls(size)
        }
    }
}
