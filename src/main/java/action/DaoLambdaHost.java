/*
 * Wraps one insert-or-update call as a Function1 so it can run later on the connection passed to
 * invoke. The DAO, its payload and the kind are fixed at construction, and invoke casts them by
 * kind.
 */
package action;

import androidx.sqlite.SQLiteConnection;

import com.health.sleeptracker.dp.table.MusicDownloadDao_Impl;
import com.health.sleeptracker.dp.table.MusicDownloadEntity;
import com.health.sleeptracker.dp.table.MusicListenDao_Impl;
import com.health.sleeptracker.dp.table.MusicListenEntity;
import com.health.sleeptracker.dp.table.NewsDao_Impl;
import com.health.sleeptracker.dp.table.NewsEntity;

import kotlin.jvm.functions.Function1;

/**
 * One write run on the connection DBUtil hands over: kind picks the DAO (the host) and the value
 * is the entity or entities it stores.
 */
public final class DaoLambdaHost implements Function1 {
    public final Object host;
    public final Object value;
    public final int kind;

    public DaoLambdaHost(Object host, Object value, int kind) {
        this.host = host;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 15:
                // Only kind 15 stores an array of entities. The other branches each store a single
                // entity.
                return MusicDownloadDao_Impl.insertOrUpdateLambda((MusicDownloadDao_Impl) host, (MusicDownloadEntity[]) value, (SQLiteConnection) connection);
            case 16:
                return MusicListenDao_Impl.insertOrUpdateLambda((MusicListenDao_Impl) host, (MusicListenEntity) value, (SQLiteConnection) connection);
            // Any kind other than 15 or 16 is treated as a news write. A host or value of the
            // wrong type then fails with ClassCastException.
            default:
                return NewsDao_Impl.insertOrUpdateLambda((NewsDao_Impl) host, (NewsEntity) value, (SQLiteConnection) connection);
        }
    }
}
