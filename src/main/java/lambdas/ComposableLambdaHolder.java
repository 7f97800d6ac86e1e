package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked = true, block) in its compiled form. */
public final class ComposableLambdaHolder {

    private ComposableLambdaHolder() {
    }

    /** The composable lambda of [block] under [key], remembered in [composer]'s composition. */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
