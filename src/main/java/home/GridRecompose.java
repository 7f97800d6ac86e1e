/*
 * Holds the arguments of one serviceGrid call so the call can be repeated later: invoke makes it
 * again with the stored title resource, services, click handler, modifier and change flags, on
 * whatever composer it is handed.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#serviceGrid} (kind 0, the only one), with the arguments it was first called with.
 */
public final class GridRecompose implements Function2<Composer, Integer, Unit> {
    private final int titleRes;
    private final java.util.List services;
    private final kotlin.jvm.functions.Function1 onClick;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;

    public GridRecompose(int titleRes, java.util.List services, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.titleRes = titleRes;
        this.services = services;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The stored changed value goes through v_2.C with its lowest bit set, so a stored 6 is
        // passed as 7.
        l_2.serviceGrid(titleRes, services, onClick, modifier, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
