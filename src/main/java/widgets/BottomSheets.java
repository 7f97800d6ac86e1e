package widgets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Material 3's modal bottom sheet and its state in their compiled form, under the names their callers use. */
public final class BottomSheets {

    private BottomSheets() {
    }

    /**
     * rememberModalBottomSheetState(skipPartiallyExpanded); defaults bit 1 leaves skipPartiallyExpanded
     * at false. The confirmValueChange argument is always left at its default (accept every change).
     */
    public static SheetState rememberSheetState(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, changed, defaults | 2);
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content);
     * arguments flagged in defaults take the library's defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void modalBottomSheet(Function0<Unit> onDismissRequest, Modifier modifier, SheetState sheetState,
            float sheetMaxWidth, Shape shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, Function2 dragHandle, Function2 contentWindowInsets, ModalBottomSheetProperties properties,
            Function3 content, Composer composer, int changed, int changed1, int defaults) {
        BottomSheetBridgeKt.modalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape,
                containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
                content, composer, changed, changed1, defaults);
    }
}
