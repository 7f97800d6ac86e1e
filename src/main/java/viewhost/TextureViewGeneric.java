/*
 * Detaches a TextureView from a player through Player.clearVideoTextureView. The arguments are
 * cast to Player and TextureView, so wrong types throw ClassCastException.
 */
package viewhost;

/** Player::clearVideoTextureView. */
@SuppressWarnings("rawtypes")
public final class TextureViewGeneric extends SurfaceRef implements kotlin.jvm.functions.Function2 {
    /**
     * The shared instance; the private constructor means every use goes through it.
     */
    public static final TextureViewGeneric instance = new TextureViewGeneric();

    private TextureViewGeneric() {
        super(2, androidx.media3.common.Player.class, "clearVideoTextureView", "clearVideoTextureView(Landroid/view/TextureView;)V");
    }

    @Override
    public Object invoke(Object player, Object view) {
        ((androidx.media3.common.Player) player).clearVideoTextureView((android.view.TextureView) view);
        return kotlin.Unit.INSTANCE;
    }
}
