/*
 * Binds a MoodDao_Impl and one string into a Function1 that runs a by-tag lookup on the
 * SQLiteConnection passed to invoke. The string goes to the DAO unchanged as the query argument.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MoodStringFunction implements Function1 {
    public final int kind;
    public final MoodDao_Impl dao;
    public final String text;

    public MoodStringFunction(MoodDao_Impl dao, String text, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only kind 0 falls through to the tag lookup after the switch; any other value, such as
        // 1, takes the icon lookup.
        switch (this.kind) {
            default: {
                String text = this.text;
                SQLiteConnection connection = (SQLiteConnection)arg;
                return MoodDao_Impl.queryIconByTagWith(this.dao, text, connection);
            }
            case 0: 
        }
        String text = this.text;
        SQLiteConnection connection = (SQLiteConnection)arg;
        return MoodDao_Impl.queryTagByTagWith(this.dao, text, connection);
    }
}
