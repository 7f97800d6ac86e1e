package viewhost;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The embedded view host's update callback (AndroidView update, kind 0): stores the hosted view in [state], so the
 * host can install its motion effect on it from the next composition.
 */
public final class ViewCapture implements Function1<Object, Unit> {
    private final MutableState state;
    private final int kind;

    public ViewCapture(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object view) {
        state.setValue(view);
        return Unit.INSTANCE;
    }
}
