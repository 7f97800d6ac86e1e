/*
 * Restart callback stored by ToggleButton.ToggleContent. It holds the checked value, the label and
 * both flag words, so a later invoke with a Composer replays the same call.
 */
package app.ui.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import functions.BrushSizeCallback;

import composable.ComposableLambda;

public final class ToggleContentLambda implements BrushSizeCallback {
    public final boolean checked;
    public final androidx.compose.runtime.internal.ComposableLambda label;
    public final int changedFlags;
    public final int extraFlags;

    public ToggleContentLambda(
            boolean checked,
            androidx.compose.runtime.internal.ComposableLambda label,
            int changedFlags,
            int extraFlags) {
        this.checked = checked;
        this.label = label;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) unusedInt).intValue();

        // The saved flags get bit 0 set before v_2.C, which forces the replayed call to recompose.
        // extraFlags is passed back unchanged, so a missing checked argument still defaults to
        // true.
        int changed = v_2.C(this.changedFlags | 1);
        ToggleButton.ToggleContent(
                this.checked,
                this.label,
                composer,
                changed,
                this.extraFlags);
        return Unit.INSTANCE;
    }
}
