/*
 * Captures a NewsSourceDao_Impl and an entity array, then writes that array through the DAO on the
 * SQLiteConnection passed to invoke.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsSourceArrayFunction implements Function1 {
    public final int kind;
    public final NewsSourceDao_Impl dao;
    /**
     * The constructor stores the array reference as given, so the entities written are whatever
     * the array holds when invoke runs.
     */
    public final NewsSourceEntity[] entities;

    public NewsSourceArrayFunction(NewsSourceDao_Impl dao, NewsSourceEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 falls through to callInsertOrUpdate after the switch; any other kind calls
        // callInsert.
        switch (this.kind) {
            default: {
                NewsSourceEntity[] entities = this.entities;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return NewsSourceDao_Impl.callInsert(this.dao, entities, connection);
            }
            case 0: 
        }
        NewsSourceEntity[] entities = this.entities;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return NewsSourceDao_Impl.callInsertOrUpdate(this.dao, entities, connection);
    }
}
