package ads;

import app.editor.DependencyProvider;

import androidx.compose.runtime.b1_2;

public abstract class AdLocals {
    public static final b1_2 adLocal;

    static {
        // The argument 21 selects which default the provider supplies for this composition local.
        DependencyProvider dependencyProvider = new DependencyProvider(21);
        adLocal = new b1_2(dependencyProvider);
    }
}
