package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Small function objects the DAO implementations hand to DBUtil.
 */
public final class LambdaBridges {
    private LambdaBridges() {
    }

    /** An insert-or-update of the captured value through the captured DAO; kind picks the DAO. */
    public static final class ArrayInsertCallable implements Function1 {
        public final Object dao;
        public final Object value;
        public final int kind;

        public ArrayInsertCallable(Object dao, Object value, int kind) {
            this.dao = dao;
            this.value = value;
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object connection) {
            switch (kind) {
                case 11:
                    return ArticlesContentDao_Impl.runInsertOrUpdate((ArticlesContentDao_Impl) dao, (ArticlesContentEntity[]) value, (SQLiteConnection) connection);
                default:
                    return DreamDao_Impl.runInsertOrUpdate((DreamDao_Impl) dao, (DreamEntity) value, (SQLiteConnection) connection);
            }
        }
    }
}
