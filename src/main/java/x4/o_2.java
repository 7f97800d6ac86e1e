package x4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

/** Coil's Compose image (AsyncImageKt) under its obfuscated name, in its compiled form. */
public final class o_2 {

    private o_2() {
    }

    /**
     * AsyncImage(model, contentDescription, modifier, contentScale, colorFilter); the shrunk call's
     * defaults mask keeps Coil's bit layout, where bit 64 leaves contentScale at Fit and bit 256 the
     * colour filter at none (the other parameters are always at their defaults).
     */
    public static void c(Object model, String contentDescription, Modifier modifier, ContentScale contentScale,
            ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        int mask = 0;
        if (modifier == null) {
            mask |= 4;
        }
        if ((defaults & 64) != 0 || contentScale == null) {
            mask |= 8;
        }
        if ((defaults & 256) != 0 || colorFilter == null) {
            mask |= 16;
        }
        AsyncImageBridgeKt.asyncImage(model, contentDescription, modifier, contentScale, colorFilter, composer, 0, mask);
    }
}
