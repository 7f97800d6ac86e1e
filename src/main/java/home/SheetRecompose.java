/*
 * Keeps the arguments of one l_2.servicesSheet call and replays that call on each invoke with the
 * composer it receives. The sheet's list, AI-assist switch and four callbacks are stored exactly
 * as they were given. Because services is an ArrayList held by reference, changes made to it later
 * show up on the next replay.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#servicesSheet}, with the arguments it was first called with.
 */
public final class SheetRecompose implements Function2<Composer, Integer, Unit> {
    private final java.util.ArrayList services;
    private final boolean showAiAssist;
    private final kotlin.jvm.functions.Function0 onStartEditingClick;
    private final kotlin.jvm.functions.Function0 onAiAssistClick;
    private final kotlin.jvm.functions.Function0 onDismissRequest;
    private final kotlin.jvm.functions.Function1 onServiceClick;
    /**
     * Keeps the caller's change flags so that each replay starts from them, not from the flags
     * passed to invoke.
     */
    private final int changed;

    public SheetRecompose(java.util.ArrayList services, boolean showAiAssist, kotlin.jvm.functions.Function0 onStartEditingClick,
            kotlin.jvm.functions.Function0 onAiAssistClick, kotlin.jvm.functions.Function0 onDismissRequest,
            kotlin.jvm.functions.Function1 onServiceClick, int changed) {
        this.services = services;
        this.showAiAssist = showAiAssist;
        this.onStartEditingClick = onStartEditingClick;
        this.onAiAssistClick = onAiAssistClick;
        this.onDismissRequest = onDismissRequest;
        this.onServiceClick = onServiceClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Only the composer comes from this call; every other argument is the saved one, and
        // changed gets its lowest bit set before going through v_2.C.
        l_2.servicesSheet(services, showAiAssist, onStartEditingClick, onAiAssistClick, onDismissRequest, onServiceClick, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
