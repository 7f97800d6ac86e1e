/*
 * Sends one fixed value to the callback each time invoke runs, chosen by kind, and then returns
 * Unit. Kinds other than 0, 1 and 2 send SaveOption.FREE.
 */
package app.passport.ui2;

import saveoptions.SaveOption;

import functions.ActionCallback;
import functions.ValueCallback2;
import kotlin.Unit;

public final class PlanCallback implements ActionCallback {
    public final int kind;  // 0=null, 1="", 2=PRO, otherwise FREE
    public final ValueCallback2 callback;

    public PlanCallback(int kind, ValueCallback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 passes null, so the callback must accept a null argument.
                callback.invoke(null);
                break;
            case 1:
                callback.invoke("");
                break;
            case 2:
                callback.invoke(SaveOption.PRO);
                break;
            default:
                callback.invoke(SaveOption.FREE);
                break;
        }
        return Unit.INSTANCE;
    }
}
