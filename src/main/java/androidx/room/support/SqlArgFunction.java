package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Both captured values are typed Object and cast only inside invoke. A mismatched pair builds fine
 * and fails with ClassCastException only when invoked.
 */
public final class SqlArgFunction implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int opcode;
    /** The SQL text both bodies run. */
    public final Object sql;
    /** The statement block for body 0, the bind arguments otherwise. */
    public final Object blockOrArgs;

    public SqlArgFunction(Object sql, Object blockOrArgs, int opcode) {
        this.opcode = opcode;
        this.sql = sql;
        this.blockOrArgs = blockOrArgs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object database) {
        switch (this.opcode) {
            case 0:
                // sql is the statement's SQL: compile it on the opened database and run the block on it.
                return ((Function1) this.blockOrArgs).invoke(((SupportSQLiteDatabase) database).compileStatement((String) this.sql));
            // Any opcode other than 0 lands here.
            default:
                ((SupportSQLiteDatabase) database).execSQL((String) this.sql, (Object[]) this.blockOrArgs);
                return kotlin.Unit.INSTANCE;
        }
    }
}
