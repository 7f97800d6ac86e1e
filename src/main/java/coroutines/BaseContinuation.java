package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The coroutine frame base of the decompiled continuation classes: Kotlin's ContinuationImpl. */
public abstract class BaseContinuation extends ContinuationImpl {

    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
