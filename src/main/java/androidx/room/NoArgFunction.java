/*
 * Packs many one-argument lambdas into one Function1 class: the int kind given to the constructor
 * picks which branch invoke runs, so each instance acts as one fixed function. Kinds 0–2 take a
 * SQLiteStatement, 3–9 take app entities, lists, flags or events, and 10–28 pass a
 * SQLiteConnection to a static method on a DAO implementation and return whatever it returns. Any
 * other kind, negative ones included, falls to the default branch. Callers pass an argument of the
 * type their kind expects, since every branch casts it.
 */
package androidx.room;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.business.meditation.MeditationRepository;
import com.health.sleeptracker.business.story.StoryRepository;
import com.health.sleeptracker.business.story.ui.StoryFragment;
import com.health.sleeptracker.dp.table.TorviMexFaqDao_Impl;
import com.health.sleeptracker.dp.table.ArticlesContentDao_Impl;
import com.health.sleeptracker.dp.table.BloodGlucoseDao_Impl;
import com.health.sleeptracker.dp.table.DreamDao_Impl;
import com.health.sleeptracker.dp.table.HeartRateDao_Impl;
import com.health.sleeptracker.dp.table.MoodDao_Impl;
import com.health.sleeptracker.dp.table.NewsDao_Impl;
import com.health.sleeptracker.dp.table.PressureDao_Impl;
import com.health.sleeptracker.dp.table.RecordMoodDao_Impl;
import com.health.sleeptracker.dp.table.ReportAchieveDao_Impl;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.network.entity.resp.MeditationEntity;
import com.health.sleeptracker.network.entity.resp.StoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoArgFunction implements Function1 {
    /**
     * Fixed at construction and read on every invoke; it is the only state, so two instances with
     * the same kind behave the same.
     */
    public final int kind;

    public NoArgFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to its own type, so an argument of the wrong type fails with
        // ClassCastException rather than being ignored.
        switch (this.kind) {
            case 0:
                SQLiteStatement statement = (SQLiteStatement) obj;
                // RoomRawQuery's default binder binds nothing.
                return Unit.INSTANCE;
            case 1:
                SQLiteStatement statement2 = (SQLiteStatement) obj;
                // Runs the prepared statement once (execSQL through usePrepared).
                return Boolean.valueOf(statement2.step());
            // Same body as kind 1: one step on the statement, its boolean result boxed and
            // returned.
            case 2:
                SQLiteStatement statement3 = (SQLiteStatement) obj;
                return Boolean.valueOf(statement3.step());
            // The Boolean is unboxed before Unit is returned, so a null argument throws
            // NullPointerException here.
            case 3:
                boolean it = ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 4:
                // Ids are compared as strings through String.valueOf, so an entity with id 7
                // matches the entry "7". With "7" in the showed list and absent from the played
                // list the result is 1; if "7" is also in the played list, or missing from the
                // showed list, it is 0.
                MeditationEntity it2 = (MeditationEntity) obj;
                // 1 when the meditation was shown but not yet played
                return MeditationRepository.showedMeditationList.indexOf(String.valueOf(it2.getId())) != -1
                        && MeditationRepository.playedMeditationList.indexOf(String.valueOf(it2.getId())) == -1 ? Integer.valueOf(1)
                        : Integer.valueOf(0);
            case 5:
                // Returns a boxed Integer: 0 for a free meditation, 1 for one that is not free.
                MeditationEntity it3 = (MeditationEntity) obj;
                MeditationRepository meditationRepository = MeditationRepository.INSTANCE;
                return it3.isFree() ? Integer.valueOf(0) : Integer.valueOf(1);
            case 6:
                List<StoryEntity> it4 = (List) obj;
                StoryRepository storyRepository = StoryRepository.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                // Same rule as kind 5 for stories: not free gives 1, free gives 0, both autoboxed
                // to Integer.
                StoryEntity it6 = (StoryEntity) obj;
                StoryRepository storyRepository2 = StoryRepository.INSTANCE;
                if (!it6.isFree()) {
                    return 1;
                }
                return 0;
            case 8:
                AdStatusRefresh refresh = (AdStatusRefresh) obj;
                StoryFragment.Companion companion = StoryFragment.Companion;
                return Unit.INSTANCE;
            case 9:
                List<StoryEntity> it5 = (List) obj;
                return Unit.INSTANCE;
            case 10:
                // Kinds 10–28 each forward the connection to one static DAO method and return its
                // result unchanged.
                return TorviMexFaqDao_Impl.invokeQueryAllFaq$lambda$2((SQLiteConnection) obj);
            case 11:
                return ArticlesContentDao_Impl.runQueryAll((SQLiteConnection) obj);
            case 12:
                return BloodGlucoseDao_Impl.readAllGlucose((SQLiteConnection) obj);
            case 13:
                return BloodGlucoseDao_Impl.readLastEntity((SQLiteConnection) obj);
            case 14:
                return BloodGlucoseDao_Impl.countUnSyncedOnConnection((SQLiteConnection) obj);
            case 15:
                return DreamDao_Impl.runQueryAllDreamIds((SQLiteConnection) obj);
            case 16:
                return DreamDao_Impl.runDeleteAll((SQLiteConnection) obj);
            case 17:
                return HeartRateDao_Impl.queryAllOnConnection((SQLiteConnection) obj);
            case 18:
                return HeartRateDao_Impl.countUnSyncedOnConnection((SQLiteConnection) obj);
            case 19:
                return HeartRateDao_Impl.queryLastOnConnection((SQLiteConnection) obj);
            case 20:
                return MoodDao_Impl.clearIconsOnConnection((SQLiteConnection) obj);
            case 21:
                return MoodDao_Impl.clearTagsOnConnection((SQLiteConnection) obj);
            case 22:
                return NewsDao_Impl.deleteAllLambda((SQLiteConnection) obj);
            case 23:
                return PressureDao_Impl.queryLastSync((SQLiteConnection) obj);
            case 24:
                return PressureDao_Impl.queryAllPressureSync((SQLiteConnection) obj);
            case 25:
                return PressureDao_Impl.countUnSyncedSync((SQLiteConnection) obj);
            case 26:
                return RecordMoodDao_Impl.countUnSyncedOnConnection((SQLiteConnection) obj);
            case 27:
                return ReportAchieveDao_Impl.queryAllRows((SQLiteConnection) obj);
            case 28:
                return ReportAchieveDao_Impl.queryUnUploadRow((SQLiteConnection) obj);
            // Catches every kind above 28 and below 0, so an out-of-range kind runs this query
            // rather than failing.
            default:
                return ReportAchieveDao_Impl.queryUnShowDialogRow((SQLiteConnection) obj);
        }
    }
}
