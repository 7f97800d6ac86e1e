package o6;

import kotlin.ResultKt;

/** Kotlin's coroutine result helper under the shrunk holder the decompiled suspend lambdas import. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a continuation resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
