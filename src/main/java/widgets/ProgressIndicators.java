package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Material 3 progress indicators in their compiled form, under the name their callers use. */
public final class ProgressIndicators {

    private ProgressIndicators() {
    }

    /**
     * The indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap);
     * the shrunk call passes placeholders for the track colour and the stroke cap, which keep their
     * defaults.
     */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed) {
        ProgressBridgeKt.circularProgress(modifier, color, strokeWidth, composer, 0);
    }
}
