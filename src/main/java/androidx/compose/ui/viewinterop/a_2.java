package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Compose's AndroidView (AndroidView_androidKt) under its obfuscated holder, in its compiled form. */
public final class a_2 {

    private a_2() {
    }

    /** AndroidView(factory, modifier, update); arguments flagged in defaults take the library's defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, orNoOp(update), composer, changed, defaults);
    }

    /** AndroidView(factory, modifier, onReset, onRelease, update); arguments flagged in defaults take the library's defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function1 factory, Modifier modifier, Function1 onReset, Function1 onRelease, Function1 update,
            Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, orNoOp(onRelease), orNoOp(update), composer, changed,
                defaults);
    }

    /** The library's no-op view callback in place of a missing one (the compiled callers pass null for a default). */
    @SuppressWarnings("rawtypes")
    private static Function1 orNoOp(Function1 callback) {
        return callback != null ? callback : AndroidView_androidKt.getNoOpUpdate();
    }
}
