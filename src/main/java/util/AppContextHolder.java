package util;

import enums.EnumEntryList;

/** Enum helpers the decompiled Java enums call under this name. */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /** The entries list of an enum, built from its values(). */
    public static <E extends Enum<E>> EnumEntryList<E> entriesOf(E[] values) {
        return new EnumEntryList<>(values);
    }
}
