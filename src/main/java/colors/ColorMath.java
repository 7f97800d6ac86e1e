package colors;

import androidx.core.graphics.ColorUtils;

/** Color arithmetic on packed ARGB ints (androidx.core's ColorUtils), for the Java helpers of kotlin.jvm.internal.l_2. */
public final class ColorMath {

    /** A per-thread scratch array for an XYZ conversion, as ColorUtils keeps one. */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    private ColorMath() {
    }

    /** [color] with its alpha replaced by [alpha] (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** [foreground] drawn over [background]. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
