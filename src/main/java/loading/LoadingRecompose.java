package loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of the home screen's loading composables of {@link l_2}: kind 2 reruns iconBadge, 3 loadingSpinner,
 * 4 gradientLoadingShimmer, each with the modifier and change flags it was first called with.
 */
public final class LoadingRecompose implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;
    private final Object modifier;

    public LoadingRecompose(int changed, int kind, Object modifier) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        androidx.compose.ui.Modifier m = (androidx.compose.ui.Modifier) modifier;
        switch (kind) {
            case 2:
                l_2.iconBadge(m, composer, v_2.C(changed | 1));
                break;
            case 3:
                l_2.loadingSpinner(m, composer, v_2.C(changed | 1));
                break;
            case 4:
                l_2.gradientLoadingShimmer(m, composer, v_2.C(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
