/*
 * Wraps a call to one of two composables, with arguments captured at construction. The
 * SelectionChip constructor sets kind 1 and the CheckableRow constructor kind 0. The two uses
 * share fields, so tag holds a Modifier or a ValueCallback2, and the boolean holds checked or
 * selected, depending on kind.
 */
package app.passport.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import functions.BrushSizeCallback;
import functions.ValueCallback2;
import kotlin.Unit;

public final class NorviTraContent implements BrushSizeCallback {
    public final int kind;  // 0=CheckableRow, 1=SelectionChip
    public final String label;
    /**
     * Holds the checked or selected state, not a colour.
     */
    public final boolean backgroundColor;
    public final Object tag;
    /**
     * Holds the changed flags from the original call, not a radius. invoke sets bit 0 before
     * passing them through v_2.C.
     */
    public final int cornerRadius;

    /**
     * Kind is fixed by which constructor runs, so tag's type always matches the cast in invoke.
     */
    public NorviTraContent(String label, boolean selected, ValueCallback2 callback, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.backgroundColor = selected;
        this.tag = callback;
        this.cornerRadius = changedFlags;
    }

    public NorviTraContent(modifiers.Modifier modifier, String label, boolean checked, int appearFlags) {
        this.kind = 0;
        this.tag = modifier;
        this.label = label;
        this.backgroundColor = checked;
        this.cornerRadius = appearFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;

                // Example: flags 6 become 7 after | 1.
                int actionFlags = v_2.C(cornerRadius | 1);
                AuthUiComponents.CheckableRow((modifiers.Modifier) tag, label, backgroundColor, composer, actionFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;

                int actionFlags = v_2.C(cornerRadius | 1);
                PassportScreenUtils.SelectionChip(label, backgroundColor, (ValueCallback2) tag, composer, actionFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
