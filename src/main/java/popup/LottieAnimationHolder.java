package popup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Popup(popupPositionProvider, onDismissRequest, properties, content) in its compiled
 * form (composer, change flags, defaults mask), under the name the selection-handle code calls.
 */
public final class LottieAnimationHolder {

    private LottieAnimationHolder() {
    }

    /** Shows [content] in a popup placed by [positionProvider]; mask bit 1 leaves onDismissRequest unset. */
    @SuppressWarnings("unchecked")
    public static void show(PopupPositionProvider positionProvider, Function0<Unit> onDismissRequest,
            PopupProperties properties, Object content, Composer composer, int changed, int defaults) {
        AndroidPopup_androidKt.Popup(positionProvider, onDismissRequest, properties,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
