package paint;

/**
 * A Compose color (its packed value) held as an object, as the gradient color lists of kotlin.jvm.internal.l_2 hold
 * them (Compose's own box, Color, can't be built from Java).
 */
public final class ColorDefaults {

    /** The packed value of the color (Color.value). */
    /** The tint of icons on coloured badges: white. */
    public static final long baseColor = ColorUtil.fromLong(0xFFFFFFFFL);

    /** The tint of accent icons (spinners): the app's primary colour. */
    public static final long accentColor = app.ui.theme.ColorPalette.primary;

    public final long value;

    public ColorDefaults(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorDefaults && ((ColorDefaults) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
