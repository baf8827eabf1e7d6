/*
 * Holds the app's user settings, flags and timestamps in one object backed by MMKV through
 * MMKVUtils. Property initializers and the init block run in declaration order the first time the
 * object is touched, and each copies its stored value into a field. Properties with a custom
 * setter write every assignment back to storage. Plain vars only change the in-memory copy.
 * Properties without a field read or write storage on every access. Height and weight use -1 for
 * "not set" and fall back to UserInfoManager defaults. The format functions turn them into cm/kg
 * or ft-in/lbs text, chosen by company.
 */
package com.health.sleeptracker.cache

import android.text.TextUtils
import android.text.format.DateFormat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.ext.convertCmInch
import com.health.sleeptracker.ext.convertKgLb
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Kotlin creates this object lazily, on the first access and on the thread that makes it. Every
 * storage read in the initializers runs at that moment. CTX.appContext must already be usable
 * then, because init passes it to DateFormat.is24HourFormat.
 */
object CacheControl {
  /** Log tag of the settings store. */
  const val TAG = "CacheControl"

  /**
   * Like the other vars declared without a setter, this is loaded once in init. Assigning it later
   * changes only this process's copy, because nothing in this object writes it back.
   */
  var subscribeGuideTime: Long
  // 保存 fcmToken
  var fcmToken: String = MMKVUtils.getString("key_fcm_token", false)
    set(value) {
      // The field is set before the write, so reads in this process see the new token at once. The
      // key and flag argument match the initializer above, so the next start reads back what was
      // stored here.
      field = value
      MMKVUtils.putString("key_fcm_token", value, false)
    }

  /**
   * Kept in memory only. A value assigned here is lost on restart unless some other code stores
   * the same key.
   */
  var fcmTokenPosted: Boolean

  var firstStartAppTime: Long

  var starCommentShowOver: Boolean

  var isMeasuringCache: Boolean

  var newUserGuideShown: Boolean

  var isFlashLightPlay: Boolean

  var lastUseLanguage: String

  var openAppTime: Long

  var lastInitTime: Long

  var lastInitVersionCode: Long

  var lastShowSplashAdTime: Long

  var lastPushCheckVersionTime: Long

  var lastPushShowVersionTime: Long

  var backgroundTime: Long

  var pressureEditGuideShown: Boolean

  /**
   * Holds 0 when nothing is stored. setBirthTime and setWithBirthTime both assign through this
   * setter, so either one persists the value.
   */
  var birthTime: Long = MMKVUtils.getLongWithDefault(0L, "KEY_BIRTH_TIME", false)
    set(value) {
      field = value
      MMKVUtils.putLong(value, "KEY_BIRTH_TIME", false)
    }
  /**
   * The first-run default is an enum ordinal (Male), so the stored value is meant to be compared
   * against UserInfoManager.Gender ordinals. setUserGender persists through this setter.
   */
  var userGender: Int =
    MMKVUtils.getIntWithDefault(UserInfoManager.Gender.Male.ordinal, "KEY_USER_GENDER", false)
    set(value) {
      field = value
      MMKVUtils.putInt(value, "KEY_USER_GENDER", false)
    }
  /**
   * A stored -1, a missing key or a decode exception all leave -1 in the field. The getter then
   * substitutes UserInfoManager.DEFAULT_HEIGHT(), so readers never see -1. The default setter
   * changes only the field; setUserHeight also encodes the value to storage.
   */
  var userHeight: Float =
    try {
      MMKVUtils.getMMKV(false).decodeFloat("KEY_USER_HEIGHT", -1F)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      -1F
    }
    get() = if (field == -1F) UserInfoManager.DEFAULT_HEIGHT() else field

  /**
   * formatHeight and formatWeight treat 0 as cm/kg and any other value as ft-in/lbs. On first run
   * it is 1 when UserInfoManager.isEuropeAndAmerica() is true and 0 otherwise. Every assignment is
   * stored.
   */
  var company: Int =
    MMKVUtils.getIntWithDefault(if (UserInfoManager.isEuropeAndAmerica()) 1 else 0, "key_company", false)
    set(value) {
      field = value
      MMKVUtils.putInt(value, "key_company", false)
    }

  // 未设置时为 -1
  var userWeightValue: Float

  /**
   * Worked out on every read: a userWeightValue of -1 gives DEFAULT_WEIGHT(), and 60.5 gives 60.5.
   * Unlike userHeight, the raw "not set" marker stays visible through userWeightValue.
   */
  val userWeight: Float
    get() = if (userWeightValue == -1F) UserInfoManager.DEFAULT_WEIGHT() else userWeightValue

  var dailyTargetSteps: Int

  var showRecord: Boolean

  var waterCup: Int

  var waterCapacity: Float

  /**
   * Filled in init from the indexed key layout described there. Adding or removing ids changes
   * only the in-memory list.
   */
  var readNewsIds: ArrayList<Int>

  var pushedArticleIds: ArrayList<Int>

  /**
   * Parsed in init from JSON entries into Articles objects. Any entry that fails to parse ends
   * loading at that point.
   */
  var cachedArticles: ArrayList<Articles>

  var lastArticlesTime: Long

  var drinkCapacityUnit: String

  /**
   * These sync and first-use flags are plain vars as well: loaded once, and not written back on
   * assignment.
   */
  var lastSyncDataSequence: Long
  var lastSyncTime: Long
  var isFirstDrinkWaterClickGuide: Boolean
  var bloodGlucoseUnitId: Int
  var checkUpdateTime: Long
  val lastGoToNoticeSetTime: Long
  var firstDrinkWater: Boolean
  var firstAddPressure: Boolean
  var firstAddRate: Boolean
  var firstAddGlucose: Boolean

  var launcherAppCount: Long

  /**
   * Write-through like fcmToken, with the default and the flag argument given explicitly on both
   * read and write.
   */
  var isRunAfNew: Boolean = MMKVUtils.getBoolean("key_is_run_af_new", false, true)
    set(value) {
      field = value
      MMKVUtils.putBoolean("key_is_run_af_new", value, true)
    }

  var selectLanguage: String

  var lastLoadArticlesTime: Long

  var constellationSelectIndex: Int

  var manualOperationClock: Boolean

  var sleepVibrateOn: Boolean

  @JvmField
  var wakeupAlarmTime: Long

  /**
   * Filled in init from the indexed layout under the sleep_wakeup_alarm_week base key. Changes
   * stay in memory.
   */
  var wakeupAlarmWeek: ArrayList<Int>

  var sleepDelayTime: Long

  var wakeupDelayTime: Long

  var sleepAlarmWeek: ArrayList<Int>

  var sleepAlarmWeekSaved: Boolean

  var wakeupAlarmSaved: Boolean

  var wakeupAlarmSaving: Boolean

  var wakeupAlarmSound: String

  var sleepAlarmSound: String

  @JvmField
  var sleepAlarmTime: Long

  @JvmField
  var wakeAlarmOn: Boolean

  var wakeVibrateOn: Boolean

  @JvmField
  var sleepAlarmOn: Boolean

  var lastSleepPushTime: Long

  var lastWakeupPushTime: Long

  @JvmField
  var sleepCurEntityId: Long

  var sleepMonitorStartTime: Long

  var sleepMonitorEndTime: Long

  var sleepReportTipShow: Boolean

  var sleepLastSleepDuration: Long

  var sleepLastSleepScore: Int

  /**
   * Holds -1 when no id is stored. Every assignment is persisted.
   */
  var sleepNoReadReportPushId: Long =
    MMKVUtils.getLongWithDefault(-1L, "sleep_no_read_report_push_id", false)
    set(value) {
      field = value
      MMKVUtils.putLong(value, "sleep_no_read_report_push_id", false)
    }

  var sleepReportRed: Boolean

  var sleepMonitorRunning: Boolean

  @JvmField
  var sleepShowTips: Boolean

  @JvmField
  var noiseTimerType: String

  var sleepAiDownloadRetryDetected: Boolean

  /**
   * Falls back to "LIST_CYCLE" when the key is absent. playMode and setMusicPlayMode both end up
   * assigning this property.
   */
  var musicPlayMode: String = MMKVUtils.getStringOrDefault("music_play_mode", "LIST_CYCLE", false)
    set(value) {
      field = value
      MMKVUtils.putString("music_play_mode", value, false)
    }

  @JvmField
  var musicTimerType: String

  /**
   * Persisted on every assignment, unlike timerStartTime further down, which lives only in memory.
   */
  var musicStartTime: Long = MMKVUtils.getLong("music_start_time", false)
    set(value) {
      field = value
      MMKVUtils.putLong(value, "music_start_time", false)
    }

  // 是否上报过 sleep_switch
  @JvmField
  var sleepSwitchReported: Boolean

  /**
   * A val, so it keeps the value read at start for the whole process.
   */
  val isFromAdUser: Boolean

  var clickPartnerProgram: Boolean

  var reportPermissionJson: String

  // 时间格式 0 12 1 24
  var timeUnit: Int

  // 夜间模式飘字上次显示时间
  var nightTextShowTime: Long

  // 夜间模式飘字上次显示位置
  var nightTextPosition: Int

  // 睡眠首页引导是否需要展示
  var sleepHomeGuideShow: Boolean

  var firstLaunchSleepHomeGuideHide: Boolean

  // 强制刷新打鼾标签
  var forceRefreshSnoreLabel: Boolean

  // 录音标签
  var recordingTagsShow: String

  var moodTagsEnabled: Boolean

  // 睡眠标签
  var selectedSleepTag: String

  var sleepTagReady: Boolean

  var sleepTagsLoaded: Boolean

  var moodReminderMorningWeek: ArrayList<Int>

  var moodReminderAfternoonWeek: ArrayList<Int>

  var moodReminderNightWeek: ArrayList<Int>

  var selectedMoodTag: String

  var moodTagReady: Boolean

  @JvmField
  var moodRemindersReady: Boolean

  /**
   * Runs after the property initializers above it and before the ones declared below it, such as
   * noiseTimerStartTime. Code here must therefore not depend on any field declared later.
   */
  init {
    subscribeGuideTime = MMKVUtils.getLong("key_subscribe_guide_time", false)
    fcmTokenPosted = MMKVUtils.getBooleanOrDefault(
        "key_fcm_token_POST",
        2,
        false,
        true
    )
    firstStartAppTime =
      MMKVUtils.getLongWithDefault(0L, "key_first_start_app_time", false)
    starCommentShowOver =
      MMKVUtils.getBooleanOrDefault("KEY_IS_STAR_COMMENT_SHOW_OVER", 4, false, false)
    isMeasuringCache =
      MMKVUtils.getBooleanOrDefault(
          "key_staring", 4, true, false
      )
    newUserGuideShown = MMKVUtils.getBoolean("key_new_user_guide", true, true)
    isFlashLightPlay =
      MMKVUtils.getBooleanOrDefault(
          "key_flash_light", 2, false, true
      )
    lastUseLanguage = MMKVUtils.getString(
        "key_last_use_language",
        true
    )
    openAppTime = MMKVUtils.getLong("key_open_app_time", true)
    lastInitTime = MMKVUtils.getLong("key_last_init_time", true)
    lastInitVersionCode =
      MMKVUtils.getLong("key_last_init_ver_code", true)
    lastShowSplashAdTime =
      MMKVUtils.getLong("key_last_show_splash_ad_time", true)
    lastPushCheckVersionTime =
      MMKVUtils.getLong("key_last_push_check_ver_time", true)
    lastPushShowVersionTime =
      MMKVUtils.getLong("key_last_push_show_ver_time", true)
    backgroundTime = MMKVUtils.getLong("KEY_BACKGROUND_TIME", true)
    pressureEditGuideShown =
      MMKVUtils.getBoolean("KEY_PRESSURE_EDIT_GUIDE_SHOW", true, true)

    // Weight is decoded with getMMKV(true), while height uses getMMKV(false). setUserWeight
    // encodes with the same true, so the read and the write must change together. An exception
    // keeps -1, which means not set.
    var result = -1F
    try {
      result = MMKVUtils.getMMKV(true).decodeFloat("key_user_weight", -1F)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    userWeightValue = result

    dailyTargetSteps = MMKVUtils.getIntWithDefault(6000, "KEY_DAT_TARGET_STEPS", false)
    showRecord = MMKVUtils.getBoolean("KEY_SHOW_RECORD", true, true)
    waterCup = MMKVUtils.getIntWithDefault(8, "KEY_WATER_CUP", false)
    // 250 is used both when the key is absent and when decoding throws. cupCapacityInMl exposes
    // this same field.
    waterCapacity =
      try {
        MMKVUtils.getMMKV(false).decodeFloat("KEY_WATER_CAPACITY_NEW", 250F)
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
        250F
      }
    // 列表按下标逐项保存，先读取数量再逐项解析
    val temp: java.util.ArrayList<Int> = java.util.ArrayList()
    // The element count sits under "<base>_array_index", and element i sits under "<base>i" as a
    // JSON string. For example, count 3 with entries "5", "" and "7" gives [5, 7], because empty
    // strings are skipped. An exception stops the loop but keeps the ids already added, since each
    // add happens inside the try.
    try {
      val count =
        MMKVUtils.getInt(
            "KEY_READ_NEWS_IDS_array_index",
            false
        )
      for (index in 0 until count) {
        val idStr =
          MMKVUtils.getString("KEY_READ_NEWS_IDS$index", false)
        if (TextUtils.isEmpty(idStr).not()) {
          temp.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    readNewsIds = temp

    val tempArticleIds: java.util.ArrayList<Int> = java.util.ArrayList()
    // Same layout and failure handling as readNewsIds, under the pushed-articles base key and flag
    // false.
    try {
      val count =
        MMKVUtils.getInt(
            "KEY_PUSHED_ARTICLES_IDS_array_index",
            false
        )
      for (index in 0 until count) {
        val idStr =
          MMKVUtils.getString("KEY_PUSHED_ARTICLES_IDS$index", false)
        if (TextUtils.isEmpty(idStr).not()) {
          tempArticleIds.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    pushedArticleIds = tempArticleIds

    val cacheArticles: ArrayList<Articles> = ArrayList()
    // Same layout, but read with flag true and parsed into Articles. A malformed JSON entry stops
    // loading there and keeps the earlier articles.
    try {
      val count =
        MMKVUtils.getInt(
            "KEY_CACHE_ARTICLES_0711_array_index",
            true
        )
      for (index in 0 until count) {
        val idStr =
          MMKVUtils.getString("KEY_CACHE_ARTICLES_0711$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          cacheArticles.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Articles>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    cachedArticles = cacheArticles
    lastArticlesTime =
      MMKVUtils.getLong("KEY_LAST_ARTICLES_TIME_0711", false)

    // The first-run unit follows the same region test as company: "OZ" when isEuropeAndAmerica()
    // is true, "ML" otherwise.
    drinkCapacityUnit = MMKVUtils.getStringOrDefault(
        "key_drink_capacity_unit",
        if (UserInfoManager.isEuropeAndAmerica()) {
          "OZ"
        } else {
          "ML"
        },
        true
    )
    lastSyncDataSequence =
      MMKVUtils.getLong("KEY_LAST_SYN_DATA_SEQUENCE", false)
    lastSyncTime =
      MMKVUtils.getLongWithDefault(0L, "KEY_LAST_SYN_TIME", false)
    isFirstDrinkWaterClickGuide =
      MMKVUtils.getBooleanOrDefault("KEY_DRINK_WATER_CLOCK_GUIDE", 4, true, false)
    // Holds -1 when no unit has been chosen yet.
    bloodGlucoseUnitId =
      MMKVUtils.getIntWithDefault(-1, "KEY_BLOOD_GLUCOSE_UNIT_ID", false)
    checkUpdateTime =
      MMKVUtils.getLongWithDefault(0L, "KEY_CHECK_UPDATE_TIME", false)
    // A val, so the time read at start stays fixed for the process.
    lastGoToNoticeSetTime =
      MMKVUtils.getLong("key_last_go_to_notice_set", false)
    firstDrinkWater =
      MMKVUtils.getBooleanOrDefault("KEY_FIRST_DRINK_WATER", 4, true, false)
    firstAddPressure =
      MMKVUtils.getBooleanOrDefault("KEY_FIRST_ADD_PRESSURE", 4, true, false)
    firstAddRate = MMKVUtils.getBooleanOrDefault("KEY_FIRST_ADD_RATE", 4, true, false)
    firstAddGlucose = MMKVUtils.getBooleanOrDefault("KEY_FIRST_ADD_GLUCOSE", 4, true, false)
    launcherAppCount = MMKVUtils.getLong("key_launcher_app_count3", true)
    selectLanguage = MMKVUtils.getString("key_select_lang", true)
    lastLoadArticlesTime = MMKVUtils.getLong("key_last_load_articles_time", true)
    constellationSelectIndex =
      MMKVUtils.getIntWithDefault(-1, "key_constellation_select_index", true)
    manualOperationClock =
      MMKVUtils.getBooleanOrDefault("key_manual_operation_clock", 4, false, false)
    sleepVibrateOn = MMKVUtils.getBooleanOrDefault("sleep_sleep_vibrate_on", 4, true, false)
    // The default comes from DateUtils.timeTOLong(8, 30) and is used only while the key is absent.
    wakeupAlarmTime =
      MMKVUtils.getLongWithDefault(DateUtils.timeTOLong(8, 30), "sleep_wakeup_alarm", false)

    val tempWakeupWeek: ArrayList<Int> = ArrayList()
    // The same indexed-list loading as readNewsIds, under the wakeup alarm week base key and flag
    // true.
    try {
      val count = MMKVUtils.getInt("sleep_wakeup_alarm_week_array_index", true)
      for (index in 0 until count) {
        val idStr = MMKVUtils.getString("sleep_wakeup_alarm_week$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          tempWakeupWeek.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    wakeupAlarmWeek = tempWakeupWeek

    // 1000 * 60 * 10 is 600,000 ms, which is ten minutes. wakeupDelayTime uses the same default.
    sleepDelayTime =
      MMKVUtils.getLongWithDefault(1000L * 60 * 10, "sleep_sleep_delay_time", true)
    wakeupDelayTime =
      MMKVUtils.getLongWithDefault(1000L * 60 * 10, "sleep_wakeup_delay_time", true)

    val tempSleepWeek: ArrayList<Int> = ArrayList()
    try {
      val count = MMKVUtils.getInt("sleep_sleep_alarm_week_array_index", true)
      for (index in 0 until count) {
        val idStr = MMKVUtils.getString("sleep_sleep_alarm_week$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          tempSleepWeek.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    sleepAlarmWeek = tempSleepWeek

    sleepAlarmWeekSaved =
      MMKVUtils.getBooleanOrDefault("sleep_sleep_alarm_week_saved", 2, false, true)
    wakeupAlarmSaved = MMKVUtils.getBooleanOrDefault("sleep_wakeup_alarm_saved", 2, false, true)
    wakeupAlarmSaving =
      MMKVUtils.getBooleanOrDefault(
          "sleep_wakeup_alarm_savedenter",
          2,
          false,
          true
      )
    wakeupAlarmSound = MMKVUtils.getString("sleep_wakeup_alarm_sound", true)
    sleepAlarmSound = MMKVUtils.getString("sleep_sleep_alarm_sound", true)
    // The default passes null as the second argument to DateUtils.timeTOLong.
    sleepAlarmTime = MMKVUtils.getLongWithDefault(
        DateUtils.timeTOLong(22, null),
        "sleep_sleep_alarm",
        false
    )
    wakeAlarmOn = MMKVUtils.getBooleanOrDefault("sleep_wake_alarm_on", 4, true, false)
    wakeVibrateOn = MMKVUtils.getBooleanOrDefault("sleep_wake_vibrate_on", 4, true, false)
    sleepAlarmOn = MMKVUtils.getBooleanOrDefault("sleep_sleep_alarm_on", 4, true, false)
    lastSleepPushTime = MMKVUtils.getLong("last_sleep_push_time", false)
    lastWakeupPushTime = MMKVUtils.getLong("last_wake_push_time", false)
    // Holds -1 when no stored id exists. currentSleepStamp returns this field.
    sleepCurEntityId = MMKVUtils.getLongWithDefault(-1L, "sleep_cur_entity_id", false)
    sleepMonitorStartTime = MMKVUtils.getLong("sleep_monitor_start_time", false)
    sleepMonitorEndTime = MMKVUtils.getLong("sleep_monitor_end_time", false)
    sleepReportTipShow = MMKVUtils.getBooleanOrDefault("sleep_report_tip_show", 6, false, false)
    sleepLastSleepDuration = MMKVUtils.getLong("sleep_last_sleep_duration", false)
    // Holds -1 until a score is stored.
    sleepLastSleepScore = MMKVUtils.getIntWithDefault(-1, "sleep_last_sleep_score", false)
    sleepReportRed = MMKVUtils.getBooleanOrDefault("key_sleep_report_red", 6, false, false)
    sleepMonitorRunning = MMKVUtils.getBooleanOrDefault("sleep_monitor_running", 6, false, false)
    sleepShowTips = MMKVUtils.getBooleanOrDefault("sleep_sleep_show_tips", 6, false, false)
    noiseTimerType =
      MMKVUtils.getStringOrDefault("noise_timer_type", "MIN60", false)
    sleepAiDownloadRetryDetected =
      MMKVUtils.getBooleanOrDefault("key_sleep_ai_download_retry_detected", 2, false, true)
    musicTimerType = MMKVUtils.getStringOrDefault("music_timer_type", "CANCEL", false)
    sleepSwitchReported =
      MMKVUtils.getBooleanOrDefault("sleep_sleep_switch_reported", 4, false, false)
    isFromAdUser = MMKVUtils.getBoolean("key_is_from_ad_user", false, true)
    clickPartnerProgram =
      MMKVUtils.getBoolean("key_click_partner_program", false, true)
    reportPermissionJson =
      MMKVUtils.getString("key_report_permission_json_content", true)
    // The first-run default follows the system clock setting: 1 for 24-hour format and 0 for
    // 12-hour format, matching the existing comment on timeUnit.
    timeUnit = MMKVUtils.getIntWithDefault(
        if (DateFormat.is24HourFormat(CTX.appContext)) {
          1
        } else {
          0
        },
        "key_setting_time_unit",
        true
    )
    nightTextShowTime = MMKVUtils.getLong("key_night_text_show_time", false)
    nightTextPosition = MMKVUtils.getInt("key_night_text_position", false)
    sleepHomeGuideShow =
      MMKVUtils.getBooleanOrDefault("key_sleep_home_guide_show", 4, true, false)
    firstLaunchSleepHomeGuideHide =
      MMKVUtils.getBooleanOrDefault("key_first_launch_sleep_home_guide_hide", 4, true, false)
    forceRefreshSnoreLabel = MMKVUtils.getBoolean(
        "key_force_refresh_snore_label",
        true,
        true
    )
    recordingTagsShow = MMKVUtils.getString("Recording_Tags_Show", false)
    // These tag flags are not loaded from storage. Every start sets them to true and the selected
    // tag to "", so setSleepSelectTag's stored value is not read back here.
    moodTagsEnabled = true
    selectedSleepTag = ""
    sleepTagReady = true
    sleepTagsLoaded = true

    // The three mood-reminder week lists use the same indexed loading. The morningReminderWeek,
    // afternoonReminderWeek and nightReminderWeek setters further down write them back.
    val tempMorningWeek: ArrayList<Int> = ArrayList()
    try {
      val count = MMKVUtils.getInt("key_record_mood_reminder_morning_week_array_index", true)
      for (index in 0 until count) {
        val idStr = MMKVUtils.getString("key_record_mood_reminder_morning_week$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          tempMorningWeek.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    moodReminderMorningWeek = tempMorningWeek

    val tempAfternoonWeek: ArrayList<Int> = ArrayList()
    try {
      val count = MMKVUtils.getInt("key_record_mood_reminder_afternoon_week_array_index", true)
      for (index in 0 until count) {
        val idStr = MMKVUtils.getString("key_record_mood_reminder_afternoon_week$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          tempAfternoonWeek.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    moodReminderAfternoonWeek = tempAfternoonWeek

    val tempNightWeek: ArrayList<Int> = ArrayList()
    try {
      val count = MMKVUtils.getInt("key_record_mood_reminder_night_week_array_index", true)
      for (index in 0 until count) {
        val idStr = MMKVUtils.getString("key_record_mood_reminder_night_week$index", true)
        if (TextUtils.isEmpty(idStr).not()) {
          tempNightWeek.add(
              GsonUtils.getGson()
                      .fromJson(idStr, object : com.google.gson.reflect.TypeToken<Int>() {
                      }.type)
          )
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    moodReminderNightWeek = tempNightWeek

    // Like selectedSleepTag, this starts empty and ready on every start.
    selectedMoodTag = ""
    moodTagReady = true
    moodRemindersReady = true
  }

  /**
   * Builds the display text for a height, falling back to DEFAULT_HEIGHT() when the argument is
   * -1, and chooses the branch from company.
   */
  fun formatHeight(height: Float): String {
    return if (company == 0) {
      val tmpHeight =
        convertCmInch(
            if (height == -1f && height == -1f) UserInfoManager.DEFAULT_HEIGHT() else height,
            0,
            company
        )
      // The number is rounded with roundTo(…, 2), and a whole value drops its fraction. For
      // example, 170.0 gives "170cm" and 170.5 gives "170.5cm".
      var heightTmp = roundTo(tmpHeight, 2)
      (if (heightTmp.toInt().toFloat() == heightTmp) {
        "${heightTmp.toInt()}"
      } else {
        "${heightTmp}"
      }) + "cm"
    } else {
      // In this branch the converted value is split into 12-inch feet.
      val tmpHeight = if (height == -1F) {
        convertCmInch(
            UserInfoManager.DEFAULT_HEIGHT(),
            0,
            company
        )
      } else {
        convertCmInch(height, 0, company)
      }
      // 70.5 gives 70.5 / 12 = 5.875, so 5 ft, and 70.5 - 60 = 10.5, so "5ft10.5in". 13 gives
      // "1ft1.0in". Anything up to 12, including exactly 12, takes the "0ft…in" form, e.g.
      // "0ft12.0in". Whole inches keep their ".0" here.
      if (tmpHeight <= 12) {
        "0ft${(roundTo(tmpHeight, 2))}in"
      } else {
        "${(tmpHeight / 12).toInt()}ft${roundTo(tmpHeight - (tmpHeight / 12).toInt() * 12, 2)}in"
      }
    }
  }

  /**
   * Only the unit suffix depends on company. The number comes from formatWeightValue.
   */
  fun formatWeight(weight: Float): String {
    return if (company == 0) {
      formatWeightValue(weight) + "kg"
    } else {
      formatWeightValue(weight) + "lbs"
    }
  }

  /**
   * A -1 argument falls back to DEFAULT_WEIGHT() only while no weight is stored (userWeightValue
   * is also -1). Otherwise the -1 goes to convertKgLb as it is. The result is converted for
   * company and rounded with roundTo(…, 2).
   */
  fun formatWeightValue(tmpWeight: Float): String {
    val notNullWeight = roundTo(
        convertKgLb(
            if (userWeightValue == -1F && tmpWeight == -1F) {
              UserInfoManager.DEFAULT_WEIGHT()
            } else {
              tmpWeight
            },
            0,
            company
        ),
        2
    )
    // Whole values print without a fraction: 60.0 gives "60" and 60.25 gives "60.25".
    return if (notNullWeight.toInt().toFloat() == notNullWeight) {
      "${notNullWeight.toInt()}"
    } else {
      "${notNullWeight}"
    }

  }

  /**
   * The key is built per type, e.g. type 3 reads "key_first_aids_noise_3". clearFirstAidNoise
   * stores false under that same key, and isPending and markHandled wrap this pair.
   */
  fun isFirstAidNoiseShown(type: Int): Boolean {
    return MMKVUtils.getBooleanOrDefault("key_first_aids_noise_$type", 4, true, false)
  }

  fun clearFirstAidNoise(type: Int) {
    MMKVUtils.putBoolean("key_first_aids_noise_$type", false, false)
  }

  /**
   * markHomeWhiteNoiseShown calls this, and it writes false under "key_first_home_whitenoise".
   */
  fun clearFirstHomeWhitenoise() {
    MMKVUtils.putBoolean("key_first_home_whitenoise", false, false)
  }

  /**
   * Writes only when the flag is still true, so repeated calls do not touch storage. It uses the
   * same key and flag argument that init reads.
   */
  fun clearForceRefreshSnoreLabel() {
    if (forceRefreshSnoreLabel) {
      forceRefreshSnoreLabel = false
      MMKVUtils.putBoolean("key_force_refresh_snore_label", false, true)
    }
  }

  fun isForceRefreshSnoreLabel(): Boolean = forceRefreshSnoreLabel

  /**
   * Stores only when the tag changes. The in-memory value is updated first.
   */
  fun setSleepSelectTag(tag: String) {
    if (selectedSleepTag != tag) {
      selectedSleepTag = tag
      MMKVUtils.putString("key_sleep_select_tag", tag, true)
    }
  }

  /**
   * This property has no backing field. Every get reads storage and returns an empty list when
   * nothing is stored. To keep changes to a returned list, assign it back, which calls
   * commitObject.
   */
  var sugarMeasureTimes: ArrayList<RemindTime>
    set(value) {
      MMKVUtils.commitObject(value, "key_sugar_measure_times", false)
    }
    get() {
      return MMKVUtils.getObject(
          "key_sugar_measure_times", object : TypeToken<ArrayList<RemindTime>>() {}, false
      ) { ArrayList<RemindTime>() }
    }

  var pressureMeasureTimes: ArrayList<RemindTime>
    set(value) {
      MMKVUtils.commitObject(value, "key_pressure_measure_times", false)
    }
    get() {
      return MMKVUtils.getObject(
          "key_pressure_measure_times", object : TypeToken<ArrayList<RemindTime>>() {}, false
      ) { ArrayList<RemindTime>() }
    }

  /**
   * Stored under "key_heart_measure_times". heartMeasureTimes reads and writes it through this
   * property.
   */
  var rateMeasureTimes: ArrayList<RemindTime>
    set(value) {
      MMKVUtils.commitObject(value, "key_heart_measure_times", false)
    }
    get() {
      return MMKVUtils.getObject(
          "key_heart_measure_times", object : TypeToken<ArrayList<RemindTime>>() {}, false
      ) { ArrayList<RemindTime>() }
    }

  var waterTimes: ArrayList<RemindTime>
    get() {
      return MMKVUtils.getObject(
          "key_water_times", object : TypeToken<ArrayList<RemindTime>>() {}, false
      ) { ArrayList<RemindTime>() }
    }
    set(value) {
      MMKVUtils.commitObject(value, "key_water_times", false)
    }

  /**
   * Read from storage on each call, with DateUtils.timeTOLong(8, 30) as the fallback. The
   * afternoon and night versions use (12, 0) and (21, 0).
   */
  fun getMorningMoodReminderTime(): Long {
    return MMKVUtils.getLongWithDefault(
        DateUtils.timeTOLong(8, 30), "key_record_mood_reminder_morning_time", false
    )
  }

  fun getAfternoonMoodReminderTime(): Long {
    return MMKVUtils.getLongWithDefault(
        DateUtils.timeTOLong(12, 0), "key_record_mood_reminder_afternoon_time", false
    )
  }

  fun getNightMoodReminderTime(): Long {
    return MMKVUtils.getLongWithDefault(
        DateUtils.timeTOLong(21, 0), "key_record_mood_reminder_night_time", false
    )
  }

  /**
   * Read from storage on every call rather than cached at start.
   */
  fun isUseSleepMonitor(): Boolean {
    return MMKVUtils.getBoolean("key_use_sleep_monitor", false, true)
  }

  // Whether the user has opened each feature at least once; set by the feature's screen under the
  // same key, read from storage on every call like isUseSleepMonitor.

  fun isUseMusic(): Boolean = MMKVUtils.getBoolean("key_use_music", false, true)

  fun isUseHR(): Boolean = MMKVUtils.getBoolean("key_use_HR", false, true)

  fun isUseBP(): Boolean = MMKVUtils.getBoolean("key_use_BP", false, true)

  fun isUseDreams(): Boolean = MMKVUtils.getBoolean("key_use_Dreams", false, true)

  fun isUseAofbook(): Boolean = MMKVUtils.getBoolean("key_use_Aofbook", false, true)

  fun isUseSteps(): Boolean = MMKVUtils.getBoolean("key_use_Steps", false, true)

  fun isUseStory(): Boolean = MMKVUtils.getBoolean("key_use_Story", false, true)

  fun isUseSleepTest(): Boolean = MMKVUtils.getBoolean("key_use_SleepTest", false, true)

  fun isUseMeditate(): Boolean = MMKVUtils.getBoolean("key_use_Meditate", false, true)

  fun isUseBreathe(): Boolean = MMKVUtils.getBoolean("key_use_Breathe", false, true)

  fun isUseWater(): Boolean = MMKVUtils.getBoolean("key_use_Water", false, true)

  fun isUseScience(): Boolean = MMKVUtils.getBoolean("key_use_Science", false, true)

  fun isUseBloodSugar(): Boolean = MMKVUtils.getBoolean("key_use_BloodSugar", false, true)

  fun isUseHoroscope(): Boolean = MMKVUtils.getBoolean("key_use_Horoscope", false, true)

  /** The wake-up alarm notification is switched on. */
  val openNotification: Boolean
    get() = wakeAlarmOn

  /** The bedtime alarm notification is switched on. */
  val closeNotification: Boolean
    get() = sleepAlarmOn

  /** Fake media pushes wait while a sleep monitoring session is running. */
  val isMediaPushBlocked: Boolean
    get() = sleepMonitorRunning


  // ---- the same settings under the names other callers use, and a few more -------------------

  val isNewUserGuideShown: Boolean
    get() = newUserGuideShown

  /**
   * Both accessors use the cached newUserGuideShown field. The setter also stores it under the key
   * and flag init reads. refreshState re-reads that key to pick up writes that bypass this
   * property.
   */
  var isFirstShowNewUserGuide: Boolean
    get() = newUserGuideShown
    set(value) {
      newUserGuideShown = value
      MMKVUtils.putBoolean("key_new_user_guide", value, true)
    }

  var isFirstAddGlucose: Boolean
    get() = firstAddGlucose
    @JvmName("setIsFirstAddGlucose")
    set(value) {
      firstAddGlucose = value
      MMKVUtils.putBoolean("KEY_FIRST_ADD_GLUCOSE", value, false)
    }

  val isSleepAlarmOn: Boolean
    get() = sleepAlarmOn

  val isWakeAlarmOn: Boolean
    get() = wakeAlarmOn

  /** Id of the sleep record being recorded now (-1 when none). */
  val currentSleepStamp: Long
    get() = sleepCurEntityId

  /** Volume of one cup, in ml. */
  val cupCapacityInMl: Float
    get() = waterCapacity

  /**
   * An alias over rateMeasureTimes, so both names share "key_heart_measure_times".
   */
  var heartMeasureTimes: ArrayList<RemindTime>
    get() = rateMeasureTimes
    set(value) {
      rateMeasureTimes = value
    }

  /**
   * The setter goes through setMusicPlayMode, which stores the mode.
   */
  var playMode: String
    get() = musicPlayMode
    set(value) {
      setMusicPlayMode(value)
    }

  val sleepSelectTag: String
    get() = selectedSleepTag

  /**
   * The property company already generates getCompany() on the JVM, so this function needs a
   * different JVM name. Java calls it companyValue(), while Kotlin calls getCompany().
   */
  @JvmName("companyValue")
  fun getCompany(): Int = company

  @JvmName("userHeightValue")
  fun getUserHeight(): Float = userHeight

  @JvmName("userWeightOf")
  fun getUserWeight(): Float = userWeight

  /**
   * The name setUserHeight is taken by the userHeight property's own setter, hence saveUserHeight.
   * This path also encodes the value into storage, which the plain property setter does not.
   */
  @JvmName("saveUserHeight")
  fun setUserHeight(heightCm: Float) {
    userHeight = heightCm
    MMKVUtils.getMMKV(false).encode("KEY_USER_HEIGHT", heightCm)
  }

  /**
   * Writes with getMMKV(true), the same store that init reads weight from. Passing -1 makes
   * userWeight fall back to the default again.
   */
  @JvmName("saveUserWeight")
  fun setUserWeight(weightKg: Float) {
    userWeightValue = weightKg
    MMKVUtils.getMMKV(true).encode("key_user_weight", weightKg)
  }

  /**
   * This function and setWithBirthTime both assign birthTime, whose setter persists it.
   */
  @JvmName("saveBirthTime")
  fun setBirthTime(time: Long) {
    birthTime = time
  }

  fun setWithBirthTime(time: Long) {
    birthTime = time
  }

  @JvmName("saveUserGender")
  fun setUserGender(gender: Int) {
    userGender = gender
  }

  /**
   * The musicPlayMode setter already stores the mode, and the next line writes the same key once
   * more. Either way the key ends up holding the mode.
   */
  @JvmName("saveMusicPlayMode")
  fun setMusicPlayMode(mode: String) {
    musicPlayMode = mode
    MMKVUtils.putString("music_play_mode", mode, false)
  }

  /** The first-visit state [type] (e.g. the white-noise page's ad) is still to be handled. */
  fun isPending(type: Int): Boolean = isFirstAidNoiseShown(type)

  /**
   * Stores false for this type, so isPending(type) then returns the stored false.
   */
  fun markHandled(type: Int) {
    clearFirstAidNoise(type)
  }

  /** Reads again the first-visit states that other screens may have changed. */
  fun refreshState() {
    // Only newUserGuideShown is re-read. All other cached fields keep the values they had at
    // start.
    newUserGuideShown = MMKVUtils.getBoolean("key_new_user_guide", true, true)
  }

  fun markHomeWhiteNoiseShown() {
    clearFirstHomeWhitenoise()
  }

  /** When the report tab was last opened (-1: now, marking the report as read). */
  fun updateReportTime(time: Long) {
    // For example, -1 stores System.currentTimeMillis() at the moment of the call, while any other
    // value, 0 included, is stored as given.
    MMKVUtils.putLong(if (time == -1L) System.currentTimeMillis() else time, "key_report_read_time", false)
  }

  /**
   * This property and the ones below it keep no field. Every access goes straight to storage, so
   * the values are always current but each read costs a storage lookup.
   */
  var alarmNextStepClick: Boolean
    get() = MMKVUtils.getBoolean("key_alarm_next_step_click", false, false)
    set(value) = MMKVUtils.putBoolean("key_alarm_next_step_click", value, false)

  /** The alarm entry of the achievements page is switched off (no alarm may be set there). */
  var alarmSettingDisabled: Boolean
    get() = MMKVUtils.getBoolean("key_alarm_setting_disabled", false, false)
    set(value) = MMKVUtils.putBoolean("key_alarm_setting_disabled", value, false)

  /** Sleep-background sounds repeat one track. */
  var chooseBgSingleCircle: Boolean
    get() = MMKVUtils.getBoolean("key_choose_bg_single_circle", false, false)
    set(value) = MMKVUtils.putBoolean("key_choose_bg_single_circle", value, false)

  /**
   * Stored with flag false, and read back the same way.
   */
  var lastSleepTagUpdateTime: Long
    get() = MMKVUtils.getLong("key_last_sleep_tag_update_time", false)
    set(value) = MMKVUtils.putLong(value, "key_last_sleep_tag_update_time", false)

  /** Ordinal of the achievement type last shared / opened (the achievement page's default). */
  var lSFlag: Int
    get() = MMKVUtils.getInt("key_ls_flag", false)
    set(value) = MMKVUtils.putInt(value, "key_ls_flag", false)

  /** Local data not yet uploaded: signing out first asks whether to sync. */
  var needsSync: Boolean
    get() = MMKVUtils.getBoolean("key_needs_sync", false, false)
    set(value) = MMKVUtils.putBoolean("key_needs_sync", value, false)

  /** A sync merged day files without their recordings (an unpaid user's): the next Premium sync fetches every day file again. */
  var syncSkippedRecordings: Boolean
    get() = MMKVUtils.getBoolean("key_sync_skipped_recordings", false, false)
    set(value) = MMKVUtils.putBoolean("key_sync_skipped_recordings", value, false)

  var recordMoodSyncSequence: Long
    get() = MMKVUtils.getLong("key_record_mood_sync_sequence", false)
    set(value) = MMKVUtils.putLong(value, "key_record_mood_sync_sequence", false)

  /**
   * The default is true and the flag argument is true on both read and write.
   */
  var sleepTagShowSwitch: Boolean
    get() = MMKVUtils.getBoolean("key_sleep_tag_show_switch", true, true)
    set(value) = MMKVUtils.putBoolean("key_sleep_tag_show_switch", value, true)

  var vipTipDialogNotShow: Boolean
    get() = MMKVUtils.getBoolean("key_vip_tip_dialog_not_show", false, true)
    set(value) = MMKVUtils.putBoolean("key_vip_tip_dialog_not_show", value, true)

  /** Video backgrounds play with the IJK player. */
  val useIjk: Boolean
    get() = MMKVUtils.getBoolean("key_use_ijk", false, true)

  /** White-noise timer: when it started and how much of it is left (ms). */
  var noiseTimerStartTime: Long = 0L
  /**
   * These timer values live only in memory. Their initializers run after init, so every process
   * starts at 0.
   */
  var noiseTimerLeftTime: Long = 0L

  /** Music timer start (ms). */
  var timerStartTime: Long = 0L

  // Mood reminders, morning / afternoon / night.
  @get:JvmName("morningMoodReminderTimeValue")
  val morningMoodReminderTime: Long get() = getMorningMoodReminderTime()
  @get:JvmName("afternoonMoodReminderTimeValue")
  val afternoonMoodReminderTime: Long get() = getAfternoonMoodReminderTime()
  @get:JvmName("nightMoodReminderTimeValue")
  val nightMoodReminderTime: Long get() = getNightMoodReminderTime()

  /**
   * The setter stores under the key that getMorningMoodReminderTime reads, so the getter reflects
   * it right away.
   */
  var morningReminderTime: Long
    get() = getMorningMoodReminderTime()
    set(value) = MMKVUtils.putLong(value, "key_record_mood_reminder_morning_time", false)
  var afternoonReminderTime: Long
    get() = getAfternoonMoodReminderTime()
    set(value) = MMKVUtils.putLong(value, "key_record_mood_reminder_afternoon_time", false)
  var nightReminderTime: Long
    get() = getNightMoodReminderTime()
    set(value) = MMKVUtils.putLong(value, "key_record_mood_reminder_night_time", false)

  /**
   * Each on flag defaults to false and is read from storage on every access.
   */
  var morningReminderOn: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_morning_on", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_morning_on", value, false)
  var afternoonReminderOn: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_on", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_afternoon_on", value, false)
  var nightReminderOn: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_night_on", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_night_on", value, false)

  var morningReminderSaved: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_morning_saved", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_morning_saved", value, false)
  var afternoonReminderSaved: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_saved", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_afternoon_saved", value, false)
  var nightReminderSaved: Boolean
    get() = MMKVUtils.getBoolean("key_record_mood_reminder_night_saved", false, false)
    set(value) = MMKVUtils.putBoolean("key_record_mood_reminder_night_saved", value, false)

  /**
   * The getter returns the list loaded in init. The setter replaces it and stores it with putArray
   * under the base key name init reads, using the same true flag.
   */
  var morningReminderWeek: ArrayList<Int>
    get() = moodReminderMorningWeek
    set(value) {
      moodReminderMorningWeek = value
      MMKVUtils.putArray("key_record_mood_reminder_morning_week", value, true)
    }
  var afternoonReminderWeek: ArrayList<Int>
    get() = moodReminderAfternoonWeek
    set(value) {
      moodReminderAfternoonWeek = value
      MMKVUtils.putArray("key_record_mood_reminder_afternoon_week", value, true)
    }
  var nightReminderWeek: ArrayList<Int>
    get() = moodReminderNightWeek
    set(value) {
      moodReminderNightWeek = value
      MMKVUtils.putArray("key_record_mood_reminder_night_week", value, true)
    }

  // Reminder lists saved from the reminder editors.
  fun saveBloodGlucoseRemindList(list: ArrayList<RemindTime>) {
    // Assigns through the sugarMeasureTimes setter, which commits to "key_sugar_measure_times".
    sugarMeasureTimes = list
  }

  fun saveBloodPressureRemindList(list: ArrayList<RemindTime>) {
    pressureMeasureTimes = list
  }

  fun saveDrinkRemindList(list: ArrayList<RemindTime>) {
    waterTimes = list
  }

  fun saveSleepRemindList(list: ArrayList<RemindTime>) {
    // Stored with commitObject under its own key. No property in this object reads that key back.
    MMKVUtils.commitObject(list, "key_sleep_remind_times", false)
  }
}
