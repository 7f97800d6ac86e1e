/*
 * Single that, for each subscriber, passes ProcessSuspendBlock.INSTANCE to onSubscribe and then
 * emits false at once.
 */
package app.flow.operator;

import reactive.Single;
import reactive.SingleObserver;

import disposables.ProcessSuspendBlock;

public final class EmptyBooleanOperator extends Single {
    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(ProcessSuspendBlock.INSTANCE);
        observer.onSuccess(Boolean.FALSE);
    }
}
