/*
 * Bundles many one-argument callbacks into one class, each of which closes over a single long,
 * with invoke choosing the body by a fixed opcode. Opcodes 0 and 1 treat the argument as a
 * SupportSQLiteDatabase and change its size limits. Every other opcode hands a SQLiteConnection to
 * a static body of a generated DAO, with the captured long as the first parameter, and returns
 * that body's result. The opcode and the long are set once by the constructor, so repeated calls
 * on different connections repeat the same body with the same value.
 */
package androidx.room.support;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.health.sleeptracker.dp.table.BloodGlucoseDao_Impl;
import com.health.sleeptracker.dp.table.DreamDao_Impl;
import com.health.sleeptracker.dp.table.HeartRateDao_Impl;
import com.health.sleeptracker.dp.table.NewsDao_Impl;
import com.health.sleeptracker.dp.table.NewsPushDao_Impl;
import com.health.sleeptracker.dp.table.PressureDao_Impl;
import com.health.sleeptracker.dp.table.SleepDao_Impl;

import kotlin.jvm.functions.Function1;

public final class LongArgFunction implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int opcode;
    /** Captured long argument handed to the selected body. */
    public final long argument;

    /**
     * The long comes first and the opcode second, matching IntArgFunction, so new
     * LongArgFunction(42L, 21) runs queryByIdOnConnection with 42.
     */
    public LongArgFunction(long argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // No case falls through, so each opcode runs exactly one body and returns from it
        // directly.
        switch (opcode) {
            case 0:
                // setMaximumSize returns the new maximum size the database reports, boxed to Long,
                // rather than echoing argument back.
                return Long.valueOf(((SupportSQLiteDatabase) obj).setMaximumSize(argument));
            case 1:
                ((SupportSQLiteDatabase) obj).setPageSize(argument);
                // setPageSize returns nothing, so Unit.INSTANCE is returned as the Function1
                // result.
                return kotlin.Unit.INSTANCE;
            case 2:
                // From here on obj must be a SQLiteConnection; a database or statement object
                // fails the cast with ClassCastException when invoke runs, not when the instance
                // is built.
                return BloodGlucoseDao_Impl.deleteByCidOnConnection(argument, (SQLiteConnection) obj);
            case 3:
                return BloodGlucoseDao_Impl.readByTime(argument, (SQLiteConnection) obj);
            case 4:
                // Each DAO body's result is returned as is, so callers must cast it to the type
                // that the body for this opcode produces.
                return DreamDao_Impl.runHasDreamWithId(argument, (SQLiteConnection) obj);
            case 5:
                return DreamDao_Impl.runDeleteByTime(argument, (SQLiteConnection) obj);
            case 6:
                return HeartRateDao_Impl.queryByCidOnConnection(argument, (SQLiteConnection) obj);
            case 7:
                return HeartRateDao_Impl.queryByTimeOnConnection(argument, (SQLiteConnection) obj);
            case 8:
                return HeartRateDao_Impl.queryCountOnConnection(argument, (SQLiteConnection) obj);
            case 9:
                return HeartRateDao_Impl.deleteByCidOnConnection(argument, (SQLiteConnection) obj);
            case 10:
                return NewsDao_Impl.queryNewsEntityLambda(argument, (SQLiteConnection) obj);
            case 11:
                return NewsDao_Impl.hasNewsWithIdLambda(argument, (SQLiteConnection) obj);
            case 12:
                return NewsDao_Impl.deleteByTimeLambda(argument, (SQLiteConnection) obj);
            case 13:
                return NewsPushDao_Impl.deleteByTimeOnConnection(argument, (SQLiteConnection) obj);
            case 14:
                return NewsPushDao_Impl.queryByIdOnConnection(argument, (SQLiteConnection) obj);
            case 15:
                return NewsPushDao_Impl.hasPushedOnConnection(argument, (SQLiteConnection) obj);
            case 16:
                return PressureDao_Impl.queryPressureByTimeAfter(argument, (SQLiteConnection) obj);
            case 17:
                return PressureDao_Impl.deleteByCidOnConnection(argument, (SQLiteConnection) obj);
            case 18:
                return PressureDao_Impl.queryCountOnConnection(argument, (SQLiteConnection) obj);
            case 19:
                return SleepDao_Impl.hasNextCountOnConnection(argument, (SQLiteConnection) obj);
            case 20:
                return SleepDao_Impl.hasPrevCountOnConnection(argument, (SQLiteConnection) obj);
            case 21:
                return SleepDao_Impl.queryByIdOnConnection(argument, (SQLiteConnection) obj);
            case 22:
                return SleepDao_Impl.queryClassifyEventsOnConnection(argument, (SQLiteConnection) obj);
            case 23:
                return SleepDao_Impl.queryByEndTimeOnConnection(argument, (SQLiteConnection) obj);
            case 24:
                return SleepDao_Impl.queryUnDetectsOnConnection(argument, (SQLiteConnection) obj);
            case 25:
                return SleepDao_Impl.queryUnDetectWithTimeOnConnection(argument, (SQLiteConnection) obj);
            case 26:
                return SleepDao_Impl.countByClassifyOnConnection(argument, (SQLiteConnection) obj);
            case 27:
                return SleepDao_Impl.deleteSleepOnConnection(argument, (SQLiteConnection) obj);
            case 28:
                return SleepDao_Impl.deleteClassifyEventsOnConnection(argument, (SQLiteConnection) obj);
            // Default catches every value outside 0 to 28, for example 29, 100 or -1. A mistyped
            // opcode therefore never throws here and quietly calls SleepDao_Impl.deleteUnDetectsOnConnection.
            default:
                return SleepDao_Impl.deleteUnDetectsOnConnection(argument, (SQLiteConnection) obj);
        }
    }
}
