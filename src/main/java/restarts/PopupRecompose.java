/*
 * Stores the arguments of one l_2.popup call and, when invoked with a composer, calls l_2.popup
 * again with them.
 */
package restarts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#popup} (kind 6, the only one), with the arguments it was first called with.
 */
public final class PopupRecompose implements Function2<Composer, Integer, Unit> {
    private final kotlin.jvm.functions.Function0 onDismissRequest;
    private final androidx.compose.ui.window.DialogProperties properties;
    private final lambdas.ComposableLambda content;
    private final int changed;

    /**
     * The kind argument is accepted but not kept, and nothing in this class reads it.
     */
    public PopupRecompose(kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.ui.window.DialogProperties properties, lambdas.ComposableLambda content,
            int changed, int kind) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The Integer passed in is not used. The flags come from the stored changed value with bit
        // 0 set, so 4 becomes 5 and 5 stays 5, passed through v_2.C.
        l_2.popup(onDismissRequest, properties, content, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
