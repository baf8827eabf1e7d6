/*
 * Keeps the animal list for the current language in the database and downloads it again from the
 * server when it is missing or the language has changed. It runs the combine and target-day
 * lookups on the IO dispatcher. It caches the current star animal in memory and MMKV, and treats
 * the cache as fresh for 24 hours. For each finished 7-night group it reports that group's animal
 * once, using lastReportAnimalTime as the marker of what has already been sent. The mutex makes
 * concurrent list loads take turns, so each refresh's delete and insert finish before the next
 * load reads the table.
 */
package com.health.sleeptracker.business.animal

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.resp.AnimalActivityResp
import com.health.sleeptracker.network.entity.resp.AnimalStarResp
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SleepAnimalRepository {
    /**
     * The language of the last successful list download; loadSleepAnimalInIo downloads again
     * whenever this differs from the current language.
     */
    var lastAnimalListLanguage = MMKVUtils.getString("key_last_animal_list_language", true)

    /**
     * Only loadSleepAnimalInIo takes this lock, so only list loads wait on each other.
     */
    val mutex = Mutex()
    /*
    * true: 曾经进入过动物睡眠报告界面
    * false: 没有进入过动物睡眠报告界面
    * */
    var hasEnterAnimalAct = MMKVUtils.decodeBoolean("LAST_HAS_ENTER_ANIMAL_ACT", 6, false, false)
    /**
     * End time of the last reported group; traversalReportAnimal skips any group ending at or
     * before it.
     */
    var lastReportAnimalTime = MMKVUtils.getLong("LAST_REPORT_ANIMAL_TIME", false)

    // Cached per language; restored from the stored JSON on first access of the repository
    var curStarAnimal: AnimalStarResp? = run {
        val type = object : TypeToken<AnimalStarResp>() {}.type
        var cached: AnimalStarResp? = null
        try {
            val json = MMKVUtils.getKv(false)
                .decodeString("key_cur_star_animal" + LanguageUtils.currentLanguage(), "")
            // A missing or blank stored value leaves the cache null.
            if (json != null && !json.isBlank()) {
                cached = GsonUtils.getGson().fromJson(json, type)
            }
        } catch (e: Exception) {
            // A value that fails to parse also leaves the cache null instead of failing the
            // repository's initialization.
            e.printStackTrace()
        }
        cached
    }
        set(value) {
            field = value
            // The key carries the language at the time of the set, so each language keeps its own
            // cached star animal.
            MMKVUtils.commitObject(field, "key_cur_star_animal" + LanguageUtils.currentLanguage(), false)
        }

    /**
     * Set only on a successful fetch; getCurStarAnimal measures the 24-hour freshness from it.
     */
    var curStarAnimalTime = MMKVUtils.getLong("key_cur_star_animal_time", false)
        set(value) {
            field = value
            MMKVUtils.putLong(field, "key_cur_star_animal_time", false)
        }

    var isAutoShowedLastDialog = MMKVUtils.getBoolean("KEY_IS_AUTO_SHOWED_LAST_DIALOG", false, true)

    suspend fun loadSleepAnimal() = withContext(Dispatchers.IO) {
        loadSleepAnimalInIo()
    }

    /**
     * The animal of [sleeps] (nights of one window). [isFindDataByDayKey] matches the window by
     * its day key; [isNeedAnimalExpData] also fills the per-night report entries.
     */
    suspend fun combineAnimalAndSleepEntityData(
        sleeps: List<SleepEntity?>,
        animals: List<SleepAnimalEntity>,
        isFindDataByDayKey: Boolean,
        isNeedAnimalExpData: Boolean
    ) = withContext(Dispatchers.IO) {
        combineAnimalAndSleepEntityDataInIo(sleeps, animals, isFindDataByDayKey, isNeedAnimalExpData)
    }

    /**
     * The animal of the window holding [day]. [filterMakeUp] also attaches the previous window's
     * animal; [filterVirtual] matches the window by its day key.
     */
    suspend fun findDataByTargetDay(day: Long, filterMakeUp: Boolean, filterVirtual: Boolean) =
        withContext(Dispatchers.IO) {
            findDataByTargetDayInIo(day, filterVirtual, filterMakeUp)
        }

    /** The current and last animal ranking events; null when the request fails. */
    suspend fun fetchAnimalActivity(): AnimalActivityResp? = getAnimalActivity()

    suspend fun loadHistoryData() = withContext(Dispatchers.IO) {
        loadHistoryDataInIo()
    }

    /**
     * The animals of the current language: read from the database; fetched from the server (and
     * stored) when there are none yet or the language changed since the last fetch.
     */
    private suspend fun loadSleepAnimalInIo(): List<SleepAnimalEntity>? = mutex.withLock {
        val lang = LanguageUtils.currentLanguage()
        val dao = SQLDatabase.getInstance().sleepAnimalDao()
        var list: List<SleepAnimalEntity> = dao.querySleepAnimalEntities(lang)
        // Download when the table has no rows for this language, or when the stored rows came from
        // a download in another language.
        if (list.isEmpty() || lastAnimalListLanguage != lang) {
            val fresh = try {
                // Any failure or non-ok code gives null, which keeps the rows already stored.
                NetApi.getApi().getAnimalList().execute().body()
                    ?.takeIf { it.isCodeOk() }?.data?.list
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A download that is empty or failed changes nothing, so the previous list (possibly
            // empty) is returned.
            if (!fresh.isNullOrEmpty()) {
                fresh.forEach { it.lang = lang }
                // Only rows of the current language are deleted, because list was queried by lang.
                dao.delete(list.toTypedArray())
                dao.insertSleepAnimalEntity(fresh.toTypedArray())
                lastAnimalListLanguage = lang
                MMKVUtils.putString(lang, "key_last_animal_list_language", true)
                // Query again so the result is the stored rows, not the network objects.
                list = dao.querySleepAnimalEntities(lang)
            }
        }
        list
    }

    private suspend fun combineAnimalAndSleepEntityDataInIo(
        sleeps: List<SleepEntity?>,
        animals: List<SleepAnimalEntity>,
        isFindDataByDayKey: Boolean,
        isNeedAnimalExpData: Boolean
    ): SleepAnimalEntity? {
        // Without animals there is nothing to match, so the result is null.
        if (animals.isEmpty()) return null
        // isTestUi is the inverse of isNeedAnimalExpData, and isSaturday carries
        // isFindDataByDayKey.
        return CombineAnimalAndSleepEntityData(
            ArrayList(sleeps.filterNotNull()),
            animals,
            isTestUi = !isNeedAnimalExpData,
            isSaturday = isFindDataByDayKey
        ).combine()
    }

    /**
     * The public wrapper passes (day, filterVirtual, filterMakeUp) as (day, sampleData, amend).
     * This call passes (day, amend, sampleData), so filterMakeUp reaches the second argument and
     * filterVirtual the third.
     */
    private suspend fun findDataByTargetDayInIo(
        day: Long,
        sampleData: Boolean,
        amend: Boolean
    ): SleepAnimalEntity? =
        com.health.sleeptracker.business.animal.findDataByTargetDay(day, amend, sampleData)

    /** The animal of every past 7-night window, newest first. */
    private suspend fun loadHistoryDataInIo(): List<SleepAnimalEntity>? {
        val animals = loadSleepAnimalInIo()
        if (animals.isNullOrEmpty()) return null
        // A null result from the dao counts as having no groups.
        val groups = SQLDatabase.getInstance().sleepDao().loadAllLongSleepDataBy7DayGroup() ?: emptyList()
        // Empty groups and groups with no matching animal are dropped, and the rest keep the dao's
        // order reversed.
        return groups.filter { it.isNotEmpty() }
            .mapNotNull { combineAnimalAndSleepEntityDataInIo(it, animals, false, true) }
            .reversed()
    }

    /** The per-night report entries of [sleeps] ([getSleepListByAnimal]). */
    suspend fun getSleepListByAnimal(sleeps: ArrayList<SleepEntity>) =
        com.health.sleeptracker.business.animal.getSleepListByAnimal(sleeps)

    private suspend fun getAnimalActivity(): AnimalActivityResp? {
        NetApi.instance
            .request { apiService ->
                apiService.getAnimalActivity()
            }
            .apply {
                // The data counts only when there was no exception and the response code is ok;
                // otherwise the result is null.
                return if (exception == null && response?.isCodeOk() == true) {
                    response?.data
                } else {
                    null
                }
            }
    }

    suspend fun fetchCurStarAnimal(): AnimalStarResp? {
        NetApi.instance
            .request { apiService ->
                apiService.checkCurrentStarAnimal()
            }
            .apply {
                // Both setters persist their values, so the cache and its timestamp are stored
                // together.
                if (exception == null && response?.isCodeOk() == true) {
                    curStarAnimal = response?.data
                    curStarAnimalTime = System.currentTimeMillis()
                    return response?.data
                }
                return null
            }
    }

    suspend fun getCurStarAnimal(forceRefresh: Boolean): AnimalStarResp? {
        // The cache is used only when it holds an animal, is at most 86,400,000 ms (24 h) old, and
        // no refresh is forced.
        if (curStarAnimal != null && curStarAnimal?.animal != null
            && System.currentTimeMillis().minus(curStarAnimalTime) <= 1000 * 60 * 60 * 24
            && !forceRefresh
        ) {
            return curStarAnimal
        }
        // A missing cache compares as id 0, so the first successful fetch of any nonzero id counts
        // as a new activity.
        val oldActivityId = curStarAnimal?.activityId ?: 0L
        // On failure the stale cache is left in place but not returned.
        fetchCurStarAnimal() ?: return null
        // The elvis binds first, so this compares the old id with the new id or 0. For example, 0
        // against 12 resets the flag.
        if (oldActivityId != curStarAnimal?.activityId ?: 0L) {
            // A new activity clears the entered flag both in memory and in storage.
            hasEnterAnimalAct = false
            MMKVUtils.putBoolean("LAST_HAS_ENTER_ANIMAL_ACT", false, false)
        }
        return curStarAnimal
    }

    suspend fun reportAnimal(animalType: Int): Boolean {
        NetApi.instance
            .request { apiService ->
                apiService.reportAnimal(animalType)
            }
            .apply {
                // Success requires no exception, a response and an ok code.
                return !(exception != null || response == null || response?.isCodeOk() != true)
            }
    }

    suspend fun traversalReportAnimal() {
        // The list goes through the mutex-guarded load and may be downloaded first.
        val sleepCategories = loadSleepAnimal()
        if (sleepCategories == null || sleepCategories.isEmpty()) {
            return
        }
        val data7DayGroup: List<List<SleepEntity>> =
            SQLDatabase.getInstance().sleepDao().loadAllLongSleepDataBy7DayGroup() ?: emptyList()
        if (data7DayGroup != null && data7DayGroup.isNotEmpty()) {
            for (entities in data7DayGroup) {
                // Groups with fewer than 7 nights are never reported.
                if (entities.size == 7) {
                    val lastDay = entities.last()
                    // Skip groups whose last night ends today, and groups already covered by the
                    // stamp.
                    if (!DateUtils.isSameDay(System.currentTimeMillis(), lastDay.endTime) &&
                        lastReportAnimalTime < entities[entities.size - 1].endTime
                    ) {
                        // The animal is matched by day key, without the per-night report entries.
                        val combineAnimalAndSleepEntityData =
                            combineAnimalAndSleepEntityData(
                                entities.toCollection(ArrayList()),
                                sleepCategories,
                                true,
                                false
                            )
                        if (combineAnimalAndSleepEntityData != null) {
                            // The first failed report stops the whole pass, so the stamp stays at
                            // the last success and the next pass retries from there.
                            if (!reportAnimal(combineAnimalAndSleepEntityData.id)) {
                                return
                            }
                            // The stamp becomes the end of this group, so later groups in the
                            // same pass qualify if they end after it.
                            lastReportAnimalTime = lastDay.endTime
                            MMKVUtils.putLong(lastReportAnimalTime, "LAST_REPORT_ANIMAL_TIME", false)
                        }
                    }
                }
            }
        }
    }
}
