package viewhost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The embedded view host's reset callback (AndroidView onReset, kind 0): the view needs nothing done when reused. */
public final class UpdateNoop implements Function1<Object, Unit> {
    private final int kind;

    public UpdateNoop(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        return Unit.INSTANCE;
    }
}
