package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Both captured values are typed Object and cast only inside invoke. A mismatched pair builds fine
 * and fails with ClassCastException only when invoked.
 */
public final class i implements Function1 {
    /** Selects which body {@link #invoke} runs. */
    public final int n;
    /** The statement wrapper for body 0, the SQL text otherwise. */
    public final Object u;
    /** The statement block for body 0, the bind arguments otherwise. */
    public final Object v;

    public i(Object statementOrSql, Object blockOrArgs, int opcode) {
        this.n = opcode;
        this.u = statementOrSql;
        this.v = blockOrArgs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.n) {
            case 0:
                // u is the statement's SQL: compile it on the opened database and run the block on it.
                return ((Function1) this.v).invoke(((SupportSQLiteDatabase) obj).compileStatement((String) this.u));
            // Any opcode other than 0 lands here.
            default:
                ((SupportSQLiteDatabase) obj).execSQL((String) this.u, (Object[]) this.v);
                return kotlin.Unit.INSTANCE;
        }
    }
}
