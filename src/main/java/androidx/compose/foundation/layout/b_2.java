package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's BoxScope instance under its obfuscated name: [a] is the scope, {@link #a(Modifier, Alignment)} its align. */
public final class b_2 {

    /** The BoxScope of a box's children. */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** BoxScope.align(alignment): places the child at [alignment] inside the box. */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
