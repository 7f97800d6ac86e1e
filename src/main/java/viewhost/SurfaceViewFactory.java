/*
 * Builds a new SurfaceView from the given context; an argument that is not a Context makes the
 * cast throw.
 */
package viewhost;

/** ::SurfaceView. */
@SuppressWarnings("rawtypes")
public final class SurfaceViewFactory extends SurfaceRef implements kotlin.jvm.functions.Function1 {
    public static final SurfaceViewFactory instance = new SurfaceViewFactory();

    private SurfaceViewFactory() {
        // Arity 1, for the Context.
        super(1, android.view.SurfaceView.class, "<init>", "<init>(Landroid/content/Context;)V");
    }

    @Override
    public Object invoke(Object context) {
        return new android.view.SurfaceView((android.content.Context) context);
    }
}
