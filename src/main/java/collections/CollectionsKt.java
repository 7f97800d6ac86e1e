package collections;

/** Kotlin's collection checks, for Java callers. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** Throws the ArithmeticException Kotlin throws when an index passes Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
