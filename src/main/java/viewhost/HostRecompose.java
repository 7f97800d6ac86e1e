package viewhost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of two composables of {@link l_2}: surfaceTypeContent (built with the state, modifier and surface
 * type) and, as kind 2, loadMoreButton (built with the count, click and modifier).
 */
public final class HostRecompose implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int kind;

    /** surfaceTypeContent(state, modifier, surfaceType). */
    public HostRecompose(androidx.media3.common.Player state, androidx.compose.ui.Modifier modifier, int surfaceType, int changed) {
        this.first = state;
        this.second = modifier;
        this.third = surfaceType;
        this.changed = changed;
        this.kind = 0;
    }

    /** loadMoreButton(count, onClick, modifier) when kind is 2. */
    public HostRecompose(int count, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.first = count;
        this.second = onClick;
        this.third = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0:
                l_2.surfaceTypeContent((androidx.media3.common.Player) first, (androidx.compose.ui.Modifier) second, (Integer) third, composer, v_2.C(changed | 1));
                break;
            case 2:
                l_2.loadMoreButton((Integer) first, (kotlin.jvm.functions.Function0) second, (androidx.compose.ui.Modifier) third, composer, v_2.C(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
