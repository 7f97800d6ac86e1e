package W;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Material 3's DividerKt under its obfuscated name, in its compiled form (thickness in dp, packed color). */
public final class X0_2 {

    private X0_2() {
    }

    /** HorizontalDivider(modifier, thickness, color); arguments flagged in defaults take the library's defaults. */
    public static void b(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // The change flags describe the library's parameters; zero makes the bridge compare them itself.
        DividerBridgeKt.horizontalDivider(modifier, thickness, color, composer, 0, defaults);
    }

    /** The full-width divider (the library's deprecated Divider, drawn as HorizontalDivider). */
    public static void c(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        DividerBridgeKt.horizontalDivider(modifier, thickness, color, composer, 0, defaults);
    }
}
