package widgets;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material 3 IconButton in its compiled form, under the name its callers use. */
public final class IconButtons {

    private IconButtons() {
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, content); defaults bits 1, 2 and 3 leave the
     * modifier, enabled and colors at the library's defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void iconButton(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            IconButtonColors colors, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, null, content, composer, 0,
                (defaults & 0xE) | 0x30);
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); defaults bits 2, 4, 8
     * and 16 leave the modifier, enabled, colors and interaction source at the library's defaults;
     * the shape is always the default one.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void iconButton(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer,
            int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, 0,
                (defaults & 0x1E) | 0x20);
    }
}
