/*
 * Stores the modifier, block and changed flags of one l_2.scopedContent call and, when invoked,
 * calls it again with them and the given composer.
 */
package restarts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.l_2;

/**
 * The restart of {@link l_2#scopedContent} (kind 7, the only one), with the arguments it was first called with.
 */
public final class ScopedRecompose implements Function2<Composer, Integer, Unit> {
    private final androidx.compose.ui.Modifier modifier;
    private final kotlin.jvm.functions.Function2 block;
    private final int changed;

    /**
     * kind is accepted but not stored.
     */
    public ScopedRecompose(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 block, int changed, int kind) {
        this.modifier = modifier;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Bit 0 of the stored flags is set before v_2.C, so 2 becomes 3. The Integer argument is
        // not used.
        l_2.scopedContent(modifier, block, composer, v_2.C(changed | 1));
        return Unit.INSTANCE;
    }
}
