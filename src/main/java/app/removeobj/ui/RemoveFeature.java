/*
 * A singleton Feature whose string form is "Remove". Any two RemoveFeature objects compare equal,
 * and the fixed hashCode keeps hash-based lookups consistent with that equality.
 */
package app.removeobj.ui;

public final class RemoveFeature extends features.Feature {
    public static final RemoveFeature INSTANCE = new RemoveFeature();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveFeature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 103212059;
    }

    @Override
    public final String toString() {
        return "Remove";
    }
}
