/*
 * Declares the single shared Flip crop option, giving its label plus title and icon resource ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioFlip extends AspectRatio {
    public static final AspectRatioFlip flip = new AspectRatioFlip("Flip", 2132017725, 2131231482);

    public AspectRatioFlip(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
