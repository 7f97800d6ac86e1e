package intrinsics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** A frame with an empty context that hands its result on to [completion]. */
public final class RestrictedCompletion extends RestrictedContinuationImpl {
    @SuppressWarnings("unchecked")
    public RestrictedCompletion(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
