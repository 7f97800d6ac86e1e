package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Compose UI's composition locals under the names the Java composables of kotlin.jvm.internal.l_2 read them by. */
public final class PlatformLocals {

    /** LocalDensity. */
    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();

    /** LocalLayoutDirection. */
    public static final ProvidableCompositionLocal<LayoutDirection> layoutDirection = CompositionLocalsKt.getLocalLayoutDirection();

    private PlatformLocals() {
    }
}
