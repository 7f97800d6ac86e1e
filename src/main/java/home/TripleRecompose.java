/*
 * Holds one call to one of three l_2 composables, chosen by kind, together with its two values and
 * a modifier, so the call can be replayed. On invoke, kind picks the target, the two Object fields
 * are cast to that target's parameter types, and the saved change flags go in with their lowest
 * bit set.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of three composables of {@link l_2} that take two values and a modifier: kind 4 reruns
 * serviceListSection, 10 viewModelScreen, 11 panelContent, with the arguments each was first called with.
 */
public final class TripleRecompose implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;
    private final int kind;

    public TripleRecompose(Object first, Object second, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // A kind other than 4, 10 or 11 matches no case, so invoke does nothing and still returns
        // Unit.
        switch (kind) {
            case 4:
                // The casts depend on kind: if first or second does not match the type for that
                // kind, a ClassCastException is thrown here.
                l_2.serviceListSection((kotlin.jvm.functions.Function0) first, (app.ui.HomeUiState) second, modifier, composer, v_2.C(changed | 1));
                break;
            case 10:
                l_2.viewModelScreen((panel.PanelViewModel) first, (kotlin.jvm.functions.Function0) second, modifier, composer, v_2.C(changed | 1));
                break;
            case 11:
                l_2.panelContent((panel.PanelEvent) first, (kotlin.jvm.functions.Function0) second, modifier, composer, v_2.C(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
