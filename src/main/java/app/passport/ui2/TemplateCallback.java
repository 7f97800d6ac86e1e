/*
 * Invokes the stored callback with the stored PassportTemplate, then returns Unit. Both kind
 * branches make the same call, so kind does not change the result.
 */
package app.passport.ui2;

import ixvelio.app.remove.norvitra.data.PassportTemplate;

import functions.ActionCallback;
import functions.ValueCallback2;
import kotlin.Unit;

public final class TemplateCallback implements ActionCallback {
    public final int kind;
    public final ValueCallback2 callback;
    public final PassportTemplate template;

    public TemplateCallback(ValueCallback2 callback, PassportTemplate template, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.template = template;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The template is passed as stored, so a null template reaches the callback as
                // null.
                this.callback.invoke(this.template);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.template);
                return Unit.INSTANCE;
            }
        }
    }
}
