package ads;

import app.editor.DependencyProvider;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AdLocals {
    public static final ProvidableCompositionLocal adLocal;

    static {
        // The argument 21 selects which default the provider supplies for this composition local.
        DependencyProvider dependencyProvider = new DependencyProvider(21);
        adLocal = CompositionLocalKt.staticCompositionLocalOf(dependencyProvider);
    }

    /** The ads manager the screens' banners ask, under the name the picker provides it by. */
    public static final ProvidableCompositionLocal localAds = adLocal;
}
