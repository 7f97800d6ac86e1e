package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Material's (Material 2) TextField in its compiled form, under the name its callers use. */
public final class MaterialTextField {

    /**
     * The parameters the shrunk call never sets (the shrinker dropped the defaults mask and passes
     * placeholders for them): enabled, readOnly, textStyle, label, isError, visualTransformation,
     * keyboardOptions, keyboardActions, maxLines, minLines, interactionSource.
     */
    private static final int LEFT_AT_DEFAULT = (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6) | (1 << 10) | (1 << 11)
            | (1 << 12) | (1 << 13) | (1 << 15) | (1 << 16) | (1 << 17);

    private MaterialTextField() {
    }

    /**
     * TextField(value, onValueChange, modifier, ..., placeholder, leadingIcon, trailingIcon, ...,
     * singleLine, ..., shape, colors); the arguments in {@link #LEFT_AT_DEFAULT} take the library's defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            Composer composer, int changed, int changed1) {
        TextFieldKt.TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, LEFT_AT_DEFAULT);
    }
}
