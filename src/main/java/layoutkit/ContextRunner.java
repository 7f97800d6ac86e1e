package layoutkit;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Steps the compiled layouts of kotlin.jvm.internal.l_2 run against the current composer. */
public final class ContextRunner {
    private ContextRunner() {
    }

    /** The modifier with its composed elements resolved in the current composition (Composer.materialize). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** [modifier] padded by the window insets [sides] names (Modifier.windowInsetsPadding). */
    public static Modifier insetsPadding(Modifier modifier, layouts.InsetSides sides) {
        return sides.padding(modifier);
    }

    /** BorderStroke(width dp, color). */
    public static androidx.compose.foundation.BorderStroke border(long color, int width) {
        return BordersKt.border(color, width);
    }

    /** An empty box of the size [modifier] gives (Spacer). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
