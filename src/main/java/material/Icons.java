package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Material 3 Icon(painter, contentDescription, modifier, tint) in its compiled form; hands on to [ButtonBridgeKt]. */
public final class Icons {
    private Icons() {
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        ButtonBridgeKt.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
