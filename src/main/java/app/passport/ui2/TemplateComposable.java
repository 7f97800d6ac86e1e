/*
 * Re-invokes one of two SupportScreensKt composables with arguments captured at construction. The
 * template constructor sets kind 0 for PassportTemplateItem, and the label constructor sets kind 1
 * for OptionButton. Shared fields change meaning with kind, so invoke casts tag and clipToBounds
 * back to the types that the matching constructor stored.
 */
package app.passport.ui2;

import ixvelio.app.remove.norvitra.data.PassportTemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import functions.ActionCallback;
import functions.BrushSizeCallback;
import functions.ValueCallback2;
import lang.FunctionBase;
import kotlin.Unit;

public final class TemplateComposable implements BrushSizeCallback {
    public final int kind;  // 0=PassportTemplateItem, 1=OptionButton
    /**
     * Holds the ValueCallback2 for kind 0 or the ActionCallback for kind 1, whatever its name
     * suggests.
     */
    public final FunctionBase clipToBounds;
    public final modifiers.Modifier _changed;
    public final boolean backgroundColor;
    /**
     * For kind 0 these are the changed flags, with bit 0 set in invoke. For kind 1 it is an int
     * passed straight to OptionButton.
     */
    public final int cornerRadius;
    /**
     * For kind 1 these are the changed flags. For kind 0 the value is passed as the last argument
     * of PassportTemplateItem.
     */
    public final int alignment;
    public final Object tag;

    public TemplateComposable(String label, int cornerRadius, boolean backgroundColor, ActionCallback clip, modifiers.Modifier modifier, int _changed) {
        this.kind = 1;
        this.tag = label;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.clipToBounds = clip;
        this._changed = modifier;
        this.alignment = _changed;
    }

    public TemplateComposable(modifiers.Modifier modifier, PassportTemplate template, boolean y, ValueCallback2 callback, int cornerRadius, int alignment) {
        this.kind = 0;
        this._changed = modifier;
        this.tag = template;
        this.backgroundColor = y;
        this.clipToBounds = callback;
        this.cornerRadius = cornerRadius;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Example: cornerRadius 0 becomes 1 before v_2.C.
                int changed = v_2.C(this.cornerRadius | 1);
                ValueCallback2 callback = (ValueCallback2) this.clipToBounds;
                int alignment = this.alignment;
                SupportScreensKt.PassportTemplateItem(this._changed, (PassportTemplate) this.tag, this.backgroundColor, callback, composer, changed, alignment);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // Here alignment carries the flags, as cornerRadius does for kind 0.
                int changed = v_2.C(this.alignment | 1);
                ActionCallback callback = (ActionCallback) this.clipToBounds;
                modifiers.Modifier modifier = this._changed;
                SupportScreensKt.OptionButton((String) this.tag, this.cornerRadius, this.backgroundColor, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
