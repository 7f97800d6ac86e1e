package slider;

import filter.AdjustType;

/**
 * Drives one GPUImage filter of the passport preview from its adjust slider: a 0-100 progress is
 * mapped onto the filter's parameter range by {@link #mapProgress} in {@link #onProgress}.
 */
public abstract class PassportAdjustListener {
    /** The filter the progress drives. */
    public final AdjustType target;
    /** The id R8 gave the merged setter family (1 for the passport preview's setters). */
    public final int family;

    protected PassportAdjustListener(AdjustType target, int family) {
        this.target = target;
        this.family = family;
    }

    /** Applies a progress of 0 to 100. */
    public abstract void onProgress(int progress);

    /** {@link #onProgress} under the name the preview's adjust slider calls it by. */
    public final void onProgressChanged(int progress) {
        onProgress(progress);
    }

    /** Maps a 0-100 progress linearly onto from..to (50 gives the middle). */
    public static float mapProgress(int progress, float from, float to) {
        return (to - from) * progress / 100.0f + from;
    }
}
