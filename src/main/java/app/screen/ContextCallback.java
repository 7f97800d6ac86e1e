/*
 * Callback that takes an Integer and launches AwaitAll with the stored context; both kinds do the
 * same.
 */
package app.screen;

import android.content.Context;

import functions.ValueCallback2;

import helpers.AwaitAll;

import kotlin.Unit;

public final class ContextCallback implements ValueCallback2 {
    public final Context context;
    public final int value;

    public ContextCallback(Context context, int kind) {
        this.value = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not an Integer fails the cast below, and null throws on unboxing,
        // before anything is launched.
        int current = value;
        // The argument is only unboxed; its value is not used.
        ((Integer) p0).intValue();

        switch (current) {
            case 0:
                AwaitAll.launch(context);
                return Unit.INSTANCE;
            default:
                AwaitAll.launch(context);
                return Unit.INSTANCE;
        }
    }
}
