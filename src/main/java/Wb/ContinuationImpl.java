package Wb;

import kotlin.coroutines.Continuation;

/** The coroutine frame base of the decompiled continuation classes: Kotlin's ContinuationImpl. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
