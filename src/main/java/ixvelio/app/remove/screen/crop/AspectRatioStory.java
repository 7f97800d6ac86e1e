/*
 * Declares the single shared Story crop option, giving its label plus title and icon resource ids.
 */
package ixvelio.app.remove.screen.crop;

public final class AspectRatioStory extends AspectRatio {
    public static final AspectRatioStory story = new AspectRatioStory("Story", 2132017727, 2131231492);

    public AspectRatioStory(String label, int titleRes, int iconRes) {
        super(label, titleRes, iconRes);
    }
}
