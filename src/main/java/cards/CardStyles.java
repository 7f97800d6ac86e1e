package cards;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.runtime.Composer;
import java.lang.reflect.Constructor;

/** Material 3's CardDefaults, under the names their callers use. */
public final class CardStyles {

    private CardStyles() {
    }

    /** CardDefaults.cardColors(containerColor) over a packed colour. */
    public static CardColors colors(long containerColor, Composer composer, int changed) {
        return theme.ComposeStyleBridgeKt.cardColors(containerColor, composer, 0);
    }

    /**
     * CardDefaults.cardElevation(defaultElevation) outside composition: the elevation of a card
     * resting at [defaultElevation] dp, with Material's defaults for the pressed (0), focused (0),
     * hovered (1), dragged (6) and disabled (0) states; defaults bit 1 takes 0 dp for the resting one.
     * CardElevation's constructor is internal to Material 3, so it is reached reflectively.
     */
    public static CardElevation elevation(int defaultElevation, int defaults) {
        float resting = (defaults & 1) != 0 ? 0f : defaultElevation;
        try {
            for (Constructor<?> constructor : CardElevation.class.getDeclaredConstructors()) {
                if (constructor.getParameterCount() == 7) {
                    constructor.setAccessible(true);
                    return (CardElevation) constructor.newInstance(resting, 0f, 0f, 1f, 6f, 0f, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("CardElevation constructor not found");
    }
}
