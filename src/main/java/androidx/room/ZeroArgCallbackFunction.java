/*
 * Adapts a Function0 callback to a Function1 that ignores its single argument, with an int kind
 * picking the branch. Kind 0 returns the callback's own result; every other kind returns Unit
 * after running the callback if it is set.
 */
package androidx.room;

import android.view.View;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroArgCallbackFunction implements Function1 {
    public final int kind;
    /**
     * Kind 0 calls it unchecked, so it must be non-null there; other kinds tolerate null and then
     * do nothing.
     */
    public final Function0 callback;

    public ZeroArgCallbackFunction(final int kind, final Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.callback;
        switch (this.kind) {
            // The connection itself is not passed to the callback; its return value is the result
            // of invoke.
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The transaction body runs on the connection the caller already holds.
                return function0.invoke();
            case 1:
                // The View argument is cast and otherwise unused; only the callback runs.
                View it = (View) obj;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 behaves the same as kind 1.
            default:
                View it2 = (View) obj;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
