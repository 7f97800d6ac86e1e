/*
 * Makes a SurfaceView the player's video output through Player.setVideoSurfaceView. Both arguments
 * are cast, so wrong types throw ClassCastException.
 */
package viewhost;

/** Player::setVideoSurfaceView. */
@SuppressWarnings("rawtypes")
public final class SurfaceViewTouch extends SurfaceRef implements kotlin.jvm.functions.Function2 {
    /**
     * The single shared instance.
     */
    public static final SurfaceViewTouch instance = new SurfaceViewTouch();

    private SurfaceViewTouch() {
        super(2, androidx.media3.common.Player.class, "setVideoSurfaceView", "setVideoSurfaceView(Landroid/view/SurfaceView;)V");
    }

    @Override
    public Object invoke(Object player, Object view) {
        ((androidx.media3.common.Player) player).setVideoSurfaceView((android.view.SurfaceView) view);
        return kotlin.Unit.INSTANCE;
    }
}
