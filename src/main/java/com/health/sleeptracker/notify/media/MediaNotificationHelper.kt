package com.health.sleeptracker.notify.media

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.getNotificationManager
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_ANSWER_1
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_ANSWER_2
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_LUCK
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_MEDITATION
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_MUSIC
import com.health.sleeptracker.notify.model.PushType.MEDIA_FAKE_STORY
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.horoscope.ConstellationBean
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Holds the day's push record and the active push order as process-wide state, so every call to
 * checkPush shares them.
 */
object MediaNotificationHelper {

    /**
     * Record of one day's pushes. time marks which day the record belongs to. idList holds the
     * notifyId of each push type already shown that day. bgIdList holds the background numbers, 1
     * to 10, already used that day. The whole record is stored as JSON under
     * "key_cur_day_push_info".
     */
    data class CurDayPushInfo(
        val time: Long = System.currentTimeMillis(),
        val idList: MutableList<Int> = arrayListOf(),
        val bgIdList: MutableList<Int> = arrayListOf()
    )

    /**
     * Set while checkPush runs so that a second call arriving meanwhile returns at once. The
     * finally block in checkPush clears it on every exit path.
     */
    private var isChecking = false

    /**
     * Language that pushTypes was last built for. checkPush compares it with the current language
     * and rebuilds the list when they differ.
     */
    private var language = LanguageUtils.currentLanguage()
    private var pushTypes = arrayListOf<PushType>()

    private fun initPushTypes() {
        // Both branches build five types in a fixed priority order. "en" and "jp" get
        // MEDIA_FAKE_LUCK in the second slot, and every other language gets MEDIA_FAKE_ANSWER_1
        // there. The list size is what checkPush compares with idList to decide that the day is
        // finished.
        pushTypes = if (LanguageUtils.currentLanguage() == "en" || LanguageUtils.currentLanguage() == "jp") {
            arrayListOf(
                MEDIA_FAKE_MEDITATION,
                MEDIA_FAKE_LUCK,
                MEDIA_FAKE_MUSIC,
                MEDIA_FAKE_STORY,
                MEDIA_FAKE_ANSWER_2
            )
        } else {
            arrayListOf(
                MEDIA_FAKE_MEDITATION,
                MEDIA_FAKE_ANSWER_1,
                MEDIA_FAKE_MUSIC,
                MEDIA_FAKE_STORY,
                MEDIA_FAKE_ANSWER_2
            )
        }
    }

    /**
     * Property initializers and init blocks run in declaration order. This block therefore runs
     * after pushTypes gets its empty default, and the list it builds is not overwritten.
     */
    init {
        initPushTypes()
    }

    /**
     * Loads the saved record. If the lookup yields null or parsing throws, it starts a fresh
     * record stamped with the current time.
     */
    private var curDayPushInfo = try {
        GsonUtils.fromJson<CurDayPushInfo>(
            MMKVUtils.getString(
                "key_cur_day_push_info",
                false
            ), CurDayPushInfo::class.java
        )
            ?: CurDayPushInfo()
    } catch (e: Exception) {
        e.printStackTrace()
        CurDayPushInfo()
    }

    /**
     * Replaces the in-memory record and persists it in the same step, so the stored copy matches
     * what the checks read.
     */
    private fun saveCurDayPushInfo(info: CurDayPushInfo) {
        curDayPushInfo = info
        MMKVUtils.putObject(info, "key_cur_day_push_info", false)
    }

    /**
     * Cancels the notification ids of every type in the current pushTypes. A newly shown media
     * push then replaces any earlier one instead of stacking with it. If the manager is null,
     * nothing is cancelled.
     */
    private fun Context.cancelNotifications() {
        pushTypes.forEach {
            getNotificationManager()?.cancel(it.notifyId)
        }
    }

    /**
     * Returns the chosen background number paired with its drawable. Number 1, and any value
     * outside 2 to 10, maps to ic_notification_media_1.
     */
    private fun pickIdAndIcon(excludeIds: List<Int>): Pair<Int, Int> {
        val id = randomBgId(0, excludeIds)
        val icon = when (id) {
            2 -> R.drawable.ic_notification_media_2
            3 -> R.drawable.ic_notification_media_3
            4 -> R.drawable.ic_notification_media_4
            5 -> R.drawable.ic_notification_media_5
            6 -> R.drawable.ic_notification_media_6
            7 -> R.drawable.ic_notification_media_7
            8 -> R.drawable.ic_notification_media_8
            9 -> R.drawable.ic_notification_media_9
            10 -> R.drawable.ic_notification_media_10
            else -> R.drawable.ic_notification_media_1
        }
        return Pair(id, icon)
    }

    // Picks a value from 1 to 10, retrying up to four times to avoid ones already used today.
    private fun randomBgId(retryCount: Int, excludeIds: List<Int>): Int {
        // The bounds give 1 to 10 inclusive. With retryCount running from 0 to 4, at most five
        // draws happen and the fifth is returned even if it is excluded. If all ten numbers are
        // excluded, the result is therefore a repeat.
        val id = Random.nextInt(1, 11)
        return if (excludeIds.contains(id) && retryCount < 4) randomBgId(retryCount + 1, excludeIds) else id
    }

    /**
     * Horoscope push, allowed only for "en" and "jp". When inTime is set it is allowed only from
     * 12:00 to 17:59, and at most once per day. Returns true once it has committed to showing,
     * which stops the caller's loop.
     */
    private suspend fun Context.checkLuck(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Luck Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)
        if (LanguageUtils.currentLanguage() != "en" && LanguageUtils.currentLanguage() != "jp") {
            logDebug("checkRouter==============Luck not the correct language,blocked")
            return false
        }
        if (inTime && (12 > hour || hour >= 18)) {
            logDebug("checkRouter==============Luck Out of time,blocked")
            return false
        }
        if (curDayPushInfo.idList.contains(MEDIA_FAKE_LUCK.notifyId)) {
            logDebug("checkRouter==============luck push over,blocked")
            return false
        }
        // The type is recorded and saved before anything is shown, so this type counts as done for
        // today even if showing fails later.
        curDayPushInfo.idList.add(MEDIA_FAKE_LUCK.notifyId)
        // Rebuilds the record with the same day stamp and the same list instances, then saves it
        // through saveCurDayPushInfo.
        curDayPushInfo.run {
            MediaNotificationHelper.saveCurDayPushInfo(
                MediaNotificationHelper.CurDayPushInfo(
                    this.time,
                    idList,
                    bgIdList
                )
            )
        }
        // Event reporting, cancelling and showing happen on the main thread. Persistence already
        // happened on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            val index = CacheControl.constellationSelectIndex
            EventReport.reportEvent(arrayOf(Pair("From", "Horoscope")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============MEDIA_LUCK==SUCCESS===constellationIndex:$index")
            // A stored constellation index of 0 or more shows that sign's label and passes the
            // index along. Otherwise a generic prompt is shown and "-1" is passed.
            if (index > -1) {
                LuckPush(
                    this@checkLuck,
                    "☆ ${getString(R.string.what_your_luck_today)} ☆",
                    "<<<${ConstellationBean(index, false).label}>>>",
                    index.toString()
                ).show()
            } else {
                LuckPush(
                    this@checkLuck,
                    "☆ ${getString(R.string.what_your_luck_today)} ☆",
                    getString(R.string.tap_to_see_your_daily_horoscope),
                    "-1"
                ).show()
            }
        }
        return true
    }

    /**
     * Morning push, from 8:00 to 11:59 when inTime is set, once per day. It needs at least one
     * meditation in either category. Otherwise it returns false without recording anything.
     */
    private suspend fun Context.checkMeditation(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Meditation Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)

        if (inTime && (8 > hour || hour >= 12)) {
            logDebug("checkRouter==============Meditation Out of time,blocked")
            return false
        }
        if (curDayPushInfo.idList.contains(MEDIA_FAKE_MEDITATION.notifyId)) {
            logDebug("checkRouter==============meditation push over,blocked")
            return false
        }
        // One category is chosen at random. If it comes back empty, type2 switches to the other
        // category and the list is fetched again. If both are empty, the push is blocked.
        val type = if (Random.nextInt(2) == 0) {
            MeditationRepository.MeditationCategory.GUIDE_MEDITATION
        } else {
            MeditationRepository.MeditationCategory.SLEEP_MEDITATION
        }
        var list = MeditationRepository.getMeditationList(type, false, null)
        val type2 = if (list.isEmpty()) {
            if (type == MeditationRepository.MeditationCategory.GUIDE_MEDITATION) {
                MeditationRepository.MeditationCategory.SLEEP_MEDITATION
            } else {
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION
            }
        } else {
            type
        }
        if (type2 != type) {
            list = MeditationRepository.getMeditationList(type2, false, null)
        }
        if (list.isEmpty()) {
            logDebug("checkRouter==============no meditation,blocked")
            return false
        }
        // Marks the type as shown and reserves a background not yet used today, then persists both
        // before switching to the main thread.
        curDayPushInfo.idList.add(MEDIA_FAKE_MEDITATION.notifyId)
        val ids = pickIdAndIcon(curDayPushInfo.bgIdList)
        curDayPushInfo.bgIdList.add(ids.first)
        curDayPushInfo.run {
            saveCurDayPushInfo(
                CurDayPushInfo(
                    this.time,
                    idList,
                    bgIdList
                )
            )
        }
        withContext(Dispatchers.Main) {
            // The item is chosen by day of month modulo list size, so the choice stays stable
            // within a day and rotates across days. For example, on day 17 with 5 meditations, 17
            // % 5 = 2 gives index 2.
            val meditation = list[DateUtils.getDayOfMonth(time) % list.size]
            EventReport.reportEvent(arrayOf(Pair("From", "Meditation")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============MEDIA_FAKE_MEDITATION==SUCCESS===meditation.id:${meditation.id}")
            PlayPush(
                this@checkMeditation,
                meditation.name,
                meditation.introduction,
                ids.second,
                "${meditation.id}${type2.type}_",
                MEDIA_FAKE_MEDITATION
            ).show()
        }
        return true
    }

    /**
     * Daily-answer variant for languages other than "en" and "jp", the reverse of checkLuck's
     * rule. When inTime is set it is allowed only from 12:00 to 17:59, at most once per day.
     */
    private suspend fun Context.checkFakeAnswer1(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Answer_1 Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)
        if (LanguageUtils.currentLanguage() == "en" || LanguageUtils.currentLanguage() == "jp") {
            logDebug("checkRouter==============Answer_1 not the correct language,blocked")
            return false
        }
        if (inTime && (12 > hour || hour >= 18)) {
            logDebug("checkRouter==============Answer_1 Out of time,blocked")
            return false
        }
        val type = MEDIA_FAKE_ANSWER_1
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebug("checkRouter==============Answer_1 push over,blocked")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        curDayPushInfo.run { saveCurDayPushInfo(CurDayPushInfo(this.time, idList, bgIdList)) }
        withContext(Dispatchers.Main) {
            EventReport.reportEvent(arrayOf(Pair("From", "Answer")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============MEDIA_ANSWER_1==SUCCESS")
            AnswerPush(
                context = this@checkFakeAnswer1,
                title = getString(R.string.daily_answer),
                artist = "<<<${DateUtils.formatWithPattern(time, "yyyy-MM-dd")}>>>",
                pushType = type
            ).show()
        }
        return true
    }

    private suspend fun Context.checkFakeAnswer2(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Answer_2 Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)
        // Allowed from 22:00 until 08:00
        if (inTime && (22 > hour || hour >= 24) && (hour < 0 || hour >= 8)) {
            logDebug("checkRouter==============Answer_2 Out of time,blocked")
            return false
        }
        val type = MEDIA_FAKE_ANSWER_2
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebug("checkRouter==============Answer_2 push over,blocked")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        curDayPushInfo.run { saveCurDayPushInfo(CurDayPushInfo(this.time, idList, bgIdList)) }
        withContext(Dispatchers.Main) {
            EventReport.reportEvent(arrayOf(Pair("From", "Answer")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============MEDIA_ANSWER_2==SUCCESS")
            AnswerPush(
                this@checkFakeAnswer2,
                this@checkFakeAnswer2.getString(R.string.daily_answer),
                "<<<${DateUtils.formatWithPattern(time, "yyyy-MM-dd")}>>>",
                MEDIA_FAKE_ANSWER_2
            ).show()
        }
        return true
    }

    /**
     * Evening music push, from 18:00 to 19:59 when inTime is set, once per day. One of four
     * categories is chosen with equal chance, and there is no fallback to another category.
     */
    private suspend fun Context.checkMusic(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Music Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)
        if (inTime && (18 > hour || hour >= 20)) {
            logDebug("checkRouter==============Music Out of time,blocked")
            return false
        }
        if (curDayPushInfo.idList.contains(MEDIA_FAKE_MUSIC.notifyId)) {
            logDebug("checkRouter==============music push over,blocked")
            return false
        }
        val type = when (Random.nextInt(4)) {
            0 -> MusicCategory.SOOTHING
            1 -> MusicCategory.ASMR
            2 -> MusicCategory.NOISE
            else -> MusicCategory.CLASSICAL
        }
        val list = MusicRepository.getList3(type)
        // getList3 may give null or an empty list. Either case blocks the push before anything is
        // recorded for today.
        if (list.isNullOrEmpty()) {
            logDebug("checkRouter==============no music,blocked")
            return false
        }
        curDayPushInfo.idList.add(MEDIA_FAKE_MUSIC.notifyId)
        val ids = pickIdAndIcon(curDayPushInfo.bgIdList)
        curDayPushInfo.bgIdList.add(ids.first)
        curDayPushInfo.run { saveCurDayPushInfo(CurDayPushInfo(this.time, idList, bgIdList)) }
        withContext(Dispatchers.Main) {
            // Uses the same day-of-month modulo pick as the meditation push. For example, day 31
            // with 4 tracks gives index 3.
            val music = list[DateUtils.getDayOfMonth(time) % list.size]
            EventReport.reportEvent(arrayOf(Pair("From", "Music")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============Music==SUCCESS===music.id:${music.id}")
            PlayPush(
                this@checkMusic,
                getStringRes(R.string.title_music),
                music.name,
                ids.second,
                music.id.toString(),
                MEDIA_FAKE_MUSIC
            ).show()
        }
        return true
    }

    /**
     * Story push, from 20:00 to 21:59 when inTime is set, once per day. It is blocked without
     * recording when the story list is empty.
     */
    private suspend fun Context.checkStory(inTime: Boolean): Boolean {
        logDebug("checkRouter==============Story Check")
        val time = System.currentTimeMillis()
        val hour = DateUtils.getHourOfDay(time)
        if (inTime && (20 > hour || hour >= 22)) {
            logDebug("checkRouter==============Story Out of time,blocked")
            return false
        }
        if (curDayPushInfo.idList.contains(MEDIA_FAKE_STORY.notifyId)) {
            logDebug("checkRouter==============story push over,blocked")
            return false
        }
        val list = StoryRepository.getStoryList()
        if (list.isEmpty()) {
            logDebug("checkRouter==============no story,blocked")
            return false
        }
        curDayPushInfo.idList.add(MEDIA_FAKE_STORY.notifyId)
        val ids = pickIdAndIcon(curDayPushInfo.bgIdList)
        curDayPushInfo.bgIdList.add(ids.first)
        curDayPushInfo.run { saveCurDayPushInfo(CurDayPushInfo(this.time, idList, bgIdList)) }
        withContext(Dispatchers.Main) {
            val story = list[DateUtils.getDayOfMonth(time) % list.size]
            EventReport.reportEvent(arrayOf(Pair("From", "Story")), "Sum_Media_Show", false)
            cancelNotifications()
            logDebug("checkRouter==============MEDIA_STORY==SUCCESS===story.id:${story.id}")
            PlayPush(
                this@checkStory,
                story.name,
                story.introduce,
                ids.second,
                story.id.toString(),
                MEDIA_FAKE_STORY
            ).show()
        }
        return true
    }

    /**
     * Entry point, to be called from a coroutine. After the gates pass, it tries types in order
     * and stops at the first one that shows. Each call therefore posts at most one media
     * notification. With a null pushType each check applies its time window. With a given pushType
     * the windows are skipped.
     */
    suspend fun Context.checkPush(pushType: PushType? = null) {
        logDebug("checkRouter==============start check")
        if (isChecking) {
            logDebug("checkRouter==============checking,blocked")
            return
        }
        isChecking = true
        try {
        // Rebuilds pushTypes after a language change so the list matches the language-specific
        // checks.
        if (language != LanguageUtils.currentLanguage()) {
            language = LanguageUtils.currentLanguage()
            initPushTypes()
        }
        // Only below API 33 does this check whether notifications are active. On API 33 and above
        // the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && NotificationUtils.areNotificationsActive(this).not()) {
            logDebug("checkRouter==============SDK small 33 and not notification permission, blocked")
            isChecking = false
            return
        }
        // Nothing is pushed while either player is playing or while media pushes are blocked in
        // the cache. VIP users are also excluded.
        if (MusicPlayerManager.isPlaying() || MultiplePlayersManager.isPlaying() || CacheControl.isMediaPushBlocked) {
            logDebug("checkRouter==============not meeting the conditions, blocked")
            isChecking = false
            return
        }
        if (UserControl.isVipCache()) {
            logDebug("checkRouter==============vip, blocked")
            isChecking = false
            return
        }
        val time = System.currentTimeMillis()
        // On the same day, the run ends once as many types are recorded as pushTypes holds. On a
        // new day, the record is replaced by a fresh one stamped now, which also clears the
        // background list.
        if (DateUtils.isSameDay(curDayPushInfo.time, time)) {
            if (curDayPushInfo.idList.size == pushTypes.size) {
                logDebug("checkRouter==============push over, blocked")
                isChecking = false
                return
            }
        } else {
            saveCurDayPushInfo(CurDayPushInfo())
        }
        val isInTime = pushType == null
        // An explicit type starts the rotation at the entry after it and wraps around, leaving
        // that type itself out. For example, with [MEDITATION, LUCK, MUSIC, STORY, ANSWER_2] and
        // MUSIC given, the order is STORY, ANSWER_2, MEDITATION, LUCK. A type not found in
        // pushTypes falls back to the full list, unfiltered.
        val idList = if (pushType != null) {
            val index = pushTypes.indexOf(pushType)
            if (index == -1) {
                pushTypes
            } else {
                val ids = arrayListOf<PushType>()
                for (i in index + 1 until pushTypes.size) {
                    addPush(ids, pushTypes[i])
                }
                for (i in 0 until index) {
                    addPush(ids, pushTypes[i])
                }
                ids
            }
        } else {
            pushTypes
        }
        logDebug("checkRouter==============check list:$idList")
        idList.forEach { id ->
            val success = when (id.notifyId) {
                MEDIA_FAKE_MEDITATION.notifyId -> checkMeditation(isInTime)
                MEDIA_FAKE_LUCK.notifyId -> checkLuck(isInTime)
                MEDIA_FAKE_ANSWER_1.notifyId -> checkFakeAnswer1(isInTime)
                MEDIA_FAKE_MUSIC.notifyId -> checkMusic(isInTime)
                MEDIA_FAKE_STORY.notifyId -> checkStory(isInTime)
                MEDIA_FAKE_ANSWER_2.notifyId -> checkFakeAnswer2(isInTime)
                else -> false
            }
            if (success) {
                isChecking = false
                return
            }
        }
        isChecking = false
        return
        } finally {
            isChecking = false
        }
    }

    /**
     * Treats the two answer types as mutually exclusive within a rotation. Either one is skipped
     * if the other already shows in today's idList. Every other type is always added.
     */
    private fun addPush(ids: ArrayList<PushType>, pushType: PushType) {
        when (pushType) {
            MEDIA_FAKE_ANSWER_1 -> if (!curDayPushInfo.idList.contains(
                    MEDIA_FAKE_ANSWER_2.notifyId
                )
            ) {
                ids.add(pushType)
            }

            MEDIA_FAKE_ANSWER_2 -> if (!curDayPushInfo.idList.contains(
                    MEDIA_FAKE_ANSWER_1.notifyId
                )
            ) {
                ids.add(pushType)
            }

            else -> {
                ids.add(pushType)
            }
        }
    }
}
