/*
 * Runs a two-argument block once on RestrictedContinuationImpl, with the same label steps as the
 * dispatched variant. Note that here the receiver comes before the block in the constructor.
 */
package intrinsics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine with an empty context that runs [block] on [receiver] once, then completes. */
public final class RestrictedCoroutine extends RestrictedContinuationImpl {
    private final Object receiver;
    private final Function2<Object, Object, Object> block;
    private int label;

    @SuppressWarnings("unchecked")
    public RestrictedCoroutine(Continuation<?> completion, Object receiver, Function2<Object, Object, Object> block) {
        // The base class requires completion's context to be EmptyCoroutineContext, so a
        // completion with any other context fails here.
        super((Continuation<Object>) completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        if (label == 0) {
            // The label is set before the call, so a suspended block resumed later returns its
            // value through label 1.
            label = 1;
            ResultKt.throwOnFailure(result);
            return block.invoke(receiver, this);
        }
        if (label == 1) {
            label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        // A third resumption is an error.
        throw new IllegalStateException("This coroutine had already completed");
    }
}
