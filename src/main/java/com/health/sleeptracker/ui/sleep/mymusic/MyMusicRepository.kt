/*
 * Keeps the user's favourite ("collect") list and play history for single tracks and for
 * white-noise mixes, storing each list as JSON in MMKV. It also remembers each track's last chosen
 * category and whether an album was played. Methods read the current state from MusicPlayerManager
 * for single tracks and from MultiplePlayersManager for mixes, then rewrite the whole stored list.
 * After each change they post UpdateMyMusicCollect or UpdateMyMusicHistory so observers reload. In
 * repeat mode, MultiplePlayersManager.whiteNoiseTimeout holds the uniqueKey of the collect bound
 * to the playing mix, and startTime holds the uniqueKey of the mix's current history entry.
 */
package com.health.sleeptracker.ui.sleep.mymusic

import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.event.UpdateMyMusicHistory
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.MyMusicNoise
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Stateless between calls: every method reads the stored list again from MMKV, so nothing is
 * cached and each change is a full read-modify-write.
 */
object MyMusicRepository {
    /**
     * Holds the current collect list as JSON, newest first; both single tracks and noise mixes
     * live here.
     */
    private const val KEY_MY_MUSIC = "KEY_Repository_MyMusic_Collect"
    /**
     * Holds the play history as JSON, newest first.
     */
    private const val KEY_MY_MUSIC_HISTORY = "KEY_Repository_MyMusic_History"
    /**
     * Holds an older list of noise mixes that getMyMusicCollectList moves into KEY_MY_MUSIC and
     * then empties.
     */
    private const val KEY_NOISE_MY_MUSIC = "KEY_Noise_Repository_MyMusic"

    /**
     * 存储每一首曲子的最后播放景类
     */
    private const val KEY_LAST_MUSIC_CATEGORY = "KEY_Play_Last_Music_Category_"

    /**
     * 存储所有曲子的播放状态
     */
    private const val KEY_LAST_ALBUM = "KEY_Play_Music_Album_"

    //1-纯白噪音，2-冥想，3-故事

    data class MyMusicCollect(
        val id: Int,
        var name: String,
        var list: List<Int>,
        val uniqueKey: Long,
        val type: Int,
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationRepository.MeditationCategory?,
    )

    /**
     * Single-track entries carry the track id, an empty list and a category. Noise-mix entries use
     * id 0, type 0, null categories and keep the mix's track ids in list. uniqueKey is the
     * creation time in milliseconds for every entry this object builds.
     */
    data class MyMusicHistory(
        val id: Int,
        var name: String,
        var list: ArrayList<Int>,
        val uniqueKey: Long,
        val type: Int,
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationRepository.MeditationCategory?,
    )

    /**
     * Pairs a stored collect with the content it points to; the defaults give an empty noise list
     * and null for the rest, so a caller fills in only the kind it resolved.
     */
    data class MyCollectCombine(
        val myCollect: MyMusicCollect,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null
    )

    /**
     * Same pairing as MyCollectCombine, for a history entry.
     */
    data class MyHistoryCombine(
        val myHistory: MyMusicHistory,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null
    )

    /**
     * Returns the first stored collect whose id and musicCategory match; for MEDITATION the
     * meditationCategory must match too, so the same id under two meditation categories counts as
     * two collects. Noise mixes are stored with id 0 and null categories, so id 0 with a null
     * category matches the first stored mix.
     */
    fun findCollect(
        id: Int,
        musicCategory: MusicCategory?,
        meditationCategory: MeditationRepository.MeditationCategory?,
    ): MyMusicCollect? {
        val list = getMyMusicCollectList()
        list.forEach {
            if (id == it.id && musicCategory == it.musicCategory) {
                if (musicCategory == MusicCategory.MEDITATION) {
                    if (it.meditationCategory == meditationCategory) {
                        return it
                    }
                } else {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Returns the uniqueKey of the first collect whose id list holds the same ids as the given
     * entities, in any order, or -1 when none matches; an empty input also gives -1, because
     * isSameIdList rejects empty lists.
     */
    fun findCollectKey(list: ArrayList<NoisePlayEntity>): Long {
        val collectList = getMyMusicCollectList()
        val dataList = ArrayList<Int>()
        list.forEach {
            dataList.add(it.id)
        }
        collectList.forEach {
            if (isSameIdList(it.list, dataList)) {
                return it.uniqueKey
            }
        }
        return -1L
    }

    /**
     * Finds the collect for what is playing now: for a mix, by bound key or by id set; for a
     * single track, by id, category and, for meditation, meditation category. Returns null when
     * nothing plays or nothing matches.
     */
    fun findCurrentCollect(isNoise: Boolean): MyMusicCollect? {
        val list = getMyMusicCollectList()
        if (isNoise) {
            val dataList = MultiplePlayersManager.playingEntities ?: return null
            if (dataList.isEmpty()) return null
            // In repeat mode with a bound key, only the bound collect counts; a different collect
            // holding the same ids is ignored.
            if (MultiplePlayersManager.isRepeat && MultiplePlayersManager.whiteNoiseTimeout != -1L) {
                list.forEach {
                    if (it.uniqueKey == MultiplePlayersManager.whiteNoiseTimeout) {
                        return it
                    }
                }
                // Returns here without trying the id-set comparison below.
                return null
            } else {
                // Outside repeat mode the mix matches any collect holding the same ids, e.g.
                // playing [7, 3] matches a stored [3, 7].
                val idList = ArrayList<Int>()
                dataList.forEach {
                    idList.add(it.id)
                }
                list.forEach {
                    if (isSameIdList(it.list, idList)) {
                        return it
                    }
                }
            }
        } else {
            if (MusicPlayerManager.getCurrentPlayId() == null) return null
            val currentPlayMusicEntity = MusicPlayerManager.getCurrentPlayMusicEntity()
            // Maps the entity's category string to the enum; a category outside these six means
            // the track can't be collected, so the method returns null.
            val musicCategory: MusicCategory = if (MusicCategory.MEDITATION.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.MEDITATION
            } else if (MusicCategory.STORY.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.STORY
            } else if (MusicCategory.NOISE.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.NOISE
            } else if (MusicCategory.ASMR.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.ASMR
            } else if (MusicCategory.CLASSICAL.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.CLASSICAL
            } else if (MusicCategory.SOOTHING.equalName(currentPlayMusicEntity?.musicCategory)) {
                MusicCategory.SOOTHING
            } else {
                return null
            }
            var musicData: MyMusicCollect? = null
            for (item in list) {
                // The current id is read again for each item; an item matches only while that id
                // is non-null.
                val currentPlayId = MusicPlayerManager.getCurrentPlayId()
                if (currentPlayId != null && item.id == currentPlayId && item.musicCategory == musicCategory) {
                    if (musicCategory == MusicCategory.MEDITATION) {
                        if (item.meditationCategory == MusicPlayerManager.getCurrentPlayMeditationCategory()) {
                            musicData = item
                            break
                        }
                    } else {
                        musicData = item
                        break
                    }
                }
            }
            return musicData
        }
        // Reached only by the mix branch when no collect has the playing id set.
        return null
    }

    /**
     * Records the playing mix in history. The first call of a play session (startTime == -1) adds
     * a new entry at the front, removing any older entry with the same ids, and saves that entry's
     * key in startTime. Later calls rewrite that entry's ids and name in place, so one session
     * stays one entry while its tracks change.
     */
    fun addNoiseHistory() {
        val dataList = MultiplePlayersManager.playingEntities ?: return
        if (dataList.isEmpty()) return
        if (MultiplePlayersManager.startTime == -1L) {
            val dataList1 = ArrayList<Int>()
            var names = ""
            // The names are joined with a trailing comma, which is then cut off; e.g. "Rain" and
            // "Fire" give "Rain,Fire".
            dataList.forEach {
                names += "${it.name},"
                dataList1.add(it.id)
            }
            if (names.length > 1) {
                names = names.substring(0, names.length - 1)
            }
            // Copied into an ArrayList so entries can be removed and inserted before the whole
            // list is written back.
            val list = ArrayList(getMyMusicHistoryList())
            var find: MyMusicHistory? = null
            for (item in list) {
                if (isSameIdList(item.list, dataList1)) {
                    find = item
                    break
                }
            }
            val time = System.currentTimeMillis()
            val history = MyMusicHistory(0, names, dataList1, time, 0, null, null)
            if (find != null) {
                // Removing the matching older entry before inserting at index 0 moves the mix to
                // the top and keeps one entry per id set.
                list.remove(find)
            }
            list.add(0, history)
            MMKVUtils.commitObject(list, KEY_MY_MUSIC_HISTORY, true)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .post(UpdateMyMusicHistory(), UpdateMyMusicHistory::class.java.name)
            // Set only after the save, so every later call for this session goes to the update
            // branch and finds the entry by this key.
            MultiplePlayersManager.startTime = time
        } else {
            val dataList1 = ArrayList<Int>()
            var names = ""
            dataList.forEach {
                names += "${it.name},"
                dataList1.add(it.id)
            }
            if (names.length > 1) {
                names = names.substring(0, names.length - 1)
            }
            val list = ArrayList(getMyMusicHistoryList())
            val time = System.currentTimeMillis()
            val history = MyMusicHistory(0, names, dataList1, time, 0, null, null)
            var find = false
            for (item in list) {
                // The entry whose uniqueKey equals startTime is the one created at the start of
                // this session.
                if (item.uniqueKey == MultiplePlayersManager.startTime) {
                    find = true
                    // Edits the decoded object inside the copied list; the change reaches storage
                    // only through the commit below.
                    item.apply {
                        this.list = history.list
                        this.name = history.name
                    }
                    break
                }
            }
            // If that entry is gone, the new entry is inserted with a fresh key; startTime keeps
            // its old value.
            if (!find) {
                list.add(0, history)
            }
            MMKVUtils.commitObject(list, KEY_MY_MUSIC_HISTORY, true)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .post(UpdateMyMusicHistory(), UpdateMyMusicHistory::class.java.name)
        }
    }

    /**
     * Moves the playing single track to the top of history, dropping its older entry. The type and
     * the category come from the player entity, and an unknown category stores nothing.
     */
    fun addCurrentMusicHistory() {
        if (MusicPlayerManager.getCurrentPlayId() == null) return
        // MEDITATION gives 2, STORY gives 3, and NOISE, ASMR, CLASSICAL or SOOTHING give 1.
        val type = if (MusicCategory.MEDITATION.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            2
        } else if (MusicCategory.STORY.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            3
        } else if (MusicCategory.NOISE.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
            MusicCategory.ASMR.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
            MusicCategory.CLASSICAL.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
            MusicCategory.SOOTHING.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)
        ) {
            1
        } else {
            return
        }
        val musicCategory: MusicCategory = if (MusicCategory.MEDITATION.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.MEDITATION
        } else if (MusicCategory.STORY.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.STORY
        } else if (MusicCategory.NOISE.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.NOISE
        } else if (MusicCategory.ASMR.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.ASMR
        } else if (MusicCategory.CLASSICAL.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.CLASSICAL
        } else if (MusicCategory.SOOTHING.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
            MusicCategory.SOOTHING
        } else {
            return
        }
        // The !! relies on getCurrentPlayId having been checked non-null at the start of this
        // method.
        val history = MyMusicHistory(
            MusicPlayerManager.getCurrentPlayId()!!,
            "",
            ArrayList(),
            System.currentTimeMillis(),
            type,
            musicCategory,
            MusicPlayerManager.getCurrentPlayMeditationCategory()
        )
        val list = getMyMusicHistoryList()
        val newList = ArrayList<MyMusicHistory>(list)
        var find: MyMusicHistory? = null
        for (item in newList) {
            if (item.id == history.id && (item.musicCategory == history.musicCategory)) {
                // For meditation an entry with a different meditation category is a separate track
                // and stays; for other types id plus musicCategory is enough.
                if (history.type == 2 && item.meditationCategory != history.meditationCategory) {
                    continue
                }
                find = item
                break
            }
        }
        if (find != null) {
            newList.remove(find)
        }
        newList.add(0, history)
        MMKVUtils.commitObject(newList, KEY_MY_MUSIC_HISTORY, true)
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .post(UpdateMyMusicHistory(), UpdateMyMusicHistory::class.java.name)
    }

    /**
     * Compares two id lists as multisets by sorting copies: [3, 1, 2] equals [1, 2, 3], but [1, 1,
     * 2] does not equal [1, 2, 2]. A null or empty list on either side always gives false, so two
     * empty lists never match.
     */
    fun isSameIdList(list: List<Int>?, list1: List<Int>): Boolean {
        if (list == null || list.isEmpty() || list1.isEmpty()) return false
        else return list.sorted() == list1.sorted()
    }

    /**
     * Decodes the stored history JSON with a TypeToken for the generic list type. A blank value or
     * any parsing exception yields an empty list, so callers never see an exception.
     */
    fun getMyMusicHistoryList(): List<MyMusicHistory> {
        val type = object : TypeToken<List<MyMusicHistory>>() {}.type
        val list: List<MyMusicHistory> = try {
            val json = MMKVUtils.mmkv(true).decodeString(KEY_MY_MUSIC_HISTORY, "")
            if (!json.isNullOrBlank()) {
                GsonUtils.getGson().fromJson<List<MyMusicHistory>>(json, type)
            } else {
                ArrayList()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ArrayList()
        }
        return list
    }

    /**
     * Reads the older noise list the same way; it is used only by the migration in
     * getMyMusicCollectList.
     */
    private fun getMyMusicNoiseList(): List<MyMusicNoise> {
        val type = object : TypeToken<List<MyMusicNoise>>() {}.type
        val list: List<MyMusicNoise> = try {
            val json = MMKVUtils.mmkv(true).decodeString(KEY_NOISE_MY_MUSIC, "")
            if (!json.isNullOrBlank()) {
                GsonUtils.getGson().fromJson<List<MyMusicNoise>>(json, type)
            } else {
                ArrayList()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ArrayList()
        }
        return list
    }

    /**
     * Before returning the collect list, moves any entries still under KEY_NOISE_MY_MUSIC into it
     * as type 0 collects. Then it decodes KEY_MY_MUSIC, falling back to an empty list on a blank
     * value or an error.
     */
    fun getMyMusicCollectList(): List<MyMusicCollect> {
        val oldList: List<MyMusicNoise> = getMyMusicNoiseList()
        val newList: ArrayList<MyMusicCollect> = ArrayList()
        if (oldList != null && oldList.isNotEmpty()) {
            oldList.forEach {
                val newData = MyMusicCollect(
                    0,
                    it.name,
                    it.list,
                    it.uniqueKey,
                    0,
                    null,
                    null
                )
                // Duplicates are dropped only within the migrated batch, by id set; they are not
                // checked against the collects already stored.
                var contains = false
                for (item in newList) {
                    if (isSameIdList(item.list, newData.list)) {
                        contains = true
                        break
                    }
                }
                if (!contains) {
                    newList.add(newData)
                }
            }
        }
        if (newList.isNotEmpty()) {
            val old = ArrayList<MyMusicNoise>()
            // The older key is emptied before the recursive call below, so that call finds nothing
            // to migrate and does not recurse again.
            MMKVUtils.commitObject(old, KEY_NOISE_MY_MUSIC, true)
            val list = ArrayList(getMyMusicCollectList())
            // Migrated entries go in front of the existing collects, in their original order.
            list.addAll(0, newList)
            MMKVUtils.commitObject(list, KEY_MY_MUSIC, true)
        }
        val type = object : TypeToken<List<MyMusicCollect>>() {}.type
        val list: List<MyMusicCollect> = try {
            val json = MMKVUtils.mmkv(true).decodeString(KEY_MY_MUSIC, "")
            if (!json.isNullOrBlank()) {
                GsonUtils.getGson().fromJson<List<MyMusicCollect>>(json, type)
            } else {
                ArrayList()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ArrayList()
        }
        return list
    }

    /**
     * Reads a flag stored under prefix + id + "_" + meditationCategory; a null category becomes
     * the text "null" in the key, and a missing flag reads as false.
     */
    fun isAlbumPlayed(
        id: Int,
        meditationCategory: MeditationRepository.MeditationCategory?
    ): Boolean {
        return MMKVUtils.getBoolean("${KEY_LAST_ALBUM}${id}_$meditationCategory", false, true)
    }

    /**
     * Returns 2 for meditation, 3 for story, 1 for NOISE, ASMR, CLASSICAL or SOOTHING, and -1 when
     * nothing plays or the category is unknown.
     */
    fun getCurrentMusicType(): Int {
        if (MusicPlayerManager.getCurrentPlayId() == null) return -1
        val curPlayMusicEntity = MusicPlayerManager?.getCurrentPlayMusicEntity()
        val type: Int = if (MusicCategory.MEDITATION.equalName(curPlayMusicEntity?.musicCategory)) {
            2
        } else if (MusicCategory.STORY.equalName(curPlayMusicEntity?.musicCategory)) {
            3
        } else if (MusicCategory.NOISE.equalName(curPlayMusicEntity?.musicCategory) ||
            MusicCategory.ASMR.equalName(curPlayMusicEntity?.musicCategory) ||
            MusicCategory.CLASSICAL.equalName(curPlayMusicEntity?.musicCategory) ||
            MusicCategory.SOOTHING.equalName(curPlayMusicEntity?.musicCategory)
        ) {
            1
        } else {
            -1
        }
        return type
    }

    /**
     * Removes every stored collect matching the given one, then saves and posts even if nothing
     * matched; it does nothing only when the stored list is empty.
     */
    fun removeCollect(collect: MyMusicCollect) {
        val musicList = getMyMusicCollectList()
        val finalList =
            ArrayList(musicList)
        if (finalList.isEmpty()) return
        // Type 0 marks a noise mix.
        if (collect.type == 0) {
            val iterator = finalList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // This branch follows the player's current repeat state, not the given collect: in
                // repeat mode with a bound key it removes by uniqueKey, otherwise by id set.
                if (MultiplePlayersManager.isRepeat && MultiplePlayersManager.whiteNoiseTimeout != -1L) {
                    if (collect.uniqueKey == item.uniqueKey) {
                        iterator.remove()
                    }
                } else {
                    // Matching by id set removes every stored mix holding the same ids, not just
                    // one.
                    if (isSameIdList(collect.list, item.list)) {
                        iterator.remove()
                    }
                }
            }
        } else {
            val iterator = finalList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.id == collect.id && item.musicCategory == collect.musicCategory) {
                    if (collect.type == 2) {
                        // A meditation collect is removed only when its meditation category
                        // matches.
                        if (collect.meditationCategory == item.meditationCategory) {
                            iterator.remove()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }
        }
        saveCollectList(finalList)
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .post(UpdateMyMusicCollect(), UpdateMyMusicCollect::class.java.name)
    }

    /**
     * In repeat mode, copies the playing mix's ids into the bound collect so the collect follows
     * edits to the mix. Nothing is saved if no collect has the bound key.
     */
    fun updateNoiseCollect() {
        if (!MultiplePlayersManager.isRepeat || MultiplePlayersManager.whiteNoiseTimeout == -1L) return
        val dataList = MultiplePlayersManager.playingEntities ?: return
        if (dataList.isEmpty()) return
        val list = ArrayList<Int>()
        dataList.forEach {
            list.add(it.id)
        }
        val collectList = ArrayList(getMyMusicCollectList())
        collectList.forEach {
            if (it.uniqueKey == MultiplePlayersManager.whiteNoiseTimeout) {
                it.list = list
                // Saves the list and returns on the first match; forEach is inline, so return
                // leaves updateNoiseCollect.
                saveCollectList(collectList)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .post(UpdateMyMusicCollect(), UpdateMyMusicCollect::class.java.name)
                return
            }
        }
    }

    /**
     * Acts as a toggle: an existing collect for this track is removed; otherwise a new one is
     * added at the front. A null category or one outside the six known categories adds nothing and
     * posts no event.
     */
    fun addCollect(
        id: Int,
        musicCategory: MusicCategory?,
        meditationCategory: MeditationRepository.MeditationCategory?,
    ) {
        val oldCollect: MyMusicCollect? = findCollect(id, musicCategory, meditationCategory)
        if (oldCollect != null) {
            removeCollect(oldCollect)
        } else {
            // E.g. STORY gives type 3 and ASMR gives type 1, following the same mapping as
            // addCurrentMusicHistory.
            val type = if (musicCategory == MusicCategory.MEDITATION) {
                2
            } else if (musicCategory == MusicCategory.STORY) {
                3
            } else if (musicCategory == MusicCategory.CLASSICAL || musicCategory == MusicCategory.NOISE ||
                musicCategory == MusicCategory.SOOTHING || musicCategory == MusicCategory.ASMR
            ) {
                1
            } else {
                return
            }
            val collect = MyMusicCollect(
                id,
                "",
                ArrayList(),
                System.currentTimeMillis(),
                type,
                musicCategory,
                meditationCategory
            )
            val list = getMyMusicCollectList()
            val newList = ArrayList<MyMusicCollect>(list)
            newList.add(0, collect)
            saveCollectList(newList)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .post(UpdateMyMusicCollect(), UpdateMyMusicCollect::class.java.name)
        }
    }

    /**
     * Toggles the collect for what is playing now, a mix when isNoise is true and a single track
     * otherwise; an existing collect found by findCurrentCollect is removed, otherwise a new one
     * is saved at the front.
     */
    fun toggleCollect(isNoise: Boolean) {
        val collect = findCurrentCollect(isNoise)
        if (collect != null) {
            removeCollect(collect)
        } else {
            if (isNoise) {
                val dataList = MultiplePlayersManager.playingEntities ?: return
                if (dataList.isEmpty()) return
                val list = ArrayList<Int>()
                dataList.forEach {
                    list.add(it.id)
                }
                val collectList = ArrayList(getMyMusicCollectList())
                val time = System.currentTimeMillis()
                // The current time becomes the new mix's uniqueKey and, in repeat mode, the key it
                // gets bound to.
                val newCollect = MyMusicCollect(0, "", list, time, 0, null, null)
                // In repeat mode with a key already bound, the bound collect is edited in place;
                // if it no longer exists, the new collect is inserted and bound instead.
                if (MultiplePlayersManager.isRepeat) {
                    if (MultiplePlayersManager.whiteNoiseTimeout != -1L) {
                        var bound = false
                        for (item in collectList) {
                            if (item.uniqueKey == MultiplePlayersManager.whiteNoiseTimeout) {
                                item.list = newCollect.list
                                item.name = newCollect.name
                                bound = true
                                break
                            }
                        }
                        if (!bound) {
                            // Binding the new key lets findCurrentCollect, updateNoiseCollect and
                            // removeCollect find this collect by key while repeat mode lasts.
                            MultiplePlayersManager.whiteNoiseTimeout = time
                            collectList.add(0, newCollect)
                        }
                    } else {
                        MultiplePlayersManager.whiteNoiseTimeout = time
                        collectList.add(0, newCollect)
                    }
                } else {
                    // Outside repeat mode the mix is only added; no key is bound, and later
                    // lookups go by id set.
                    collectList.add(0, newCollect)
                }
                saveCollectList(collectList)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .post(UpdateMyMusicCollect(), UpdateMyMusicCollect::class.java.name)
            } else {
                // Single-track branch: the type and the category come from the player entity, as
                // in addCurrentMusicHistory.
                if (MusicPlayerManager.getCurrentPlayId() == null) return
                val type = if (MusicCategory.MEDITATION.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                    2
                } else if (MusicCategory.STORY.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                    3
                } else if (MusicCategory.NOISE.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
                    MusicCategory.ASMR.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
                    MusicCategory.CLASSICAL.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory) ||
                    MusicCategory.SOOTHING.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)
                ) {
                    1
                } else {
                    return
                }
                val musicCategory: MusicCategory =
                    if (MusicCategory.MEDITATION.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.MEDITATION
                    } else if (MusicCategory.STORY.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.STORY
                    } else if (MusicCategory.NOISE.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.NOISE
                    } else if (MusicCategory.ASMR.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.ASMR
                    } else if (MusicCategory.CLASSICAL.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.CLASSICAL
                    } else if (MusicCategory.SOOTHING.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                        MusicCategory.SOOTHING
                    } else {
                        return
                    }
                val newCollect =
                    MyMusicCollect(
                        MusicPlayerManager.getCurrentPlayId()!!,
                        "",
                        ArrayList(),
                        System.currentTimeMillis(),
                        type,
                        musicCategory,
                        MusicPlayerManager.getCurrentPlayMeditationCategory()
                    )
                // Added without a duplicate check, because findCurrentCollect has just found no
                // collect for this track.
                val collectList = ArrayList(getMyMusicCollectList())
                collectList.add(0, newCollect)
                saveCollectList(collectList)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .post(UpdateMyMusicCollect(), UpdateMyMusicCollect::class.java.name)
            }
        }
    }

    /** Adds or removes the collect of one track (see [addCollect], which toggles). */
    fun toggleCollect(
        id: Int,
        musicCategory: MusicCategory,
        meditationCategory: MeditationRepository.MeditationCategory?,
    ) = addCollect(id, musicCategory, meditationCategory)

    /** Removes one entry (matched by its uniqueKey) from the play history. */
    fun removeHistory(history: MyMusicHistory) {
        // Saves and posts only when at least one entry was removed; every entry with that
        // uniqueKey is dropped.
        val list = ArrayList(getMyMusicHistoryList())
        if (list.removeAll { it.uniqueKey == history.uniqueKey }) {
            MMKVUtils.commitObject(list, KEY_MY_MUSIC_HISTORY, true)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .post(UpdateMyMusicHistory(), UpdateMyMusicHistory::class.java.name)
        }
    }

    /**
     * Overwrites the whole stored collect list; callers post UpdateMyMusicCollect themselves.
     */
    fun saveCollectList(list: ArrayList<MyMusicCollect>) {
        MMKVUtils.commitObject(list, KEY_MY_MUSIC, true)
    }

    /**
     * The callback gets a copy of each list NoiseRepository passes to its own callback, and then
     * the returned list, so it can run more than once; the same returned list is also the result.
     */
    suspend fun getAllNoiseData(callback: ((ArrayList<NoiseData>) -> Unit)? = null): ArrayList<NoiseData> {
        val list = NoiseRepository.getAllNoiseList(false) { callback?.invoke(ArrayList(it)) }
        callback?.invoke(list)
        return list
    }

    /**
     * Stores the category string for the playing track: meditation tracks use prefix + id + "_" +
     * meditation category and only when that category is non-null; stories use prefix + id; other
     * kinds store nothing. A null argument is stored as an empty string.
     */
    fun saveLastMusicCategory(musicCategory: String?) {
        if (MusicPlayerManager.getCurrentPlayId() != null && MusicPlayerManager.getCurrentPlayId() != -1) {
            if (MusicCategory.MEDITATION.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                if (MusicPlayerManager.getCurrentPlayMeditationCategory() != null) {
                    MMKVUtils.putString(
                        "$KEY_LAST_MUSIC_CATEGORY${MusicPlayerManager.getCurrentPlayId()!!}_${MusicPlayerManager.getCurrentPlayMeditationCategory()!!}",
                        musicCategory ?: "",
                        true
                    )
                }
            } else if (MusicCategory.STORY.equalName(MusicPlayerManager.getCurrentPlayMusicEntity()?.musicCategory)) {
                MMKVUtils.putString(
                    "$KEY_LAST_MUSIC_CATEGORY${MusicPlayerManager.getCurrentPlayId()!!}",
                    musicCategory ?: "",
                    true
                )
            }
        }
    }

    /**
     * Reads with the same key shapes saveLastMusicCategory writes, e.g. id 12 with no meditation
     * category uses prefix + "12"; a missing value comes back as an empty string.
     */
    fun getLastMusicCategory(
        id: Int,
        meditationCategory: MeditationRepository.MeditationCategory?
    ): String? {
        return MMKVUtils.getStringWithDefault(
            if (meditationCategory == null) "$KEY_LAST_MUSIC_CATEGORY${id}" else "$KEY_LAST_MUSIC_CATEGORY${id}_${meditationCategory}",
            "",
            true
        )
    }

}

/** Whether [name] is this category's enum name, as the player's entity stores it. */
private fun MusicCategory.equalName(name: String?): Boolean = this.name == name
