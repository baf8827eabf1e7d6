package androidx.room;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds the database and table names that are passed on to RxRoom when an Observable subscriber
 * arrives.
 */
public final class i implements ObservableOnSubscribe, FlowableOnSubscribe {
    public final RoomDatabase database;
    public final String[] tableNames;

    public i(final RoomDatabase database, final String[] tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        ((RxRoom.Companion) null).b(this.database, this.tableNames, emitter);
    }
}
