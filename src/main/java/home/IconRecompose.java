package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#serviceIcon} (kind 3, the only one), with the arguments it was first called with.
 */
public final class IconRecompose implements Function2<Composer, Integer, Unit> {
    private final app.model2.SnapService service;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;

    public IconRecompose(app.model2.SnapService service, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.service = service;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        l_2.serviceIcon(service, modifier, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
