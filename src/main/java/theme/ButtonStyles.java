package theme;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

/** Material 3's ButtonDefaults in their compiled form, under the names their callers use. */
public final class ButtonStyles {

    /** ButtonDefaults.ContentPadding. */
    public static final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();

    private ButtonStyles() {
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor); defaults bit 1 leaves contentColor at its default. */
    public static ButtonColors colors(long containerColor, long contentColor, Composer composer, int defaults) {
        return ComposeStyleBridgeKt.buttonColors(containerColor, contentColor, composer, 0, (defaults & 2) != 0 ? 2 : 0);
    }
}
