/*
 * Builds a new TextureView from the given context; an argument that is not a Context makes the
 * cast throw.
 */
package viewhost;

/** ::TextureView. */
@SuppressWarnings("rawtypes")
public final class TextureViewFactory extends SurfaceRef implements kotlin.jvm.functions.Function1 {
    public static final TextureViewFactory instance = new TextureViewFactory();

    private TextureViewFactory() {
        // Arity 1, for the Context.
        super(1, android.view.TextureView.class, "<init>", "<init>(Landroid/content/Context;)V");
    }

    @Override
    public Object invoke(Object context) {
        return new android.view.TextureView((android.content.Context) context);
    }
}
