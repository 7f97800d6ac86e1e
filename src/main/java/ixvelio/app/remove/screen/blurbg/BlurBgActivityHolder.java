/*
 * Wraps a BlurBgActivity so it can be passed on as a BlurBgCallbacks; it adds no behavior of its
 * own.
 */
package ixvelio.app.remove.screen.blurbg;

public final class BlurBgActivityHolder implements BlurBgCallbacks {
    public final BlurBgActivity activity;

    public BlurBgActivityHolder(BlurBgActivity blurBgActivity) {
        this.activity = blurBgActivity;
    }
}
