/*
 * Runs a two-argument block once as a coroutine with an explicit context. invokeSuspend steps
 * through labels 0 and 1 and rejects any later call, and the base class resumes completion with
 * what it returns.
 */
package intrinsics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine in [context] that runs [block] on [receiver] once, then completes. */
public final class DispatchedCoroutine extends ContinuationImpl {
    private final Function2<Object, Object, Object> block;
    private final Object receiver;
    /**
     * 0 before the block runs, 1 while it may be suspended, 2 once it has finished.
     */
    private int label;

    @SuppressWarnings("unchecked")
    public DispatchedCoroutine(Continuation<?> completion, CoroutineContext context,
                               Function2<Object, Object, Object> block, Object receiver) {
        super((Continuation<Object>) completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            ResultKt.throwOnFailure(result);
            // The frame itself is passed as the continuation. If the block suspends, its later
            // result re-enters at label 1 instead of rerunning the block.
            return block.invoke(receiver, this);
        }
        if (label == 1) {
            label = 2;
            ResultKt.throwOnFailure(result);
            // The block's resumed value becomes this coroutine's result.
            return result;
        }
        // Any resumption after completion lands here.
        throw new IllegalStateException("This coroutine had already completed");
    }
}
