package continuations;

import kotlin.coroutines.Continuation;

/** The coroutine frame base under the package name some continuation classes use: Kotlin's ContinuationImpl. */
public abstract class ContinuationImpl extends Wb.ContinuationImpl {

    public ContinuationImpl(Continuation<?> completion) {
        super(completion);
    }
}
