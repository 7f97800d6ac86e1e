/*
 * Suspend lambda that adapts a plain Function1 into a two-argument suspend function. invoke copies
 * itself through create with the first argument kept in value, and invokeSuspend passes that value
 * to the callback and returns Unit. The callback's own return value is discarded, and the value is
 * never cast, so null reaches the callback as is.
 */
package app.remove.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Wb.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.CoroutineUtils;

public final class InvokeCallbackContinuation extends SuspendLambda implements Function2 {
    /**
     * Per-invocation argument set on the copy by create; the originally constructed instance keeps
     * null here.
     */
    public Object value;
    public final Function1 callback;

    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackContinuation)
                this.create(obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        InvokeCallbackContinuation continuationTwo;
        continuationTwo = new InvokeCallbackContinuation(this.callback, continuation);
        continuationTwo.value = obj;
        return continuationTwo;
    }

    public InvokeCallbackContinuation(Function1 valueFunctionOne, Continuation continuation) {
        super(2, continuation);
        this.callback = valueFunctionOne;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        Object res = this.value;
        // Runs synchronously inside invokeSuspend, so an exception from the callback propagates
        // straight out of invoke.
        this.callback.invoke(res);
        return Unit.INSTANCE;
    }
}
