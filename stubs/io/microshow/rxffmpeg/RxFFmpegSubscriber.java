/*
 * Stands in for RxFFmpeg's (io.microshow.rxffmpeg) RxFFmpegSubscriber, not served by Maven Central: a Flowable
 * subscriber for RxFFmpegInvoke.runCommandRxJava that turns progress items, completion and errors into onProgress,
 * onFinish and onError; dispose() stops the command and calls onCancel.
 */
package io.microshow.rxffmpeg;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {

    private final AtomicReference<Subscription> upstream = new AtomicReference<>();
    private volatile boolean done;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(upstream, s)) s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(RxFFmpegProgress p) {
        onProgress(p.progress, p.progressTime);
    }

    @Override
    public final void onError(Throwable t) {
        done = true;
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public final void onComplete() {
        done = true;
        onFinish();
    }

    @Override
    public final void dispose() {
        boolean running = !done && !isDisposed();
        SubscriptionHelper.cancel(upstream);
        if (running) {
            done = true;
            onCancel();
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }
}
