package actionbuttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The country sheet's confirm button in its compiled form, with the arguments in the order its caller passes them. */
public final class PrimaryActions {

    private PrimaryActions() {
    }

    /** PrimaryActionButton(onClick, modifier); the change flags come first here. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void draw(int changed, Composer composer, Function0 onClick, Modifier modifier) {
        // Zero change flags make the button compare its arguments itself; a missing modifier takes
        // the default (bit 1).
        PrimaryActionButtonKt.primaryActionButton(onClick, modifier, composer, 0, modifier == null ? 2 : 0);
    }
}
