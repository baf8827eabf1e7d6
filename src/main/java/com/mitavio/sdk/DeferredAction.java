/*
 * Packs one of three deferred jobs into a Kotlin Function0 chosen by kind, with target and
 * argument cast to what each job needs. Kind 0 starts the bidding preload coroutine for a
 * CachedAdWorker on an IO scope, kind 1 records a loaded instance's price offer with an
 * AdLoaderWorker, and other kinds register completion and load trackers for an ad unit before
 * creating and initialising its ad instance. Each call returns Unit.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(Object object, Object object2, int kind) {
        this.kind = kind;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final Object invoke() {
        // Java matches case labels wherever they stand, so the default branch runs only for kinds
        // other than 0 and 1.
        switch (this.kind) {
            case 1: {
                BaseAdInstance instance = (BaseAdInstance) this.target;
                OMAdInfoInner adInfo = instance.adInfo;
                int format = adInfo.format;
                String token;
                // The offer token depends on format: 4 uses the instance's hash, 11 the hash of
                // its result source, which becomes the text "null" when no source is set, and
                // every other format an empty string.
                if (format != 4) {
                    if (format != 11) {
                        token = "";
                    } else {
                        AdResultHolder source = adInfo.source;
                        token = String.valueOf(source != null ? Integer.valueOf(source.hashCode()) : null);
                    }
                } else {
                    token = String.valueOf(instance.hashCode());
                }
                double price = adInfo.price;
                String unitId = adInfo.unitId;
                ((AdLoaderWorker) this.argument).recordOffer(price, unitId, token);
                return Unit.INSTANCE;
            }
            default: {
                CachedAdWorker cachedAdWorker = (CachedAdWorker) this.target;
                UUID.randomUUID().toString();
                OMAdInfoInner adInfo = (OMAdInfoInner) this.argument;
                AdInfoMatcher adInfoMatcher = new AdInfoMatcher(adInfo, 1);
                // Both trackers are keyed by the ad unit id and are added before the instance is
                // created and initialised.
                cachedAdWorker.getCompletionJobs().add(new CachedAdWorker.DeferredWrapper(adInfo.unitId));
                cachedAdWorker.getLoadJobs().add(new CachedAdWorker.DeferredWrapper(adInfo.unitId));
                BidAdListener listener = new BidAdListener(cachedAdWorker, adInfoMatcher, adInfo);
                // The instance gets a floor of -1.0 and is initialised at once; its events go to a
                // BidAdListener tied to this worker and to an AdInfoMatcher for the same ad info.
                cachedAdWorker.getLoadContext().createAd(adInfo, -1.0, listener).initPlatform();
                return Unit.INSTANCE;
            }
            case 0: {
                // NonCancellable in the scope context means cancelling this scope does not stop
                // the preload; the started job is kept on the worker through setPreloadJob.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(NonCancellable.INSTANCE));
                Context context = (Context) this.argument;
                CachedAdWorker cachedAdWorker2 = (CachedAdWorker) this.target;
                cachedAdWorker2.setPreloadJob(new BidWinnerCoroutine(cachedAdWorker2, context).start(scope));
                return Unit.INSTANCE;
            }
        }

    }
}
