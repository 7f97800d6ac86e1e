package images;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;

/** Compose's Image(painter) in its compiled form, under the name some callers use; see {@link Images}. */
public final class PainterImage {

    private PainterImage() {
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); unset arguments are flagged in defaults. */
    public static void draw(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        Images.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
