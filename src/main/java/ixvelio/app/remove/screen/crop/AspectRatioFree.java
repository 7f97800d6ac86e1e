/*
 * Declares the single shared Free crop option, giving its label plus title and icon resource ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioFree extends AspectRatio {
    public static final AspectRatioFree free = new AspectRatioFree("Free", 2132017728, 2131231485);

    public AspectRatioFree(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
