package app.viewmodel.factories;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's IconButton in its compiled form (onClick, modifier, enabled, colors, interactionSource, content, then
 * the composer, change flags and defaults mask), under the name the toolbar content lambdas call it by.
 */
public final class IconButtons {

    private IconButtons() {
    }

    /** IconButton(onClick, ...); arguments flagged in defaults take the library's defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // The library's current form takes a shape before the content: it is left to its default (bit 5), the
        // content's default bit moves up one, and change flags of zero make it compare every argument itself.
        int shapeDefaults = (defaults & 0x1f) | 0x20 | ((defaults & 0x20) << 1);
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, 0, shapeDefaults);
    }
}
