/*
 * Routes one argument to one of several actions chosen by a fixed selector, so a single Function1
 * type can serve many callbacks. Selectors 0 to 26 cast the argument to a SQLiteConnection and
 * call a static DAO helper. Selectors 27 and 28 react to music and noise timer change events. Any
 * other value treats the argument as a map of conversion data, which is logged, used to remember a
 * media source once, and then reported. A wrong argument type for the chosen selector fails with a
 * ClassCastException at the cast.
 */
package com.health.sleeptracker.dp.table;

import android.text.TextUtils;

import androidx.sqlite.SQLiteConnection;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.event.MusicTimerChangeEvent;
import com.health.sleeptracker.event.NoiseTimerChangeEvent;
import com.health.sleeptracker.player.MusicPlayerManager;
import com.health.sleeptracker.player.multiple.MultiplePlayersManager;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.LogExtKt;
import com.health.sleeptracker.utils.MMKVUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaoEventDispatcher implements Function1 {
  /**
   * Fixed at construction; picks the branch in invoke for every call on this instance.
   */
  public final int selector;

  public DaoEventDispatcher(int selector) {
      this.selector = selector;
  }

  @Override
  public final Object invoke(Object afConversionParamsMap) {
    switch (this.selector) {
        case 0:
          return SleepAnimalDao_Impl.clearWithConnection((SQLiteConnection) afConversionParamsMap);
        case 1:
          return SleepDao_Impl.runQueryAll((SQLiteConnection) afConversionParamsMap);
        case 2:
          return SleepDao_Impl.runDeleteAll((SQLiteConnection) afConversionParamsMap);
        case 3:
          return SleepDao_Impl.runQueryUnSynced((SQLiteConnection) afConversionParamsMap);
        case 4:
          return SleepDao_Impl.runCountUnSynced((SQLiteConnection) afConversionParamsMap);
        case 5:
          return SleepDao_Impl.runQueryLast((SQLiteConnection) afConversionParamsMap);
        case 6:
          return SleepDao_Impl.runQueryFirst((SQLiteConnection) afConversionParamsMap);
        case 7:
          return SleepDao_Impl.runCountAll((SQLiteConnection) afConversionParamsMap);
        case 8:
          return SleepDbSyncDao_Impl.queryAllEffectiveList((SQLiteConnection) afConversionParamsMap);
        case 9:
          return SleepDbSyncDao_Impl.deleteAllStatement((SQLiteConnection) afConversionParamsMap);
        case 10:
          return SleepDbSyncDao_Impl.deleteHasSynDataStatement((SQLiteConnection) afConversionParamsMap);
        case 11:
          return SleepMaterialDao_Impl.clearWithConnection((SQLiteConnection) afConversionParamsMap);
        case 12:
          return SleepNewTagDao_Impl.runQueryAll((SQLiteConnection) afConversionParamsMap);
        case 13:
          return SleepNewTagRecordDao_Impl.countUnSyncedBlock((SQLiteConnection) afConversionParamsMap);
        case 14:
          return SleepSoundDao_Impl.countSoundVolumeUnSyncedStatement((SQLiteConnection) afConversionParamsMap);
        case 15:
          return SleepSoundDao_Impl.countSoundUnSynced2((SQLiteConnection) afConversionParamsMap);
        case 16:
          return SleepSoundDao_Impl.countSoundFileUnSynced2((SQLiteConnection) afConversionParamsMap);
        case 17:
          return SleepSoundDao_Impl.querySleepSoundFileAllStatement((SQLiteConnection) afConversionParamsMap);
        case 18:
          return SleepSyncSoundDao_Impl.countSoundVolumes((SQLiteConnection) afConversionParamsMap);
        case 19:
          return SnoreLabelDao_Impl.clearLabels((SQLiteConnection) afConversionParamsMap);
        case 20:
          return SnoreModelDao_Impl.querySnoreModel((SQLiteConnection) afConversionParamsMap);
        case 21:
          return WalkDao_Impl.runDeleteAll((SQLiteConnection) afConversionParamsMap);
        case 22:
          return WaterDao_Impl.queryFirstEntity((SQLiteConnection) afConversionParamsMap);
        case 23:
          return WaterDao_Impl.removeLatestRecord((SQLiteConnection) afConversionParamsMap);
        case 24:
          return WaterDao_Impl.queryNewestRecord((SQLiteConnection) afConversionParamsMap);
        case 25:
          return WeightDao_Impl.queryAllRecords((SQLiteConnection) afConversionParamsMap);
        case 26:
          return WeightDao_Impl.queryLastRecord((SQLiteConnection) afConversionParamsMap);
        case 27:
          // The event's fields are not read; the cast only checks its type before the music player
          // handles the timer change.
          MusicTimerChangeEvent musicTimerChangeEvent = (MusicTimerChangeEvent) afConversionParamsMap;
          MusicPlayerManager instance = MusicPlayerManager.instance;
          MusicPlayerManager.handleTimerChange();
          return Unit.INSTANCE;
        case 28:
          NoiseTimerChangeEvent noiseTimerChangeEvent = (NoiseTimerChangeEvent) afConversionParamsMap;
          // The end time is written before restartTimer, so the restart runs with the new value in
          // place.
          MultiplePlayersManager.INSTANCE.setTimerEndMillis(-1L);
          MultiplePlayersManager.INSTANCE.restartTimer();
          return Unit.INSTANCE;
        default:
          // Reached by any selector outside 0 to 28; a null map is allowed, and the lookups below
          // then yield null.
          Map map = (Map) afConversionParamsMap;
          EventReport eventReport = EventReport.INSTANCE;
          Object status = map != null ? map.get("af_status") : null;
          LogExtKt.logDebugWithTag("AFConversion " + map + " status " + status, "AgentReport");
          Object mediaSource = map != null ? map.get("media_source") : null;
          LogExtKt.logDebugWithTag("media_source " + mediaSource, "AgentReport");
          LogExtKt.logDebugWithTag("af data " + map, "AgentReport");
          String fcmToken = CacheControl.INSTANCE.getFcmToken();
          // The media source is written only while no value is stored yet, so later conversion
          // callbacks never overwrite a stored one.
          if (TextUtils.isEmpty(MMKVUtils.getStringWithDefault("key_media_source", "", true))) {
            if (mediaSource != null) {
              MMKVUtils.putString("key_media_source", mediaSource.toString(), true);
            }
            // Runs after the media_source write, so an Organic status wins: a map with af_status
            // Organic and media_source x stores Organic.
            if (status != null && status.equals("Organic")) {
              MMKVUtils.putString("key_media_source", "Organic", true);
            }
          }
          // Reporting depends only on isRunAfNew being false, not on whether a media source was
          // stored.
          if (!CacheControl.INSTANCE.isRunAfNew()) {
            EventReport eventReport2 = EventReport.INSTANCE;
            EventReport.INSTANCE.reportAfInfoToService();
          }
          return Unit.INSTANCE;
      }
  }
}
