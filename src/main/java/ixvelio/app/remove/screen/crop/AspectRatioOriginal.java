/*
 * Declares the single shared Original crop option, giving its label plus title and icon resource
 * ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioOriginal extends AspectRatio {
    public static final AspectRatioOriginal original = new AspectRatioOriginal("Original", 2132017731, 2131231488);

    public AspectRatioOriginal(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
