/*
 * Declares the single shared Post crop option, giving its label plus title and icon resource ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioPost extends AspectRatio {
    public static final AspectRatioPost post = new AspectRatioPost("Post", 2132017726, 2131231489);

    public AspectRatioPost(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
