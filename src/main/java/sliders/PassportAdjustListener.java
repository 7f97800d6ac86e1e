package sliders;

import filters.AdjustType;

/**
 * Drives one parameter of a GPU adjustment from an adjust slider: the slider's 0-100 progress is
 * mapped onto that parameter's own range by {@link #toRange} and handed to {@link #apply}.
 */
public abstract class PassportAdjustListener {
    /** The adjustment whose parameter the progress drives. */
    public final AdjustType adjust;
    /** The id R8 gave the merged subclass family (2 for the layer editor's value setters). */
    public final int family;

    protected PassportAdjustListener(AdjustType adjust, int family) {
        this.adjust = adjust;
        this.family = family;
    }

    /** Applies a progress of 0 to 100. */
    public abstract void apply(int progress);

    /** Maps a 0-100 progress linearly onto from..to (50 gives the middle). */
    public static float toRange(int progress, float from, float to) {
        return from + (to - from) * progress / 100f;
    }
}
