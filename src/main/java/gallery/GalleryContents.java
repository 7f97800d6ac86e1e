package gallery;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.ButtonContentKt;

/** The gallery item's button contents as compiled content lambdas. */
public final class GalleryContents implements Function2<Composer, Integer, Unit> {
    /** The cross of the remove button. */
    public static final GalleryContents removeButtonContent = new GalleryContents();

    private GalleryContents() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonContentKt.RemoveButtonContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
