package Wb;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl under its shrunk name: the frame of a suspend function's continuation classes. */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation<?> completion) {
        super(completion);
    }
}
