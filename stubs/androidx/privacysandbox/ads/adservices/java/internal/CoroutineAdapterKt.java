// Stand-in for an internal helper of androidx.privacysandbox.ads:ads-adservices-java (not on this
// build's class path). R/DispatchHandler holds a copy of the library's own attachCompleter lambda
// (Deferred -> ListenableFuture); only that member is here, under the short name R8 gave it.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    /** Completes [completer] with the deferred's outcome once it finishes; returns [tag]. */
    @SuppressWarnings("unchecked")
    public static Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
