/*
 * Declares the single shared Rotate crop option, giving its label plus title and icon resource
 * ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioRotate extends AspectRatio {
    public static final AspectRatioRotate rotate = new AspectRatioRotate("Rotate", 2132017732, 2131231490);

    public AspectRatioRotate(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
