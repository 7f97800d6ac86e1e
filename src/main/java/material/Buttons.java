/*
 * Lets Java code call the Material 3 clickable Surface in ButtonBridge through its compiled
 * signature: button passes every argument on unchanged, in the same order, to
 * ButtonBridgeKt.button.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
 * border, interactionSource, content) in its compiled form; hands on to [ButtonBridgeKt].
 */
public final class Buttons {
    private Buttons() {
    }

    /**
     * Colours arrive as packed Color longs and the elevation as a raw Dp float. Composer, changed
     * and defaults belong to the Compose call itself, so their order must match the bridge's
     * compiled parameters.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        ButtonBridgeKt.button(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border,
                interactionSource, content, composer, changed, defaults);
    }
}
