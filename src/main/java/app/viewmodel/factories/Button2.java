package app.viewmodel.factories;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's clickable Surface in its compiled form (onClick, modifier, enabled, shape, color,
 * contentColor, tonalElevation, border, interactionSource, content, then composer, change flags and
 * the defaults mask), under the names the decompiled composables call it by; the icon buttons drawn
 * over images and sheets use it.
 */
public final class Button2 {

    private Button2() {
    }

    /** Surface(onClick, ...); arguments flagged in defaults take the library's defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void draw(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // The change flags describe the caller's view of the parameters; zero makes the bridge
        // compare every argument itself.
        SurfaceBridgeKt.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
                border, interactionSource, content, composer, 0, defaults);
    }

    /** The same Surface, under another name. */
    @SuppressWarnings("rawtypes")
    public static void render(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        draw(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, interactionSource,
                content, composer, changed, defaults);
    }

    /** The same Surface, under another name. */
    @SuppressWarnings("rawtypes")
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        draw(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, interactionSource,
                content, composer, changed, defaults);
    }
}
