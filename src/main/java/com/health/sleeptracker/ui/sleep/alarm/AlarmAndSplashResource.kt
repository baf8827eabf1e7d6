/*
 * Keeps the alarm and splash resource response (sound and image lists) in memory, restored from
 * MMKV when the object is first used and refreshed from the network by checkLoadResource when it
 * is missing or 24 hours old. After a fetch, download saves each sound and image file into a
 * per-kind folder and sets the entry's downloaded flag on success. isImageReady and isSoundReady
 * read those flags. nextImage rotates through the images of one clock type once per calendar day,
 * storing the chosen URL and pick time so the rotation survives restarts.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.network.entity.resp.ActResourcesResp
import com.health.sleeptracker.network.entity.resp.SoundEntity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit

object AlarmAndSplashResource {

    /**
     * Last known response, or null until one is cached or fetched; the readiness checks read the
     * downloaded flags on its entries.
     */
    @JvmField
    var resource: ActResourcesResp? = null
    /**
     * Stops a second fetch from starting while one is running; only the fetch coroutine clears it.
     */
    private var loading = false

    /**
     * Current wake-up image URL; the timestamp below records when it was picked, so nextImage
     * rotates at most once per day.
     */
    var wakeUpImage: String? = null
    private var wakeUpImageTime = 0L
    var sleepImage: String? = null
    private var sleepImageTime = 0L

    /**
     * A blank or unparseable cached response leaves resource null, so the first checkLoadResource
     * call fetches.
     */
    init {
        val type = object : TypeToken<ActResourcesResp>(){}
        resource = try {
            // Read with the false store flag, the same flag saveResource writes with; the image
            // picks below use the true flag.
            MMKVUtils.getStore(false).getString("AlarmAndSplashResource_Resp_11", "")?.let {
                if (it.isNotBlank()) {
                    GsonUtils.getGson().fromJson<ActResourcesResp>(it, type.type)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        wakeUpImage = MMKVUtils.getString("AlarmAndSplashResource_Image_WakeUp_New", true)
        wakeUpImageTime = MMKVUtils.getLong("AlarmAndSplashResource_Image_Time_WakeUp_New", true)
        sleepImage = MMKVUtils.getString("AlarmAndSplashResource_Image_Sleep_New", true)
        sleepImageTime = MMKVUtils.getLong("AlarmAndSplashResource_Image_Time_Sleep_New", true)
    }

    /**
     * Starts one download for each sound with a non-empty url and each image with a non-empty
     * imgUrl; only the success callback sets downloaded, on the same entry object held in resp, so
     * failed downloads leave it unchanged.
     */
    private suspend fun download(resp: ActResourcesResp) {
        resp.soundList.forEach {
            if (!TextUtils.isEmpty(it.url)) {
                // The file name is derived from the URL hash, so the same URL maps to the same
                // file across refreshes.
                DownLoadManager.download(it.name, it.url, getResourceDir("SoundAlarm"), getSoundFileName(it.url), false, object : OnDownLoadListener {
                    override fun onDownLoadStart() {}

                    override fun onDownLoadProgress(progress: Int, current: Long, total: Long) {

                    }

                    override fun onDownLoadError(url: String?, error: Throwable?) {
                    }

                    override fun onDownLoadSuccess(size: Long, localPath: String?, localName: String?) {
                        it.downloaded = true
                    }
                })
            }
        }
        resp.imgList?.forEach {
            if (!it.imgUrl.isNullOrEmpty()) {
                // The image URL doubles as the download name, and typeParam is part of the file
                // name.
                DownLoadManager.download(it.imgUrl, it.imgUrl, getResourceDir("ImgAlarm"), getImageFileName(it.typeParam, it.imgUrl!!), false, object :
                    OnDownLoadListener {
                    override fun onDownLoadStart() {}

                    override fun onDownLoadProgress(progress: Int, current: Long, total: Long) {

                    }

                    override fun onDownLoadError(url: String?, error: Throwable?) {
                    }

                    override fun onDownLoadSuccess(size: Long, localPath: String?, localName: String?) {
                        it.downloaded = true
                    }
                })
            }
        }
    }

    /**
     * Uses the app's external files folder for name when storage is mounted and that folder is
     * available, otherwise falls back to filesDir plus name.
     */
    fun getResourceDir(name: String): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            try {
                if (CTX.appContext.getExternalFilesDir(name) == null) {
                    CTX.appContext.filesDir.absolutePath + File.separator + name
                } else {
                    CTX.appContext.getExternalFilesDir(name)!!.absolutePath
                }
            } catch (e: Exception) {
                CTX.appContext.filesDir.absolutePath + File.separator + name

            }
        } else {
            CTX.appContext.filesDir.absolutePath + File.separator + name
        }
    }

    /**
     * Replaces the in-memory response and persists it under the key that init reads.
     */
    fun saveResource(resp: ActResourcesResp?) {
        resource = resp
        MMKVUtils.commitObject(resp, "AlarmAndSplashResource_Resp_11", false)
    }

    /**
     * Fetches only when no fetch is running and the response is missing or at least 24 hours
     * (86,400,000 ms) old; otherwise it restarts download for the cached response in the
     * background.
     */
    fun checkLoadResource() {

        val a = resource
        if (!loading && (a == null || System.currentTimeMillis() - a.lastUpdateTime >= TimeUnit.HOURS.toMillis(24))) {

            loading = true

            ioScope.launch {
                NetApi.instance.request { it.getActResources() }.let {
                    val data = it.data
                    if (it.error == null && data != null) {
                        // Stamped with local time before saving, so the 24-hour age check counts
                        // from this fetch.
                        data.lastUpdateTime = System.currentTimeMillis()

                        saveResource(data)

                        // Cleared before the file downloads begin, so the next call no longer
                        // treats a fetch as running.
                        loading = false

                        download(data)

                        // Marks sounds whose files already exist on disk and saves again so those
                        // flags persist; image entries are not checked this way.
                        resource?.let { res ->
                            res.soundList.forEach { sound ->
                                if (File(getResourceDir("SoundAlarm") + File.separator + getSoundFileName(sound.url)).exists()) {
                                    sound.downloaded = true
                                }
                            }
                            saveResource(res)
                        }
                    }
                    // On error or missing data, clears the flag so a later call can retry.
                    if (it.error != null || data == null) {
                        loading = false
                    }
                }
            }
        } else {
            ioScope.launch {
                resource?.let {
                    download(it)
                }
            }
        }


    }

    fun getSoundFileName(url: String): String {
        return "${url.hashCode()}.mp3"
    }

    /**
     * Returns a copy with a default entry (empty url, "Off" label: no sound) at index 0, so the cached
     * list is never modified.
     */
    fun getSoundsWithDefault(): ArrayList<SoundEntity> {
        checkLoadResource()
        var items = ArrayList(resource?.soundList ?: ArrayList())
        items.add(0, SoundEntity("", getStringRes(R.string.off), true))
        return items
    }

    /**
     * Falls back to the "Off" default entry when no sound has this url; the fallback path calls
     * getSoundsWithDefault, and so checkLoadResource, a second time.
     */
    fun findSound(url: String?): SoundEntity {
        val items = getSoundsWithDefault()
        val item = items.find {
            it.url == url
        }
        return item ?: getSoundsWithDefault().first()
    }

    /**
     * Uses the text between the first and second dot of the URL as the extension, so "img.png"
     * gives "<hash>_1.png" for typeParam 1; a URL with no dot throws on index 1 and falls back to
     * ".png".
     */
    private fun getImageFileName(typeParam: Int, url: String): String {
        return try {
            logDebug("getVideoFileName $url")
            "${url.hashCode()}_${typeParam}.${url.split(".")[1]}"
        } catch (e: java.lang.Exception) {
            "${url.hashCode()}_${typeParam}.png"
        }
    }

    /**
     * An empty image counts as ready. Otherwise both of these must hold: the entry with this URL
     * is downloaded, and the first entry of the clock's typeParam is downloaded, unless the image
     * list is null or empty.
     */
    fun isImageReady(type: SleepAlarmSettingActivity.ClockType, image: String?): Boolean {

        if (TextUtils.isEmpty(image)) {
            return true
        }

        checkLoadResource()

        // WakeUp maps to 1 and every other type maps to 2, the same mapping nextImage uses.
        val typeParam = if (type == SleepAlarmSettingActivity.ClockType.WakeUp) 1 else 2
        return resource?.imgList?.find {
            it.imgUrl == image
        }?.downloaded == true && (resource?.imgList?.find {
            it.typeParam == typeParam
        }?.downloaded == true || resource?.imgList?.isEmpty() == true || resource?.imgList == null)
    }

    /**
     * For sounds, the matching sound and the first image of the typeParam must both be downloaded;
     * there is no empty-list exception, so a null imgList gives false.
     */
    fun isSoundReady(type: SleepAlarmSettingActivity.ClockType, image: String?): Boolean {

        if (TextUtils.isEmpty(image)) {
            return true
        }

        checkLoadResource()
        val typeParam = if (type == SleepAlarmSettingActivity.ClockType.WakeUp) 1 else 2
        return resource?.soundList?.find {
            it.url == image
        }?.downloaded == true && resource?.imgList?.find {
            it.typeParam == typeParam
        }?.downloaded == true
    }

    /**
     * Returns a local file path rather than a URL, or "" when a new pick is needed and there are
     * no images of the type.
     */
    fun nextImage(type: SleepAlarmSettingActivity.ClockType): String {
        checkLoadResource()

        val img: String?
        if (type == SleepAlarmSettingActivity.ClockType.WakeUp) {

            // Picks again when no image is stored or the last pick was not made today.
            if (TextUtils.isEmpty(wakeUpImage) || !DateUtils.isSameDay(System.currentTimeMillis(), wakeUpImageTime)) {

                val imgs = resource?.imgList?.filter {
                    it.typeParam == 1
                }?.map {
                    it.imgUrl ?: ""
                }
                if (imgs.isNullOrEmpty()) return ""

                // Moves to the entry after the previous pick: with 3 images and the previous at
                // index 2, (2+1)%3 wraps to 0. A previous pick missing from the list gives indexOf
                // -1, so index 0 is chosen.
                val index = imgs.indexOf(wakeUpImage)
                wakeUpImage = imgs[(index + 1) % imgs.size]
                MMKVUtils.putString("AlarmAndSplashResource_Image_WakeUp_New", wakeUpImage ?: "", true)
                wakeUpImageTime = System.currentTimeMillis()
                MMKVUtils.putLong(wakeUpImageTime, "AlarmAndSplashResource_Image_Time_WakeUp_New", true)
            }

            img = wakeUpImage

        } else {

            if (TextUtils.isEmpty(sleepImage) || !DateUtils.isSameDay(System.currentTimeMillis(), sleepImageTime)) {

                val imgs = resource?.imgList?.filter {
                    it.typeParam == 2
                }?.map {
                    it.imgUrl ?: ""
                }
                if (imgs.isNullOrEmpty()) return ""

                val index = imgs.indexOf(sleepImage)
                sleepImage = imgs[(index + 1) % imgs.size]
                MMKVUtils.putString("AlarmAndSplashResource_Image_Sleep_New", sleepImage ?: "", true)
                sleepImageTime = System.currentTimeMillis()
                MMKVUtils.putLong(sleepImageTime, "AlarmAndSplashResource_Image_Time_Sleep_New", true)
            }
            img = sleepImage
        }

        val typeParam = if (type == SleepAlarmSettingActivity.ClockType.WakeUp) 1 else 2
        // The path is built whether or not the file has finished downloading; isImageReady reports
        // that separately.
        val fileName = getImageFileName(typeParam, img ?: "")
        val path = getResourceDir("ImgAlarm") + File.separator + fileName
        return path
    }

    /**
     * Moves the night text position forward by one on each new calendar day, wrapping modulo size:
     * position 4 with size 5 becomes 0.
     */
    @JvmStatic
    fun nextNightTextPosition(size: Int): Int {
        val currentTime = System.currentTimeMillis()
        // Zero means no show time has been recorded, so the first call stores the time and keeps
        // the current position.
        if (CacheControl.nightTextShowTime == 0L) {
            CacheControl.nightTextShowTime = currentTime
            MMKVUtils.putLong(currentTime, "key_night_text_show_time", false)
        }
        return if (!DateUtils.isSameDay(CacheControl.nightTextShowTime, currentTime)) {
            CacheControl.nightTextShowTime = currentTime
            MMKVUtils.putLong(currentTime, "key_night_text_show_time", false)
            CacheControl.nightTextPosition = (CacheControl.nightTextPosition + 1) % size
            MMKVUtils.putInt(CacheControl.nightTextPosition, "key_night_text_position", false)
            CacheControl.nightTextPosition
        } else {
            CacheControl.nightTextPosition
        }
    }
}
