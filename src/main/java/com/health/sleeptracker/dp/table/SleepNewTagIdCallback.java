/*
 * Binds a SleepNewTagDao_Impl and a tag id into a Function1 that takes a SQLiteConnection. When
 * invoked, it queries, deletes or updates that id through the DAO, as chosen by kind.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepNewTagIdCallback implements Function1 {
    public final SleepNewTagDao_Impl dao;
    public final int id;
    // Selects which DAO operation is run when invoked.
    public final int kind;

    public SleepNewTagIdCallback(SleepNewTagDao_Impl dao, int id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        // 0 queries, 1 deletes, and any other value runs the update, so an unexpected kind still
        // performs a write.
        switch (this.kind) {
            case 0:
                // The result of the query is returned as an Object; callers cast it back to what
                // queryByIdLambda returns.
                return SleepNewTagDao_Impl.queryByIdLambda(this.dao, this.id, (SQLiteConnection) connection);
            case 1:
                return SleepNewTagDao_Impl.deleteByIdLambda(this.dao, this.id, (SQLiteConnection) connection);
            default:
                return SleepNewTagDao_Impl.updateByIdLambda(this.dao, this.id, (SQLiteConnection) connection);
        }
    }
}
