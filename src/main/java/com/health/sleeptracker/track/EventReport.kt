/*
 * Central entry point for analytics reporting. Events go to Firebase Analytics and to the Sensors
 * Data SDK, either as plain tracked events or as CoreEvents sub-behavior events, and a few go to
 * AppsFlyer or to the app's server. Many public methods are thin overloads that funnel into
 * reportEvent(paramPairs, eventName, isCoreEvent) or reportEventToAll, which build a label string
 * and a Bundle from key/value pairs. Some reports are rate-limited with timestamps or flags kept
 * in MMKV: wake-ups once per hour, notification state once per day, and once-only events. The ad
 * and push reports map their input to fixed event names.
 */
package com.health.sleeptracker.track

import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.UpdateAfInfoReq
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.sensorsdata.analysis.android.sdk.CoreEvents
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.sensorsdata.analysis.android.sdk.data.EventDispatcher
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import com.ui.basers.ioScope
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object EventReport {

     /**
      * Time of the last reported wake-up, loaded from MMKV when the object is initialized and
      * rewritten by reportWakeUp; it is the only state carried between wake-up calls.
      */
     var lastWakeUpTime: Long = MMKVUtils.getLong("lastWakeUpReportTime", true)


     /**
      * Turns a time into a year-month-day integer in the calendar's own time zone, so two times
      * give equal keys only when they fall on the same calendar day there; month index 2 and day 5
      * give 10000 * year + 305. The passed calendar's time is overwritten.
      */
     fun getDayKey(calendar: Calendar, time: Long): Int {
          calendar.timeInMillis = time
          return 10000 * calendar.get(Calendar.YEAR) + 100 * (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.DAY_OF_MONTH)
     }

     /**
      * Sends to Firebase only, with the caller's bundle as the event parameters; nothing goes to
      * Sensors Data.
      */
     fun logEventWithBundle(bundle: Bundle, eventName: String) {
          FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent(eventName, bundle)
          logDebugWithTag("event $eventName", "EventReport")
     }

     /**
      * Firebase-only event with no parameters; reportWakeUp uses it for the hour-suffixed name.
      */
     fun logEvent2(eventName: String) {
          FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent(eventName, null)
          logDebugWithTag("event $eventName", "EventReport")
     }

     /**
      * Joins the location and every param into one string and sends it as the sub-behavior of a
      * fixed push-click event; location home with params {a=1} gives Location=home,a=1. Map
      * iteration order decides the pair order, and a null map gives just Location=home.
      */
     fun reportPushClick(location: String, params: Map<String, String>?) {
          val builder = StringBuffer("Location=$location,")
          if (params != null) {
               val set: Set<Map.Entry<String, String>> = params.entries
               val iter = set.iterator()
               while (iter.hasNext()) {
                    val entry = iter.next()
                    val key = entry.key
                    val value = entry.value
                    builder.append(key).append("=").append(value).append(",")

               }
          }
          // The prefix always ends in a comma, so the last character is always removed, whether it
          // came from the prefix or from the last param.
          val length = builder.length
          if (builder.toString().endsWith(",")) {
               builder.deleteCharAt(length - 1)
          }
          logDebugWithTag("pushClick $builder", "EventReport")
          CoreEvents.trackSubBehaviorEvent("Sum_Push_Click_PNNkY", builder.toString(),"")
     }

     /**
      * Builds the same string as reportPushClick but sends it under the push-show event.
      */
     fun reportPushShow(location: String, params: Map<String, String>?) {
          val builder = StringBuffer("Location=$location,")
          if (params != null) {
               val set: Set<Map.Entry<String, String>> = params.entries
               val iter = set.iterator()
               while (iter.hasNext()) {
                    val entry = iter.next()
                    val key = entry.key
                    val value = entry.value
                    builder.append(key).append("=").append(value).append(",")

               }
          }
          val length = builder.length
          if (builder.toString().endsWith(",")) {
               builder.deleteCharAt(length - 1)
          }
          logDebugWithTag("pushShow $builder", "EventReport")
          CoreEvents.trackSubBehaviorEvent("Sum_Push_Show_PNNkY", builder.toString(),"")
          // Unlike the click report, this one also schedules a flush on the Sensors Data event
          // dispatcher after queueing the event.
          EventDispatcher.INSTANCE.scheduleFlush(0, 3)
     }


     /**
      * Reports a wake-up at most once per hour of the day: a call on the same day and in the same
      * hour as lastWakeUpTime is dropped. With the last report at 7:10, a call at 7:50 the same
      * day is skipped, while 8:05, or 7:10 on the next day, is sent.
      */
     fun reportWakeUp() {
          val wakeUpEvent = "Wake_Up"
          val dateFormat = DateUtils.getDateTimeFormat()
          val today = Date(System.currentTimeMillis())
          val hour = DateUtils.getHourOfDay(today)
          if (DateUtils.isSameDay(lastWakeUpTime, System.currentTimeMillis())) {
               val lastHour = DateUtils.getHourOfDay(Date(lastWakeUpTime))
               if (hour == lastHour) { // already reported
                    return
               }
          }
          // No key/value strings are passed, so reportEventToAll takes its plain path and sends
          // Wake_Up without properties to both Sensors Data and Firebase.
          reportEventToAll(EventReport,wakeUpEvent)
          // A second, Firebase-only event carries the hour in its name, for example Wake_Up_7.
          logEvent2(wakeUpEvent + "_" + hour)
          // The time is stored only after sending, both in memory and in MMKV, so the hourly check
          // still holds after the app restarts.
          lastWakeUpTime = System.currentTimeMillis()
          MMKVUtils.putLong(lastWakeUpTime, "lastWakeUpReportTime", true)
     }

     /**
      * Core reporting path. Each non-null pair adds key=value, to the label and a string entry to
      * the Bundle. Firebase always gets the bundle. Sensors Data gets the label either under the
      * fixed core-function event, with eventName as its sub-id, or as eventName's own
      * sub-behavior.
      */
     @JvmStatic
     @JvmOverloads
     fun reportEvent(paramPairs: Array<out Pair<String, Any?>?>?,
                     eventName: String, isCoreEvent: Boolean = false) {
          var eventLabel = ""
          val bundle = Bundle()
          // Pairs [(a,1), null, (b,null)] give the label a=1,b=null and a Bundle with a="1" and b
          // as a null string; a null or empty array leaves the label empty and the Bundle without
          // entries.
          if (paramPairs != null && paramPairs.isNotEmpty()) {
               for (p in paramPairs) {
                    if (p != null) {
                         eventLabel = eventLabel + p.first + "=" + p.second + ","
                         bundle.putString(p.first, p.second?.toString())
                    }
               }
               // Only the final separator is trimmed; if every pair was null the label stays
               // empty.
               if (eventLabel.endsWith(",")) {
                    eventLabel = eventLabel.substring(0, eventLabel.length - 1)
               }
          }
          logDebugWithTag("event $eventName isCore:$isCoreEvent subId:$eventLabel", "EventReport")
          FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent(eventName, bundle)
          if (isCoreEvent){
               CoreEvents.trackSubBehaviorEvent("Core_Function_Use_SuxD", eventName, eventLabel)
          }else{
               SensorsDataAPI.trackEvent(eventName, SensorsDataAPI.buildSubBehavior("$eventLabel",null))
          }

     }

     /**
      * Maps the ad type to a fixed click event and sends sceneId as its sub-behavior; platformName
      * is only logged. An ADType outside the five checked values is logged but sends nothing.
      */
     fun reportAdClick(type: ADType, sceneId: String, platformName: String) {
          logDebugWithTag("ad click type:${type.name} platform:$platformName sceneId:" + sceneId, "EventReport")
          if(type == ADType.OPEN){//open
               CoreEvents.trackSubBehaviorEvent("Sum_OpenAd_Click_CoDea", sceneId, null)
          }else if(type == ADType.NATIVE){
               CoreEvents.trackSubBehaviorEvent("Sum_NativeAd_Click_CoDea", sceneId, null)
          }else if(type == ADType.INTER){
               CoreEvents.trackSubBehaviorEvent("Sum_InterstitialAd_Click_CoDea", sceneId, null)
          }else if(type == ADType.BANNER){
               CoreEvents.trackSubBehaviorEvent("Sum_BannerAd_Click_CoDea", sceneId, null)
          }else if(type == ADType.REWARD){
               CoreEvents.trackSubBehaviorEvent("Sum_RewardedAd_Click_CoDea", sceneId, null)
          }
     }

     /**
      * Same type-to-event mapping as reportAdClick, for show events; platformName and revenue only
      * reach the debug log.
      */
     fun reportAdShow(type: ADType, sceneId: String, platformName: String, revenue: Double) {
          logDebugWithTag("ad show type:${type.name} platform:$platformName sceneId:" + sceneId+" revenue:"+revenue.toString(), "EventReport")
          if(type == ADType.OPEN){//open
               CoreEvents.trackSubBehaviorEvent("Sum_OpenAd_Show_YksxM", sceneId, null)
          }else if(type == ADType.NATIVE){
               CoreEvents.trackSubBehaviorEvent("Sum_NativeAd_Show_YksxM", sceneId, null)
          }else if(type == ADType.INTER){
               CoreEvents.trackSubBehaviorEvent("Sum_InterstitialAd_Show_YksxM", sceneId, null)
          }else if(type == ADType.BANNER){
               CoreEvents.trackSubBehaviorEvent("Sum_BannerAd_Show_YksxM", sceneId, null)
          }else if(type == ADType.REWARD){
               CoreEvents.trackSubBehaviorEvent("Sum_RewardedAd_Show_YksxM", sceneId, null)
          }
     }

     /**
      * Same mapping for the should-show events; isFirst appears only in the debug log.
      */
     fun reportAdShouldShow(type: ADType, sceneId: String,isFirst: Boolean){
          logDebugWithTag("ad shouldShow type:" + type.name+" isFirst:$isFirst sceneId:$sceneId", "EventReport")
          if(type == ADType.OPEN){//open
               CoreEvents.trackSubBehaviorEvent("Sum_OpenAd_ShouldShow_CXYTw", sceneId, null)
          }else if(type == ADType.NATIVE){
               CoreEvents.trackSubBehaviorEvent("Sum_NativeAd_ShouldShow_CXYTw", sceneId, null)
          }else if(type == ADType.INTER){
               CoreEvents.trackSubBehaviorEvent("Sum_InterstitialAd_ShouldShow_CXYTw", sceneId, null)
          }else if(type == ADType.BANNER){
               CoreEvents.trackSubBehaviorEvent("Sum_BannerAd_ShouldShow_CXYTw", sceneId, null)
          }else if(type == ADType.REWARD){
               CoreEvents.trackSubBehaviorEvent("Sum_RewardedAd_ShouldShow_CXYTw", sceneId, null)
          }
     }

     /**
      * Sends eventName either with properties through reportEvent or without them. With at least
      * two strings, they are paired in order and an odd last string is dropped, so (a, 1, b) sends
      * only a=1.
      */
     @JvmStatic
     fun reportEventToAll(report: EventReport, eventName: String, vararg keyValues: String) {
          // A single string cannot form a pair and is ignored, so the event goes out with no
          // properties.
          if (keyValues.size >= 2) {
               // Given as key, value, key, value...: sent as the event's pairs.
               reportEvent(keyValues.toList().chunked(2).filter { it.size == 2 }.map { it[0] to it[1] }
                    .toTypedArray(), eventName, false)
               return
          }
          // Plain path: Sensors Data gets the event with no sub-behavior, and Firebase gets an
          // empty bundle.
          SensorsDataAPI.trackEvent(eventName, null)
          val bundle = Bundle()
          FirebaseAnalytics.getInstance(CTX.getAppContext()).logEvent(eventName, bundle)
          logDebugWithTag("event $eventName", "EventReport")
     }

     /** This object, for Java callers that pass it to the two-argument forms. */
     @JvmField
     val Companion: EventReport = this

     /** Sends [eventName] (or [key]) with no properties to the analytics server and Firebase. */
     @JvmStatic
     @JvmOverloads
     fun reportEventToAll(eventName: String? = null, key: String? = null) {
          // eventName is used when given, otherwise key; when both are null, nothing is sent.
          val eventId = eventName ?: key ?: return
          reportEventToAll(this, eventId)
     }

     /** [reportEventToAll]. */
     @JvmStatic
     fun eventToAll(eventName: String) = reportEventToAll(this, eventName)

     /** [reportEventToAll]. */
     @JvmStatic
     fun reportAll(eventName: String) = reportEventToAll(this, eventName)

     /** [reportEventToAll]. */
     @JvmStatic
     fun reportSimpleEvent(eventName: String) = reportEventToAll(this, eventName)

     /** [reportEventToAll]. */
     @JvmStatic
     fun report(eventName: String) = reportEventToAll(this, eventName)

     /** [reportEventToAll]. */
     @JvmStatic
     fun report(report: EventReport, eventName: String) = reportEventToAll(report, eventName)

     /** [reportEvent] with its pairs. */
     @JvmStatic
     fun report(paramPairs: Array<out Pair<String, Any?>?>?, eventName: String, isCoreEvent: Boolean) =
          reportEvent(paramPairs, eventName, isCoreEvent)

     /** [reportEventToAll]. */
     @JvmStatic
     fun logEvent(eventName: String) = reportEventToAll(this, eventName)

     /** [reportEventToAll]. */
     @JvmStatic
     fun logEvent(report: EventReport, eventName: String) = reportEventToAll(report, eventName)

     /** [reportEvent] with its pairs. */
     @JvmStatic
     fun logEvent(paramPairs: Array<out Pair<String, Any?>?>?, eventName: String, isCoreEvent: Boolean) =
          reportEvent(paramPairs, eventName, isCoreEvent)

     /** [reportEvent] with its pairs (reports that are not part of a sleep plan use the same path). */
     @JvmStatic
     fun reportEventNoPlan(paramPairs: Array<out Pair<String, Any?>?>?, eventName: String, isCoreEvent: Boolean) =
          reportEvent(paramPairs, eventName, isCoreEvent)

     /** [reportEvent] with the map's entries as its pairs. */
     @JvmStatic
     fun reportEvent(params: Map<String, Any?>?, eventName: String, isCoreEvent: Boolean) =
          reportEvent(params?.map { it.key to it.value }?.toTypedArray(), eventName, isCoreEvent)

     /** [reportEvent] of [eventId] with these pairs (none: a plain event). */
     @JvmStatic
     fun reportEvent(eventId: String, vararg pairs: Pair<String, Any?>) =
          reportEvent(pairs, eventId, false)

     /** [reportEvent] of [eventName] with these pairs; [boolean] makes it a core-function event. */
     @JvmStatic
     fun reportEvent(eventName: String, boolean: Boolean, vararg pairs: Pair<String, Any?>) =
          reportEvent(pairs, eventName, boolean)

     /** [reportEvent] with its pairs. */
     @JvmStatic
     fun reportEventToAll(paramPairs: Array<out Pair<String, Any?>?>?, eventName: String, isCoreEvent: Boolean) =
          reportEvent(paramPairs, eventName, isCoreEvent)

     /**
      * [reportEvent] in its named form. The name is the first of [key], [event], [tag],
      * [eventName] and [name] given; the pairs are [pairs] plus [params], [values], [data] and
      * [dataSource] (an array of pairs or a map); [stat] makes it a core-function event;
      * [isOnce] sends it only the first time on this install; [onlyFirebase] leaves the analytics
      * server out; [force], [immediately], [immediate] and [isRealtime] upload it at once instead
      * of with the next batch. [addPrefix], [adjustName] and [isCountly] change nothing here.
      */
     fun reportEvent(
          vararg pairs: Pair<String, Any?>,
          key: String? = null,
          event: String? = null,
          tag: String? = null,
          eventName: String? = null,
          name: String? = null,
          params: Array<out Pair<String, Any?>>? = null,
          values: Array<out Pair<String, Any?>>? = null,
          data: Array<out Pair<String, Any?>>? = null,
          dataSource: Any? = null,
          stat: Boolean = false,
          isOnce: Boolean = false,
          force: Boolean = false,
          immediately: Boolean = false,
          immediate: Boolean = false,
          isRealtime: Boolean = false,
          onlyFirebase: Boolean = false,
          addPrefix: Boolean = false,
          adjustName: Boolean = false,
          isCountly: Boolean = false
     ) {
          // If none of the five name parameters is given, the call sends nothing and leaves the
          // once flag untouched.
          val eventId = key ?: event ?: tag ?: eventName ?: name ?: return
          if (isOnce) {
               // The flag is keyed by the resolved name only, so different property values do not
               // make an event new, and the same text given through any name parameter counts as
               // the same event. The flag is written before sending.
               val onceKey = "EventReport_once_$eventId"
               if (MMKVUtils.getBoolean(onceKey, false, true)) return
               MMKVUtils.putBoolean(onceKey, true, true)
          }
          // Pairs are collected in this order: vararg pairs, params, values, data, then
          // dataSource. A duplicate key appears twice in the label, but the later value replaces
          // the earlier one in the Bundle.
          val all = ArrayList<Pair<String, Any?>>()
          all.addAll(pairs)
          params?.let { all.addAll(it) }
          values?.let { all.addAll(it) }
          data?.let { all.addAll(it) }
          // Map keys and Pair firsts are turned into text, so a null key becomes null. Elements
          // that are not Pairs, and a dataSource of any other type, add nothing.
          when (dataSource) {
               is Map<*, *> -> dataSource.forEach { (k, v) -> all.add(k.toString() to v) }
               is Array<*> -> dataSource.forEach { if (it is Pair<*, *>) all.add(it.first.toString() to it.second) }
               is Iterable<*> -> dataSource.forEach { if (it is Pair<*, *>) all.add(it.first.toString() to it.second) }
          }
          // This path builds the Bundle directly and ignores stat, so only Firebase receives the
          // event.
          if (onlyFirebase) {
               val bundle = Bundle()
               all.forEach { bundle.putString(it.first, it.second?.toString()) }
               logEventWithBundle(bundle, eventId)
          } else {
               reportEvent(all.toTypedArray(), eventId, stat)
          }
          // Any of the four flags schedules a dispatcher flush after sending, even when only
          // Firebase was used.
          if (force || immediately || immediate || isRealtime) {
               EventDispatcher.INSTANCE.scheduleFlush(0, -1)
          }
     }

     /** Sends [eventName] only the first time on this install. */
     @JvmStatic
     fun reportFirstEvent(eventName: String) = reportEvent(eventName = eventName, isOnce = true)

     /**
      * Sends an AppsFlyer event with the non-null pairs as its values; an empty event name sends
      * nothing. When pairs share a key, the last one wins, since each overwrites the map entry.
      */
     fun logAppsFlyerEvent(event: String, vararg pairs: Pair<String, Any>?) {
          if (TextUtils.isEmpty(event)) {
               return
          }

          val map = HashMap<String, Any>()
          if (pairs.isNotEmpty()) {
               for (p in pairs) {
                    if (null != p) {
                         map[p.first] = p.second
                    }
               }
          }
          logDebugWithTag("event[$event] --- $map", "EventReport")
          if ("In" in "aab") return
          AppsFlyerLib.getInstance().logEvent(CTX.getAppContext(), event, map)
     }

     /**
      * Reports that notifications are enabled at most once per calendar day, counted in GMT-5, and
      * only while notifications are active. Disabled notifications neither send the event nor
      * update the stored time.
      */
     fun reportNotifyOpen() {
          if (!NotificationUtils.areNotificationsActive(CTX.getAppContext())) {
               return
          }
          val reportTime = MMKVUtils.getLong("reportNotifyOpen_time", true)
          val now = System.currentTimeMillis()
          val calender = Calendar.getInstance().apply {
               timeZone = if (!TextUtils.isEmpty("GMT-5")) {
                    try {
                         TimeZone.getTimeZone("GMT-5")
                    } catch (e: Throwable) {
                         null
                    }
               } else {
                    null
               }
          }
          // Both times go through the same calendar, so days are compared in GMT-5: a report at
          // 01:00 and a call at 23:30 on the same GMT-5 day give equal keys, and the call returns.
          val nowDay = getDayKey(calender, now)
          val recordDay = getDayKey(calender, reportTime)
          logDebugWithTag("nowDay = $nowDay, recordDay = $recordDay", "EventReport")
          if (nowDay == recordDay) {
               return
          }

          CoreEvents.trackSubBehaviorEvent("Notify_Enabled","1",null)

          // The time is stored after sending, so later calls on that day are skipped.
          MMKVUtils.putLong(System.currentTimeMillis(), "reportNotifyOpen_time", true)
          logDebugWithTag("=reportNotifyOpen=", "EventReport")
     }

     /**
      * Sends the app's ids to the server, with at most one request in flight. isRunAfNew is set
      * before the request starts, so later calls return at once while it runs or after it has
      * succeeded, until a failure clears the flag.
      */
     fun reportAfInfoToService(){

          val isCached = CacheControl.fcmToken
          val isRunAfNew = CacheControl.isRunAfNew
          if(isRunAfNew){
               return
          }
          // The flag is set before launching, so a second call during the request cannot start
          // another one.
          CacheControl.isRunAfNew = true
          ioScope.launch {
               val request = NetApi.instance
                    .request {
                         // The first two ids fall back to an empty string when null; the third is
                         // the Firebase Analytics instance id property.
                         updateAfInfo(UpdateAfInfoReq(Identities.d.d()?:"", AppsFlyerLib.getInstance().getAppsFlyerUID(CTX.getAppContext())?:"", FirebaseAnalytics.getInstance(CTX.getAppContext()).firebaseInstanceId))
                    }
               // A success with no data keeps the flag as set above, so the report is not retried.
               if(request.error == null){
                    request.data?.let {
                         // 保存数据
                         val isCached = CacheControl.fcmToken
                         CacheControl.isRunAfNew = true
                    }
               }
               // Only a failed request clears the flag, so the next call tries again.
               if(request.error != null){
                    val isCached = CacheControl.fcmToken
                    CacheControl.isRunAfNew = false
               }
          }
     }
}
