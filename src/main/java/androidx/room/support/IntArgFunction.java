/*
 * Bundles many one-argument callbacks into one class, each of which closes over a single int. The
 * constructor stores the int and an opcode, and invoke switches on the opcode to decide how to
 * read its Object argument. Opcodes 0 to 2 act on a SupportSQLiteDatabase, 3 to 20 pass a
 * SQLiteConnection to static DAO bodies, 21 compares an Integer with the captured int, and every
 * other opcode throws. Both fields are final, so one instance runs the same body on every call.
 */
package androidx.room.support;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.health.sleeptracker.dp.table.TorviMexMessageDao_Impl;
import com.health.sleeptracker.dp.table.ArticlesContentDao_Impl;
import com.health.sleeptracker.dp.table.NewsPushDao_Impl;
import com.health.sleeptracker.dp.table.NewsSourceDao_Impl;
import com.health.sleeptracker.dp.table.ReportAchieveDao_Impl;
import com.health.sleeptracker.dp.table.SleepDao_Impl;
import com.health.sleeptracker.dp.table.SleepDbSyncDao_Impl;
import com.health.sleeptracker.dp.table.SleepNewTagRecordDao_Impl;
import com.health.sleeptracker.dp.table.SleepSeeMobileDao_Impl;
import com.health.sleeptracker.dp.table.SleepSoundDao_Impl;
import com.health.sleeptracker.notify.NotificationHelper;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class whose behaviour is chosen by opcode. Each opcode calls one static target with
 * the captured int argument first and the invocation argument cast to that target's parameter type. A wrong
 * argument type fails with ClassCastException only when invoke runs.
 */
public final class IntArgFunction implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int opcode;
    /** Captured int argument handed to the selected body. */
    public final int argument;

    /**
     * Parameter order is the captured int first and the opcode second, so new IntArgFunction(5,
     * 21) builds a callback that tests for the value 5, not one that runs opcode 5.
     */
    public IntArgFunction(int argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (opcode) {
            case 0:
                // needUpgrade yields a primitive boolean, which is boxed because Function1 must
                // return an Object.
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).needUpgrade(argument));
            case 1:
                ((SupportSQLiteDatabase) obj).setVersion(argument);
                // A void setter still has to return something, and Unit.INSTANCE is the value
                // Kotlin callers expect from a callback that produces nothing.
                return kotlin.Unit.INSTANCE;
            case 2:
                ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(argument);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Cases 3 to 20 hand back whatever the DAO body returns, unchanged, so the caller
                // must know the result type tied to each opcode.
                return TorviMexMessageDao_Impl.invokeDeleteByConversationId(argument, (SQLiteConnection) obj);
            case 4:
                return ArticlesContentDao_Impl.runQuery(argument, (SQLiteConnection) obj);
            case 5:
                return NewsPushDao_Impl.queryByPushTypeOnConnection(argument, (SQLiteConnection) obj);
            case 6:
                return NewsSourceDao_Impl.clearListOnConnection(argument, (SQLiteConnection) obj);
            case 7:
                return ReportAchieveDao_Impl.queryByIdRow(argument, (SQLiteConnection) obj);
            case 8:
                return ReportAchieveDao_Impl.queryUnShowPushRow(argument, (SQLiteConnection) obj);
            case 9:
                return SleepDao_Impl.queryAllOnConnection(argument, (SQLiteConnection) obj);
            case 10:
                return SleepDao_Impl.queryUnSyncClassifyOnConnection(argument, (SQLiteConnection) obj);
            case 11:
                return SleepDao_Impl.queryUnSyncSleepOnConnection(argument, (SQLiteConnection) obj);
            case 12:
                return SleepDao_Impl.queryUnSyncUnDetectOnConnection(argument, (SQLiteConnection) obj);
            case 13:
                return SleepDao_Impl.queryReportOnConnection(argument, (SQLiteConnection) obj);
            case 14:
                return SleepDbSyncDao_Impl.queryAllEffectiveOnConnection(argument, (SQLiteConnection) obj);
            case 15:
                return SleepDbSyncDao_Impl.queryUnSynDataOnConnection(argument, (SQLiteConnection) obj);
            case 16:
                return SleepNewTagRecordDao_Impl.queryUnSyncDataBlock(argument, (SQLiteConnection) obj);
            case 17:
                return SleepSeeMobileDao_Impl.runQueryUnSyncData(argument, (SQLiteConnection) obj);
            case 18:
                return SleepSoundDao_Impl.queryUnSyncSoundVolumeDataWith(argument, (SQLiteConnection) obj);
            case 19:
                return SleepSoundDao_Impl.queryUnSyncSoundDataWith(argument, (SQLiteConnection) obj);
            case 20:
                return SleepSoundDao_Impl.queryUnSyncSoundFileDataWith(argument, (SQLiteConnection) obj);
            case 21:
                // A null obj passes this cast and then fails with NullPointerException at
                // intValue; with argument 7, obj 7 gives TRUE and obj 8 gives FALSE.
                Integer notificationId = (Integer) obj;
                NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                return Boolean.valueOf(notificationId.intValue() == argument);
            default:
                ((Integer) obj).intValue();
                // The cast on the previous line runs first, so a non-Integer or null obj fails
                // there; otherwise argument 4 yields the message "Collection doesn't contain
                // element at index 4." and invoke returns nothing.
                StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
                sb.append(argument);
                sb.append('.');
                throw new IndexOutOfBoundsException(sb.toString());
        }
    }
}
