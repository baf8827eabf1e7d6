/*
 * Captures a NewsPushDao_Impl and an entity array, then writes that array through the DAO when
 * invoked with a SQLiteConnection.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsPushArrayFunction implements Function1 {
    public final int kind;
    public final NewsPushDao_Impl dao;
    /**
     * The constructor stores the array reference itself, so changes made to the array before
     * invoke reach the write.
     */
    public final NewsPushEntity[] entities;

    public NewsPushArrayFunction(NewsPushDao_Impl dao, NewsPushEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 falls through to the delete after the switch; any other kind inserts or updates
        // the entities.
        switch (this.kind) {
            default: {
                NewsPushEntity[] entities = this.entities;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return NewsPushDao_Impl.callInsertOrUpdate(this.dao, entities, connection);
            }
            case 0: 
        }
        NewsPushEntity[] entities = this.entities;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return NewsPushDao_Impl.callDelete(this.dao, entities, connection);
    }
}
