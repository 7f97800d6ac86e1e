/*
 * Forwards two Compose calls from static Java methods: one resolves a modifier's composed parts
 * against the composer, the other emits a Spacer.
 */
package composeutil;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose helpers the decompiled layouts call in their compiled form. */
public final class ComposeUtils {

    private ComposeUtils() {
    }

    /** Composer.materializeModifier(modifier). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        // Passing 0 as the changed flags leaves the modifier's change state unknown, so Spacer
        // compares it itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
