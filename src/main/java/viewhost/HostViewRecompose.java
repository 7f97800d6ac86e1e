/*
 * Each instance stores one call's player, modifier, view factory, two motion-event handlers and
 * change flags. Every invoke replays exactly those values, so a restart never sees newer
 * arguments.
 */
package viewhost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#embeddedViewHost}, with the arguments it was first called with.
 */
public final class HostViewRecompose implements Function2<Composer, Integer, Unit> {
    private final androidx.media3.common.Player state;
    private final androidx.compose.ui.Modifier modifier;
    private final kotlin.jvm.functions.Function1 factory;
    private final kotlin.jvm.functions.Function2 onMotionEvent;
    private final kotlin.jvm.functions.Function2 onGenericMotionEvent;
    private final int changed;

    /**
     * Stores each argument as given; none is checked for null.
     */
    public HostViewRecompose(androidx.media3.common.Player state, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 factory,
            kotlin.jvm.functions.Function2 onMotionEvent, kotlin.jvm.functions.Function2 onGenericMotionEvent, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.factory = factory;
        this.onMotionEvent = onMotionEvent;
        this.onGenericMotionEvent = onGenericMotionEvent;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The flags Compose passes in are ignored; only the stored flags, with their lowest bit
        // set, go on.
        l_2.embeddedViewHost(state, modifier, factory, onMotionEvent, onGenericMotionEvent, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
