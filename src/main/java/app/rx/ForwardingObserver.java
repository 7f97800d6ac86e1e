/*
 * Adapts a completion-only source to a flow subscriber. Completion and error pass straight
 * downstream, and once onSubscribe accepts the upstream handle, this object becomes the
 * subscriber's subscription.
 */
package app.rx;

import disposables.DisposableHandle;
import reactive.CompletionObserver;
import reactive.FlowSubscriber;
import subscriptions.SingleValueSubscription;
import validation.DisposableChecks;

public final class ForwardingObserver extends SingleValueSubscription implements CompletionObserver {
    public DisposableHandle upstream;

    public ForwardingObserver(FlowSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void cancel() {
        set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(DisposableHandle disposable) {
        if (DisposableChecks.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
