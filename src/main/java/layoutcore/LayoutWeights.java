package layoutcore;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Makes Compose's LayoutWeightElement (internal to Kotlin callers, public to Java). */
final class LayoutWeights {

    private LayoutWeights() {
    }

    /** The element RowScope/ColumnScope.weight(weight, fill) adds. */
    static Modifier create(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
