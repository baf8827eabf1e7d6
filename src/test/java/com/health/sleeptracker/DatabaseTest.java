/*
 * Checks the app's Room database in three tests. The first writes and reads the water, walk and
 * tag tables on the shared instance. The second adds a cup on the water screen and reopens it. The
 * third upgrades a hand-made old file. Suspend DAO methods are called from Java through run(),
 * which supplies the Continuation and blocks until the result is in, so each call finishes before
 * the next line.
 */
package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.health.sleeptracker.dp.SQLDatabase;
import com.health.sleeptracker.dp.table.SleepDbSyncEntity;
import com.health.sleeptracker.dp.table.SleepNewTagEntity;
import com.health.sleeptracker.dp.table.WalkEntity;
import com.health.sleeptracker.dp.table.WaterEntity;
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DB-1: the app's Room database (SQLDatabase, as the app gets it) stores and gives back records. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /** Runs one suspend DAO call to its end. */
    static <T> T run(Function1<Continuation<? super T>, Object> call) throws Exception {
        // runBlocking passes its own continuation into the lambda, which hands it to the DAO call.
        // The value that call produces is returned as T.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test public void threeTablesWriteAndRead() throws Exception {
        SQLDatabase db = SQLDatabase.getInstance();
        run(c -> db.waterDao().insertOrUpdate(new WaterEntity(1000L, "2024-05-01", 250f, 0, 0f, 0f), c));
        run(c -> db.waterDao().insertOrUpdate(new WaterEntity(1000L, "2024-05-01", 300f, 0, 0f, 0f), c));
        List<WaterEntity> water = run(c -> db.waterDao().querySomeDay("2024-05-01", c));
        assertEquals(1, water.size()); // the same drinkTime replaces the row
        assertEquals(300f, water.get(0).getCapacity(), 0f);

        // walkDao methods are called directly, without run(), so they are plain blocking methods.
        // queryStep matches on the same date and the 9 given as the fourth constructor argument.
        db.walkDao().insert(new WalkEntity(0, "2024-05", "2024-05-01", 9, 1200, 2000L));
        assertEquals(1200, db.walkDao().queryStep("2024-05-01", 9).get(0).getStep());

        HashMap<String, String> names = new HashMap<>();
        names.put("default", "Coffee");
        // The tag's lowercase "coffee" is not what getValidContent returns here. The assertion
        // below expects the "default" entry of the names map.
        SleepNewTagEntity tag = new SleepNewTagEntity(7L, "coffee", null, names, null, 1, 0, 3000L, "2024-05-01", 42L, 0L, 1, 1);
        run(c -> db.sleepNewTagDao().insertOrUpdateTags(new SleepNewTagEntity[] {tag}, c));
        SleepNewTagEntity back = run(c -> db.sleepNewTagDao().queryTagById(7L, c));
        assertEquals("Coffee", back.getValidContent());
    }

    /** A cup added on the water screen shows again when the screen is left and opened anew. */
    @Test public void waterCupShowsAgainOnReopen() throws Exception {
        AppLauncher app = new AppLauncher();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WaterActivity.class);
        // Opening the screen, settling, then backing out and reopening makes the second instance
        // load the cup count from storage rather than from the first instance's memory.
        app.start(open);
        app.settle(1000);
        Activity first = app.top();
        app.click("top_icon");
        app.settle(3000);
        first.onBackPressed();
        app.settle(1000);
        // Without this check, the next start could reuse the first activity, and assertNotSame
        // would fail.
        assertTrue(first.isFinishing());
        app.start(open);
        app.settle(1000);
        assertNotSame(first, app.top());
        TextView cups = (TextView) app.await("unit_text");
        app.until(() -> cups.length() > 0); // the cups load off the main thread, in real time
        // One click on top_icon must yield exactly one cup, shown as the count followed by the
        // Water_Drinks string.
        assertEquals("1" + first.getString(R.string.Water_Drinks), cups.getText().toString());
    }

    /** A version 12 file is brought to 16 by the automatic migrations, checked and its rows kept. */
    @Test public void oldVersionMigrates() throws Exception {
        // The fresh file name gives a database created at the current schema, which the statements
        // below then strip back.
        SQLDatabase fresh = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SQLDatabase.class, "old.db").build();
        SupportSQLiteDatabase file = fresh.getOpenHelper().getWritableDatabase();
        // The statements drop the tables and columns that versions after 12 add. They then insert
        // a row without the version column, as an old file would hold.
        for (String sql : new String[] {"DROP TABLE SleepMaterialEntity", "DROP TABLE SoundFileSliceEntity",
                "ALTER TABLE SleepSoundVolumeEntity DROP COLUMN mutation", "ALTER TABLE SleepSoundFileEntity DROP COLUMN delSnore",
                "ALTER TABLE SnoreLabelEntity DROP COLUMN minSecond", "ALTER TABLE SnoreLabelEntity DROP COLUMN maxSecond",
                "ALTER TABLE SleepDbSyncEntity DROP COLUMN version",
                "INSERT INTO SleepDbSyncEntity (cid,sid,dataTime,date,dataUrl,delStatus,syncStatus) VALUES (5,0,0,'2024-05-01','',1,1)"}) {
            file.execSQL(sql);
        }
        // Marking the file as version 12 makes the next open run every migration from 12 upward.
        file.setVersion(12);
        // The helper must be closed so the second builder reopens the file and sees the lowered
        // version.
        fresh.close();
        SQLDatabase upgraded = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SQLDatabase.class, "old.db").build();
        // Room opens the file on first use, so the migrations and their check run during this
        // query.
        SleepDbSyncEntity row = run(c -> upgraded.sleepDbSyncDao().queryByDate("2024-05-01", c));
        assertEquals(5L, row.getCid());
        // The version column, added by a migration, is null for a row written before it existed.
        assertNull(row.getVersion());
        upgraded.close();
    }
}
