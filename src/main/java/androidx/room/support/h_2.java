package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Captures only the opcode. Opcodes 0 to 4 cast obj to SupportSQLiteStatement. Any other value
 * treats obj as a SupportSQLiteDatabase.
 */
public final class h_2 implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int n;

    public h_2(int opcode) {
        this.n = opcode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.n) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.g((SupportSQLiteStatement) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.c((SupportSQLiteStatement) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.a((SupportSQLiteStatement) obj);
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.e((SupportSQLiteStatement) obj);
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.d((SupportSQLiteStatement) obj);
            // Reached by every opcode outside 0 to 4, so 5 and 99 behave alike.
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) obj);
        }
    }
}
