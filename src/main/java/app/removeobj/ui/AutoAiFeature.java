/*
 * A singleton Feature whose string form is "AutoAI". Any two AutoAiFeature objects compare equal,
 * and the fixed hashCode keeps hash-based lookups consistent with that equality.
 */
package app.removeobj.ui;

public final class AutoAiFeature extends features.Feature {
    public static final AutoAiFeature INSTANCE = new AutoAiFeature();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoAiFeature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -368500306;
    }

    @Override
    public final String toString() {
        return "AutoAI";
    }
}
