/*
 * Kotlin no-argument function that does nothing and returns Unit, for callers that need a callback
 * object.
 */
package com.mitavio.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoopCallback implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoopCallback() {}
}
