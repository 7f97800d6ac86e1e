package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material 3 Icon in its compiled form (composer, change flags, defaults mask: bit 4 leaves the
 * modifier, bit 8 the tint at its default), under the name its callers use.
 */
public final class IconViews {

    private IconViews() {
    }

    /** Icon(painter, contentDescription, modifier, tint). */
    public static void painterIcon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconBridgeKt.painterIcon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void vectorIcon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconBridgeKt.vectorIcon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
