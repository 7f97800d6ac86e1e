package saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** rememberSaveable in its compiled form, for composables written with an explicit composer. */
public final class SaveableState {
    private SaveableState() {
    }

    /** A value remembered across recreation by [saver]; [init] creates it the first time. No key is given. */
    public static <T> T rememberSaved(Object[] inputs, Saver<T, ? extends Object> saver, Function0<? extends T> init,
                                      Composer composer, int changed, int defaults) {
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer, changed, defaults | 4);
    }
}
