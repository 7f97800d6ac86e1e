/*
 * Holds the state of SubscriptionViewModel.syncPurchaseState across suspension: the fields keep
 * its locals, and invokeSuspend records the resumed result and calls syncPurchaseState again with
 * this object, so the method can continue from the step in label.
 */
package app.remove.premium;

import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final SubscriptionViewModel repository;
    public Pair                  result;
    public SubscriptionViewModel owner;
    public int                   index;
    public Object                resultAux;
    public int                   label;

    public RetryContinuation(SubscriptionViewModel repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.resultAux = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncPurchaseState(null, this);
    }
}
