/*
 * Captures the arguments of an option item composable so that it can be called again on
 * recomposition: invoke passes the text, both flags, the action and the modifier back to c_2.f
 * with the composer.
 */
package app.editor.compose;

import functions.ActionCallback;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class OptionItemContent implements Function2 {

    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ActionCallback action;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed through unchanged, unlike changed, which has bit 0 set and goes through v_2.C first.
     */
    public final int defaults;

    public OptionItemContent(String text, boolean firstFlag, boolean secondFlag, ActionCallback action, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The changed argument received by invoke is read and ignored, so only the stored value
        // drives these flags.
        int changedFlags = androidx.compose.runtime.v_2.C(this.changed | 1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        com.bumptech.glide.c_2.f(this.text, this.firstFlag, this.secondFlag, this.action, modifier, composer, changedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
