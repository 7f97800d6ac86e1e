package Wb;

import kotlin.coroutines.Continuation;

/** The frame base of decompiled suspend lambdas: Kotlin's SuspendLambda. */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {

    @SuppressWarnings("unchecked")
    public SuspendLambdaBase(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
