/*
 * Keeps a stored copy of the breathing sound list, fetches it again at most once per calendar day
 * for each language, and downloads the sound file for each item in the list. The constructor
 * restores the last stored response. loadBreatheSound compares the stored date with today and,
 * when they differ or no response is held, requests a new list, saves it and downloads its files.
 * Otherwise it downloads the files again from the stored list.
 */
package com.health.sleeptracker.business.breath.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.download.DownLoadManager
import com.health.sleeptracker.network.download.OnDownLoadListener
import com.health.sleeptracker.network.entity.resp.BreatheSoundResp
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreatheViewModel : BaseViewModel() {
    /**
     * The date of the last successful fetch is stored under a key that includes the current
     * language, so each language keeps its own date.
     */
    var soundLoadDate: String =     MMKVUtils.getStringWithDefault(
        "LOAD_BREATHE_SOUND_DATE" + LanguageUtils.currentLanguage(), "",
        true)
    var soundResp: BreatheSoundResp? = null

    init {
        var breatheSoundResp: BreatheSoundResp? = null
        // Any exception while reading or parsing leaves soundResp null, and loadBreatheSound then
        // fetches the list again.
        try {
            val jsonString = MMKVUtils.getString("key_breathe_sound_resp", true)
            breatheSoundResp = GsonUtils.getGson().fromJson(jsonString, BreatheSoundResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            breatheSoundResp = null
        }

        soundResp = breatheSoundResp
    }

    suspend fun downFitnessSoundFile(breatheSoundResp: BreatheSoundResp) {
        val soundList = breatheSoundResp.breatheSoundList
        // A null or empty list downloads nothing.
        if (soundList.isNullOrEmpty()) return
        for (item in soundList) {
            val fileName = BreatheSoundCacheUtil.getSoundFileName(item.type)
            // The file name is derived from the item's type and is used both as the download name
            // and as the target file in the sound directory.
            DownLoadManager.download(
                fileName,
                item.soundEffectUrl,
                BreatheSoundCacheUtil.getSoundDirectory(),
                BreatheSoundCacheUtil.getSoundFileName(item.type),
                false,
                object : OnDownLoadListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Int, downloaded: Long, total: Long) {
                    }

                    override fun onComplete(type: Long, fileReadUrl: String?, filePath: String?) {
                    }

                    override fun onFailure(downloadUrl: String?, message: Throwable?) {
                    }

                })
        }
    }

    fun loadBreatheSound() {
        // Today's date is formatted as yyyy-MM-dd to compare with the stored date. For example, a
        // stored date from yesterday causes a new request today.
        val dateStr = DateUtils.formatWithPattern(
            System.currentTimeMillis(),
            "yyyy-MM-dd")
        // A request is sent when the stored date is not today or no response is held. On the same
        // day with a stored response, no request is sent and only the downloads are repeated.
        if (soundLoadDate != dateStr || soundResp==null) {
            viewModelScope.launch(Dispatchers.IO) {
                val breatheResponse =
                    NetApi.request { apiService -> apiService.getBreatheSoundList() }
                // If the request fails or returns no data, neither the date nor the response
                // changes, so the next call requests the list again.
                if (breatheResponse.exception == null) {
                    val responseData = breatheResponse.data
                    if (responseData != null) {
                        // The date is saved only together with a non-null response, so a stored
                        // date always comes with the response it belongs to.
                        soundLoadDate = DateUtils.formatWithPattern(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd")
                        MMKVUtils.putString(
                            "LOAD_BREATHE_SOUND_DATE" + LanguageUtils.currentLanguage(),
                            soundLoadDate,
                            true
                        )
                        soundResp = responseData
                        MMKVUtils.putObject(responseData, "key_breathe_sound_resp", true)
                        // Files are downloaded only after the new response has been saved, and
                        // they run in the same IO coroutine.
                        downFitnessSoundFile(responseData)
                    }
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                downFitnessSoundFile(soundResp!!)
            }
        }

    }
}
