/*
 * Wraps each SupportSQLiteStatement execution method, plus one database query, as a Function1
 * chosen by a fixed opcode, and boxes primitive results so they fit an Object return.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class StatementFunction implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int opcode;

    public StatementFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return Long.valueOf(((SupportSQLiteStatement) obj).executeInsert());
            case 1:
                return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
            case 2:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
            case 3:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
            case 4:
                return executeOnce((SupportSQLiteStatement) obj);
            // Only this branch expects a SupportSQLiteDatabase, and any opcode outside 0 to 4
            // lands here, so passing a statement with opcode 5 or -1 fails the cast.
            default:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isWriteAheadLoggingEnabled());
        }
    }

    private static Object executeOnce(SupportSQLiteStatement statement) {
        statement.execute();
        return kotlin.Unit.INSTANCE;
    }
}
