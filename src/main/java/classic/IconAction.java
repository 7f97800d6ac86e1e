package classic;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import widgets.IconButtons;

/** IconButton in its compiled form, under the name some callers use; see {@link IconButtons}. */
public final class IconAction {

    private IconAction() {
    }

    /** IconButton(onClick, modifier, enabled, colors, content); defaults bits 2 and 3 leave enabled and colors at their defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void draw(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2 content, Composer composer, int changed, int defaults) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, content, composer, changed, defaults);
    }
}
