/*
 * Declares the single shared Ava crop option, giving its label plus title and icon resource ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioAva extends AspectRatio {
    public static final AspectRatioAva ava = new AspectRatioAva("Ava", 2132017724, 2131231481);

    public AspectRatioAva(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
