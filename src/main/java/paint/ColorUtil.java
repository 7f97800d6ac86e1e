package paint;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose colors as their packed long value, and the rectangle shape, for the Java layouts of kotlin.jvm.internal.l_2. */
public final class ColorUtil {

    /** RectangleShape. */
    public static final Shape rectShape = RectangleShapeKt.getRectangleShape();

    private ColorUtil() {
    }

    /** The Compose color (packed value) of an 0xAARRGGBB long. */
    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** The Compose color (packed value) of an 0xAARRGGBB int. */
    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
