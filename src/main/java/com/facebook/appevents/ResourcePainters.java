/*
 * Loads a resource painter through Compose's painterResource with the composer passed explicitly,
 * for o_2.E.
 */
package com.facebook.appevents;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's painterResource in its compiled form, for [o_2.E]. */
final class ResourcePainters {
    private ResourcePainters() {
    }

    static Painter painter(int id, Composer composer, int changed) {
        // Only the change bits of the id argument (mask 0xe) are passed on.
        return PainterResources_androidKt.painterResource(id, composer, changed & 0xe);
    }
}
