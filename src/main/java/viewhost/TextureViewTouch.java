/*
 * Makes a TextureView the player's video output through Player.setVideoTextureView. Both arguments
 * are cast, and wrong types throw ClassCastException.
 */
package viewhost;

/** Player::setVideoTextureView. */
@SuppressWarnings("rawtypes")
public final class TextureViewTouch extends SurfaceRef implements kotlin.jvm.functions.Function2 {
    public static final TextureViewTouch instance = new TextureViewTouch();

    private TextureViewTouch() {
        super(2, androidx.media3.common.Player.class, "setVideoTextureView", "setVideoTextureView(Landroid/view/TextureView;)V");
    }

    @Override
    public Object invoke(Object player, Object view) {
        ((androidx.media3.common.Player) player).setVideoTextureView((android.view.TextureView) view);
        // Returns Unit because the referenced method returns nothing.
        return kotlin.Unit.INSTANCE;
    }
}
