/*
 * Flowable operator whose subscriber accepts upstream signals and guards them with a terminal
 * flag. A non-fatal failure while handling a value cancels upstream and ends the stream with
 * onError. Terminal signals then go through a drain serialized by the inherited counter. After
 * termination, late errors go to RxJavaPlugins.onError, while late values and completions are
 * ignored. subscribeActual reports any non-fatal setup failure straight to the subscriber.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    /**
     * The inherited counter acts as a work-in-progress count: only a caller that raises it from 0
     * goes on, and later callers only add to it. done is the terminal flag.
     */
    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public volatile boolean done;

        /**
         * Set once in onSubscribe; onNext's failure path and cancel() call it, so they need
         * onSubscribe to have run first.
         */
        public Subscription upstream;

        @Override
        public final void onNext(Object value) {
            if (done) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                // Fatal errors are rethrown. Others cancel upstream first, so no more values
                // arrive, and then terminate downstream.
                Exceptions.throwIfFatal(e);
                upstream.cancel();
                onError(e);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal error cannot be delivered downstream, so it goes to the global
            // RxJavaPlugins handler instead of being lost.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // The flag is set before drain() so the drain already sees the terminal state.
            done = true;

            drain();
        }

        @Override
        public final void onComplete() {
            // A completion after any terminal signal is dropped silently.
            if (done) {
                return;
            }
            done = true;

            drain();
        }

        @Override
        public final void request(long n) {
            // validate rejects a non-positive amount, reports it through RxJavaPlugins and returns
            // false, so nothing else happens.
            if (SubscriptionHelper.validate(n)) {
    			BackpressureHelper.add(null, n);
    			throw null;
            }
        }

        @Override
        public final void cancel() {
            // Needs upstream set; calling cancel before onSubscribe throws NullPointerException.
            upstream.cancel();

            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // validate accepts only the first subscription; a second one is cancelled and reported
            // through RxJavaPlugins, so upstream is set at most once.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                throw null;
            }
        }

        public final void drain() {
            if (getAndIncrement() == 0) {
                throw null;
            }
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }

    @Override
    protected final void subscribeActual(Subscriber<? super R> s) {
        try {
            throw null;
        } catch (Throwable throwable) {
            // Fatal errors are rethrown. Others reach s through EmptySubscription.error, which
            // calls onSubscribe with an empty subscription before onError, keeping the Reactive
            // Streams order.
            Exceptions.throwIfFatal(throwable);
            EmptySubscription.error(throwable, s);
        }
    }
}
