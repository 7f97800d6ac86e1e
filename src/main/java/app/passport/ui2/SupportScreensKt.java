package app.passport.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's painterResource in its compiled form, under the holder name the passport screens call. */
public final class SupportScreensKt {

    private SupportScreensKt() {
    }

    /** painterResource(id): the painter of drawable [id]. */
    public static Painter painterResource(int changed, Composer composer, int id) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
