package booleans;

/** Nullable Boolean test for the decompiled Java Epoxy controllers of the insert-layer pickers. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** True only when [value] is TRUE; null counts as false (value == true). */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
