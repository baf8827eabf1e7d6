/*
 * Load listener that bridges an ad worker's load result to a Kotlin coroutine. The base listener
 * handles each event first. Only the first success or error after that resumes the continuation;
 * later events reach the base only.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

import java.util.concurrent.atomic.AtomicBoolean;


public final class LoadCallback extends CachedAdWorker.AdEventListener {
    public final AtomicBoolean loaded;
    public final kotlin.coroutines.Continuation continuation;

    public LoadCallback(CachedAdWorker<BaseAdInstance> worker,
                        AtomicBoolean loaded, kotlin.coroutines.Continuation continuation) {
        super(worker);
        this.loaded = loaded;
        this.continuation = continuation;
    }

    @Override
    public void onLoadError(BaseAdInstance adInstance, OMAdInfoInner oap, int code, String msg) {
        super.onLoadError(adInstance, oap, code, msg);
        // getAndSet(true) returns the previous value, so only the first event sees false and
        // resumes. A continuation may be resumed only once, and this flag is shared with the
        // success path.
        ConditionalRunKt.runIfFalse(loaded.getAndSet(true),
                new ResumeOnFailure(this.continuation));
    }

    @Override
    public void onLoadSuccess(BaseAdInstance adInstance, OMAdInfoInner oap) {
        super.onLoadSuccess(adInstance, oap);
        ConditionalRunKt.runIfFalse(loaded.getAndSet(true),
                new ResumeOnSuccess(this.continuation));
    }
}
