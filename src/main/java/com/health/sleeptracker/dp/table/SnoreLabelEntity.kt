/*
 * Defines a sound-label row that Room stores and Gson reads from JSON, plus helpers built around
 * it. The companion supplies preset label lists (a fallback set, the full set, and a demo set with
 * random counts). It also turns a type code into report text and reports a tag-shown event at most
 * once per sleep record and label, keeping the reported keys in a shared cached string. Instance
 * methods choose a display name and find a local animation file named after the animation URL's
 * file name. equals and hashCode compare the visible label state rather than the row id.
 */
package com.health.sleeptracker.dp.table

import android.graphics.Bitmap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import java.io.File
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.launch

@Entity
data class SnoreLabelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var type: Int = 0,
    @SerializedName("min_second")
    @ColumnInfo(defaultValue = "0")
    var minSecond: Int = 0,
    @SerializedName("max_second")
    @ColumnInfo(defaultValue = "0")
    var maxSecond: Int = 0,
    @SerializedName("ai_tag")
    var aiTag: String? = null,
    var name: String? = null,
    @SerializedName("ai_flag")
    var aiFlag: Int = AI_FLAG_UN_SUPPORT,//声音标签是否支持AI识别
    @SerializedName("icon_url")
    var iconUrl: String? = null, //标签图标
    @SerializedName("animation_url")
    var animationUrl: String? = null, //标签动图
    var updateTime: Long = 0, //更新时间
    var lang: String = LanguageUtils.currentLanguage()
) {
    @Ignore
    var count: Int = 0 //数量

    @Ignore
    var duration: Long = 0 //时长

    @Ignore
    var isSelect = false

    @Ignore
    var isRead = true //是否已读

    /**
     * The soft reference lets the garbage collector free the bitmap when memory is low, so get()
     * may return null and callers must reload the bitmap.
     */
    @Ignore
    var iconBmp: SoftReference<Bitmap>? = null

    companion object {
        const val LABEL_SNORE_SNORE = "snoring" //鼾声
        const val LABEL_SNORE_NOISE = "noise" //环境声
        const val LABEL_SNORE_SOMNILOQUY = "somniloquy" //梦呓声
        const val LABEL_SNORE_MOLAR = "molar" //磨牙声
        const val LABEL_SNORE_COUGH = "cough" //咳嗽声
        const val LABEL_SNORE_FART = "fart" //放屁声
        const val LABEL_SNORE_OTHER = "other" //其他
        const val LABEL_SNORE_FOOTSTEPS = "footsteps" //走路声
        const val LABEL_SNORE_ANIMAL = "animal" //动物叫声
        const val LABEL_SNORE_VOICE = "voice" //人声，聊天声


        /**
         * Fallback set of four labels (types 1, 2, 3, 5). The last one, cough, starts selected.
         */
        fun getEmptyLabels(): MutableList<SnoreLabelEntity> {  //兜底标签
            val labels = mutableListOf<SnoreLabelEntity>()
            labels.add(SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(
                SnoreLabelEntity(
                    type = 2,
                    aiTag = LABEL_SNORE_SOMNILOQUY,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(SnoreLabelEntity(type = 3, aiTag = LABEL_SNORE_MOLAR, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 5, aiTag = LABEL_SNORE_COUGH, aiFlag = AI_FLAG_SUPPORT))
            labels.last().isSelect = true //最后一个默认选中
            labels.last().isRead = true
            return labels
        }

        /**
         * Full set of ten labels in display order, with nothing selected. The order is not by type
         * number: 6 follows 3, 10 comes before 9, and 4 ("other") is last.
         */
        fun getAllLabels(): MutableList<SnoreLabelEntity> {  //所有标签
            val labels = mutableListOf<SnoreLabelEntity>()
            labels.add(SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(
                SnoreLabelEntity(
                    type = 2,
                    aiTag = LABEL_SNORE_SOMNILOQUY,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(SnoreLabelEntity(type = 3, aiTag = LABEL_SNORE_MOLAR, aiFlag = AI_FLAG_SUPPORT))
            labels.add(
                SnoreLabelEntity(
                    type = 6,
                    aiTag = LABEL_SNORE_FART,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(SnoreLabelEntity(type = 5, aiTag = LABEL_SNORE_COUGH, aiFlag = AI_FLAG_SUPPORT))
            labels.add(
                SnoreLabelEntity(
                    type = 7,
                    aiTag = LABEL_SNORE_FOOTSTEPS,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(
                SnoreLabelEntity(
                    type = 8,
                    aiTag = LABEL_SNORE_ANIMAL,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(
                SnoreLabelEntity(
                    type = 10,
                    aiTag = LABEL_SNORE_VOICE,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(
                SnoreLabelEntity(
                    type = 9,
                    aiTag = LABEL_SNORE_NOISE,
                    aiFlag = AI_FLAG_SUPPORT
                )
            )
            labels.add(
                SnoreLabelEntity(type = 4, aiTag = LABEL_SNORE_OTHER, aiFlag = AI_FLAG_SUPPORT)
            )
            return labels
        }

        /**
         * Demo list for display. Random.nextInt(4, 10) excludes the upper bound, so each count is
         * between 4 and 9. Only snoring is marked read, and the last entry, "other", is selected.
         */
        fun getFakerLabels(): MutableList<SnoreLabelEntity> {
            return mutableListOf<SnoreLabelEntity>().apply {
                add(
                    SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT)
                        .apply {
                            count = Random.nextInt(4, 10)
                            isRead = true
                        }
                )
                add(
                    SnoreLabelEntity(
                        type = 7,
                        aiTag = LABEL_SNORE_FOOTSTEPS,
                        aiFlag = AI_FLAG_SUPPORT
                    ).apply {
                        count = Random.nextInt(4, 10)
                        isRead = false
                    }
                )
                add(
                    SnoreLabelEntity(
                        type = 2,
                        aiTag = LABEL_SNORE_SOMNILOQUY,
                        aiFlag = AI_FLAG_SUPPORT
                    ).apply {
                        count = Random.nextInt(4, 10)
                        isRead = false
                    }
                )
                add(
                    SnoreLabelEntity(
                        type = 8,
                        aiTag = LABEL_SNORE_ANIMAL,
                        aiFlag = AI_FLAG_SUPPORT
                    ).apply {
                        count = Random.nextInt(4, 10)
                        isRead = false
                    }
                )
                add(
                    SnoreLabelEntity(
                        type = 4,
                        aiTag = LABEL_SNORE_OTHER, aiFlag = AI_FLAG_SUPPORT
                    ).apply {
                        count = Random.nextInt(4, 10)
                        isRead = false
                    }
                )
                last().isSelect = true //最后一个默认选中
            }

        }

        /**
         * Resolves the storage path for the animation subdirectory through BreatheSoundCacheUtil;
         * getSnoreLottieFile builds on it.
         */
        fun getSnoreLottieDir(): String {
            return BreatheSoundCacheUtil.getStorageDirPath(SNORE_LOTTIE_DIR)
        }

        //同一睡眠记录的同一标签只上报一次
        fun checkReportRecordingTags(sleepId: Long, label: Int, count: Int) {
            // The work runs on ioScope, so the caller returns at once. The shared lock makes the
            // check-report-save steps finish as one unit, so two launches for the same key cannot
            // both report.
            ioScope.launch {
                synchronized(recordingTagsLock) {
                    // Example: sleepId 42 and label 3 give "42-3". The stored string grows as
                    // "42-3_43-1_". Splitting on "_" and matching whole entries keeps "2-3" from
                    // matching "42-3".
                    val tp = "${sleepId}-${label}"
                    // return@launch ends the whole coroutine and releases the lock without
                    // reporting or saving.
                    if (CacheControl.recordingTagsShow.split("_").contains(tp)) return@launch
                    // The count is passed as the duration argument, so label 3 with count 5 is
                    // reported as "Molar_5".
                    EventReport.reportEvent(
                        arrayOf(getSoundTLabelReportText(label, count)),
                        "Recording_Tags_Show"
                    )
                    val recordingTagsShowNew = "${CacheControl.recordingTagsShow}${tp}_"
                    if (CacheControl.recordingTagsShow != recordingTagsShowNew) {
                        CacheControl.recordingTagsShow = recordingTagsShowNew
                        // Writes the new string under the same key as the event name, so the keys
                        // already reported survive a restart.
                        MMKVUtils.putString(
                            "Recording_Tags_Show",
                            recordingTagsShowNew, false
                        )
                    }
                }
            }
        }

        fun checkReportRecordingClickTags(ossId: Long, soundId: Int) {
        }

        /**
         * Builds an event parameter pair whose key is always "From". Example: type 8 with duration
         * 12 gives ("From", "Animals_12"). Type 4 and any unknown type fall through to "Other_".
         */
        fun getSoundTLabelReportText(type: Int, duration: Int): Pair<String, String> {
            return when (type) {
                1 -> "From" to "Snoring_${duration}"
                2 -> "From" to "Somniloquy_${duration}"
                3 -> "From" to "Molar_${duration}"
                6 -> "From" to "Flart_${duration}"
                5 -> "From" to "Cough_${duration}"
                7 -> "From" to "Footsteps_${duration}"
                8 -> "From" to "Animals_${duration}"
                9 -> "From" to "Environment_${duration}"
                10 -> "From" to "Voices_${duration}"
                else -> "From" to "Other_${duration}"
            }
        }


        /**
         * Values for aiFlag. The constructor defaults to the unsupported value, and every preset
         * list uses the supported one.
         */
        const val AI_FLAG_SUPPORT = 1
        const val AI_FLAG_UN_SUPPORT = 0

        private const val SNORE_LOTTIE_DIR = "/snore_lottie"

        /**
         * One lock shared by every checkReportRecordingTags call, so all the reads and writes of
         * the cached string happen one at a time.
         */
        private val recordingTagsLock = Any()
    }


    /**
     * A non-empty name, for example one from the server, takes priority. Otherwise a localized
     * string is picked by type, and unknown types get the same string as type 4.
     */
    fun getSoundTypeText(): String {
        return name?.takeIf { it.isNotEmpty() } ?: when (type) {
            1 -> getStringRes(R.string.str_sleep_sleep_text)
            2 -> getStringRes(R.string.str_basic_info_moon_v)
            3 -> getStringRes(R.string.str_basic_info_nxs_v)
            5 -> getStringRes(R.string.str_basic_info_kk_v)
            6 -> getStringRes(R.string.str_basic_info_df_v)
            4 -> getStringRes(R.string.str_basic_info_qt_v)
            7 -> getStringRes(R.string.str_basic_info_zls_v)
            8 -> getStringRes(R.string.str_basic_info_dws_v)
            10 -> getStringRes(R.string.str_basic_info_sph_v)
            9 -> getStringRes(R.string.str_basic_info_hj_v)
            else -> getStringRes(R.string.str_basic_info_qt_v)
        }
    }

    /**
     * Parses animationUrl and keeps only its path part, so a path of /a/b/x.json gives the file
     * x.json. A query string is dropped. A MalformedURLException is caught and gives null.
     */
    private fun getFile(): File? {
        return try {
            File(URL(animationUrl).path)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    fun getFileName(): String? {
        return getFile()?.name
    }

    /**
     * Joins the animation directory with the file name taken from the URL, so the same URL always
     * maps to the same local file.
     */
    fun getSnoreLottieFile(): File {
        return File(getSnoreLottieDir(), getFileName() ?: "")
    }

    /**
     * Needs a regular file of non-zero length, so an empty file left by an unfinished write counts
     * as missing.
     */
    fun snoreLottieFileExist(): Boolean {
        return getSnoreLottieFile().run {
            isFile && length() > 0L
        }
    }

    //不比较id、时长范围、更新时间和语言
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SnoreLabelEntity
        if (type != other.type) return false
        if (aiTag != other.aiTag) return false
        if (name != other.name) return false
        if (aiFlag != other.aiFlag) return false
        if (iconUrl != other.iconUrl) return false
        if (animationUrl != other.animationUrl) return false
        // The compared fields include the non-stored UI fields count, isSelect and isRead, so
        // changing the selection or read state changes equality. duration and iconBmp are not
        // compared.
        if (count != other.count) return false
        if (isSelect != other.isSelect) return false
        return isRead == other.isRead
    }

    /**
     * Combines exactly the fields compared in equals, using a multiplier of 31, so equal objects
     * get equal hashes. A change to one method needs the same change in the other. Because these
     * fields are var, the hash changes whenever they are modified.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (aiTag?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + aiFlag
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }
}
