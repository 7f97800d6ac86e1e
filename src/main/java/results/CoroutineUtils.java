package results;

import kotlin.ResultKt;

/** Kotlin's Result helpers as compiled coroutine bodies call them (kotlin.ResultKt). */
public class CoroutineUtils {

    /** Rethrows the failure a frame was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Same as {@link #throwOnFailure}, under the name some bodies use. */
    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Same as {@link #throwOnFailure}, under the name some bodies use. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The unboxed failure value a frame is resumed with. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Same as {@link #failure}. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
