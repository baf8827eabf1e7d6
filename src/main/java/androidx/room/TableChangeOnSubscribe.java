package androidx.room;

import java.util.Set;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

/**
 * Holds the database and table names; each subscriber gets one item now and one more every time
 * one of the tables changes (RxRoom's createObservable/createFlowable), until it disposes.
 */
public final class TableChangeOnSubscribe implements ObservableOnSubscribe, FlowableOnSubscribe {
    /** The item emitted on every change; subscribers re-run their query when they see it. */
    public static final Object NOTHING = new Object();

    public final RoomDatabase database;
    public final String[] tableNames;

    public TableChangeOnSubscribe(final RoomDatabase database, final String[] tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(this.tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                emitter.onNext(NOTHING);
            }
        };
        this.database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposables.fromAction(() -> this.database.getInvalidationTracker().removeObserver(observer)));
        emitter.onNext(NOTHING);
    }

    @Override
    public void subscribe(final FlowableEmitter emitter) {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(this.tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(NOTHING);
                }
            }
        };
        this.database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposables.fromAction(() -> this.database.getInvalidationTracker().removeObserver(observer)));
        if (!emitter.isCancelled()) {
            emitter.onNext(NOTHING);
        }
    }
}
