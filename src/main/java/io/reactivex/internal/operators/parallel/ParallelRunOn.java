/*
 * Parallel operator whose per-rail subscribers are also Runnable tasks. BaseRunOnSubscriber holds
 * each rail's state: upstream subscription, cancelled, done and error. It also holds the value,
 * terminal, request and cancel handling. Two final subclasses each add only onSubscribe and run.
 * MultiWorkerCallback is the hook through which a scheduler hands out a worker per index. Terminal
 * signals are guarded by done, and late errors go to RxJavaPlugins.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {
    /**
     * Callback type of SchedulerMultiWorkerSupport, which passes one worker and its index per
     * call.
     */
    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
        // Like the other bodies of this copy of RxJava's operator (nothing in the app uses it).
        @Override
        public void onWorker(int index, Scheduler.Worker worker) {
            throw null;
        }
    }

    @Override
    public int parallelism() {
        throw null;
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        throw null;
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            // Only the first subscription is accepted; a second is cancelled and reported through
            // RxJavaPlugins.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            // Same first-subscription-only rule as RunOnSubscriber.onSubscribe.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    /**
     * The inherited counter serializes the work loop: only the caller that raises it from 0
     * enters. done marks termination, error holds the error, and cancelled marks cancellation.
     */
    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger 
            implements FlowableSubscriber<T>, Subscription, Runnable {
        /**
         * Set only by a subclass's onSubscribe; cancel() calls it and so needs it non-null.
         */
        public Subscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;
        public Throwable error;

        public int x;

        @Override
        public final void onNext(T t) {
            // Values arriving after termination are dropped without any report.
            if (!done) {
                throw null;
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal error goes to the global RxJavaPlugins handler, since downstream
            // has already been terminated.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // error is written before the volatile done, so a thread that reads done as true also sees error.
            error = t;

            done = true;

            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onComplete() {
            // A completion after done, including after an error, is ignored.
            if (done) {
                return;
            }

            done = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // A non-positive request is rejected by validate and has no further effect; a positive
            // one then tries to enter the work loop.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(null, n);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final void cancel() {
            // After the first call, cancelled is true and later calls return at once without
            // touching upstream.
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();

                throw null;
            }
        }

    }
}
