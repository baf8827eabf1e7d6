/*
 * Callback that resumes a continuation with Unit, the same value ResumeOnSuccess passes. The
 * resumed caller therefore cannot tell a load error from a success by the result. LoadCallback
 * runs it on the first load error.
 */
package com.mitavio.sdk;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ResumeOnFailure implements Function0<Unit> {
    public final kotlin.coroutines.Continuation continuation;

    public ResumeOnFailure(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke() {
        Result.Companion companion = Result.Companion;
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
    }
}
