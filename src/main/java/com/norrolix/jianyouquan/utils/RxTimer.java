/*
 * Runs a repeating or one-shot callback on the Android main thread through RxJava 1 Observables,
 * keeping their subscriptions in fields so that cancel can stop them. interval emits tick counts
 * from 0 and stops itself after tick 60, while timer fires once after a delay. Both share cancel,
 * which unsubscribes every stored subscription, so ending either one also stops the other.
 */
package com.norrolix.jianyouquan.utils;

import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Cancellable;

public class RxTimer {
    /**
     * Set only through an emitter's setSubscription; cancel unsubscribes it when present.
     */
    private rx.Subscription mDisposable;
    private Subscription subscribe;

    public void interval(long milliseconds, final RxAction next) {
        // Each call stops the previous interval before replacing subscribe.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // Ticks 0, 1, 2 and so on arrive once per period and are delivered on the main thread, so
        // next may update views.
        subscribe = Observable.interval(milliseconds, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Emitter<Long>() {
            @Override
            public void onCompleted() {
                cancel();

            }

            @Override
            public void onError(Throwable throwable) {
                cancel();
            }

            @Override
            public void onNext(Long number) {
                if (null != next) {
                    next.action(number);
                }
                // Stops after 61 calls, ticks 0 through 60; with 1000 ms the first tick comes at 1
                // s and the last at 61 s.
                if (number == 60) {
                    cancel();
                }
            }

            @Override
            public void setSubscription(rx.Subscription subscription) {
                mDisposable = subscription;
            }

            @Override
            public void setCancellation(Cancellable cancellable) {
                // Calls this timer's cancel and ignores the given Cancellable, unlike the timer
                // emitter.
                cancel();
            }

            @Override
            public long requested() {
                return 0;
            }
        });
    }

    public void timer(long milliseconds, final RxAction next) {
        // The subscription is kept in tag, which cancel unsubscribes. On completion this
        // calls cancel, which also stops an interval running on this RxTimer.
        tag = Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Emitter<Long>() {
            @Override
            public void onCompleted() {
                cancel();

            }

            @Override
            public void onError(Throwable throwable) {
                cancel();
            }

            @Override
            public void onNext(Long number) {
                if (null != next) {
                    next.action(number);
                }
            }

            @Override
            public void setSubscription(rx.Subscription subscription) {
                mDisposable = subscription;
            }

            @Override
            public void setCancellation(Cancellable cancellable) {
                // Errors thrown while cancelling are printed and swallowed.
                try {
                    cancellable.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public long requested() {
                return 0;
            }
        });
    }

    private Subscription tag;

    /* 取消订阅*/
    public void cancel() {
        if (null != mDisposable) {
            mDisposable.unsubscribe();
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        if (tag != null) {
            tag.unsubscribe();
        }
    }

    /**
     * Receives the tick count emitted by interval, or 0 from timer.
     */
    public interface RxAction {
        void action(long number);
    }
}
