package Wb;

import kotlin.coroutines.Continuation;

/**
 * The frame base of decompiled suspend lambdas (Kotlin's SuspendLambda). Its subclasses implement
 * the raw Function2 themselves, so it builds on coroutines.SuspendLambdaBase, which carries no
 * function type of its own.
 */
public abstract class SuspendLambda extends coroutines.SuspendLambdaBase {

    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, completion);
    }
}
