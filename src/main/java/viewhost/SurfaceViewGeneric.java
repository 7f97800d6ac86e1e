/*
 * Detaches a SurfaceView from a player through Player.clearVideoSurfaceView. The arguments are
 * cast to Player and SurfaceView, so wrong types throw ClassCastException.
 */
package viewhost;

/** Player::clearVideoSurfaceView. */
@SuppressWarnings("rawtypes")
public final class SurfaceViewGeneric extends SurfaceRef implements kotlin.jvm.functions.Function2 {
    /**
     * The one shared instance; the private constructor allows no other.
     */
    public static final SurfaceViewGeneric instance = new SurfaceViewGeneric();

    private SurfaceViewGeneric() {
        super(2, androidx.media3.common.Player.class, "clearVideoSurfaceView", "clearVideoSurfaceView(Landroid/view/SurfaceView;)V");
    }

    @Override
    public Object invoke(Object player, Object view) {
        ((androidx.media3.common.Player) player).clearVideoSurfaceView((android.view.SurfaceView) view);
        return kotlin.Unit.INSTANCE;
    }
}
