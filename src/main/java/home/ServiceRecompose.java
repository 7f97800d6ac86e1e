/*
 * Holds the arguments of one l_2.serviceItem call so that the same call can be made again later.
 * Each invoke reruns it with those saved values and the composer it is handed. The kind passed to
 * the constructor is not kept.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#serviceItem} (kind 1, the only one), with the arguments it was first called with.
 */
public final class ServiceRecompose implements Function2<Composer, Integer, Unit> {
    private final app.model2.SnapService service;
    private final boolean twoColumns;
    private final kotlin.jvm.functions.Function1 onClick;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;

    public ServiceRecompose(app.model2.SnapService service, boolean twoColumns, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.service = service;
        this.twoColumns = twoColumns;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The flags argument is ignored. The saved changed value, with its lowest bit set, goes
        // through v_2.C instead.
        l_2.serviceItem(service, twoColumns, onClick, modifier, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
