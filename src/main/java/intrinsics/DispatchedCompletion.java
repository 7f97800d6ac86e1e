/*
 * A coroutine frame with an explicit context. It rethrows a failed result and otherwise returns
 * the value unchanged, so the base class passes it on to completion.
 */
package intrinsics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A frame in [context] that hands its result on to [completion]. */
public final class DispatchedCompletion extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public DispatchedCompletion(Continuation<?> completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failure is thrown here, so it reaches completion as an exception.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
