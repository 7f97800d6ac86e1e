package k6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.ServicesSheetButtonsKt;
import kotlin.jvm.functions.Function0;

/** Home screen composables under a shrunk holder, in their compiled form (only the members the app calls). */
public final class c_2 {

    private c_2() {
    }

    /** The services sheet's buttons (start editing, and the AI assistant when shown); see ServicesSheetButtons.kt. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(boolean showAiAssist, Function0 onStartEditing, Function0 onAiAssist, Modifier modifier,
            Composer composer, int changed) {
        // Zero change flags make the composable compare its arguments itself; a missing modifier
        // takes the default (bit 3).
        ServicesSheetButtonsKt.servicesSheetButtons(showAiAssist, onStartEditing, onAiAssist, modifier, composer, 0,
                modifier == null ? 8 : 0);
    }

    /** Fragment-ktx's {@code setFragmentResult(requestKey, result)} on {@code fragment}, in its compiled form. */
    public static void Y(android.os.Bundle result, androidx.fragment.app.Fragment fragment, String requestKey) {
        app.common.FragmentResultHelper.setResult(result, fragment, requestKey);
    }
}
