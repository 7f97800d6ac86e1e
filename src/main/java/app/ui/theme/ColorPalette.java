package app.ui.theme;

import graphics.ColorUtil;

/**
 * Shared color constants, each converted once when the class initializes. Other theme classes read
 * these fields in their own static initializers, so loading them triggers this block first.
 */
public abstract class ColorPalette {
    public static final long primary;
    public static final long onSurface;
    public static final long surface;
    public static final long divider;
    public static final long warning;
    public static final long background;
    public static final long hint;
    public static final long error;
    public static final long success;
    public static final long outline;
    public static final long onSecondary;
    public static final long shadow;
    public static final long scrim;
    public static final long secondary;
    public static final long onPrimary;
    /** Icons and text of lower emphasis on surfaces (Material 3's light onSurfaceVariant). */
    public static final long onSurfaceVariant;

    /** The filled main button of the home popups and sheets: the brand accent. */
    /** The service cards' background: the theme surface. */
    public static final long cardColor = theme.AppColors.INSTANCE.getButtonBackground();

    /** Labels under service icons: the theme's text colour. */
    public static final long labelColor = theme.AppColors.INSTANCE.getTextPrimary();

    public static final long primaryButton = theme.AppColors.INSTANCE.getAccent();

    /** The light secondary buttons of the home popups: the light grey of the round buttons. */
    public static final long secondaryButton = theme.AppColors.INSTANCE.getButtonBackground();

    /** Titles and messages on the home popups' white sheets: the dark text colour. */
    public static final long text = theme.AppColors.INSTANCE.getTextPrimary();

    static {
        // Some of these conversions are evaluated without being stored.
        ColorUtil.fromArgb(4279050173L);
        primary = ColorUtil.fromArgb(4278211054L);
        ColorUtil.fromArgb(4282679800L);
        ColorUtil.fromArgb(4286556922L);
        onSurface = ColorUtil.fromArgb(4292339198L);
        ColorUtil.fromArgb(4293653246L);
        surface = ColorUtil.fromArgb(4280624696L);
        divider = ColorUtil.fromArgb(4284243307L);
        warning = ColorUtil.fromArgb(4287401372L);
        background = ColorUtil.fromArgb(4289638070L);
        hint = ColorUtil.fromArgb(4292401371L);
        error = ColorUtil.fromArgb(4293585645L);
        success = ColorUtil.fromArgb(4294177780L);
        outline = ColorUtil.fromArgb(4278235228L);
        ColorUtil.fromArgb(4292867306L);
        ColorUtil.fromArgb(4294206518L);
        ColorUtil.fromArgb(4294766056L);
        ColorUtil.fromArgb(4278190080L);
        onSecondary = ColorUtil.fromArgb(4293016379L);
        // Unlike the rest, this value's top byte is below 0xFF, so in ARGB form the color is
        // partly transparent.
        shadow = ColorUtil.fromArgb(2147483648L);
        // Takes an int rather than a long; the value fits in a signed int, so no L suffix is
        // needed.
        scrim = ColorUtil.fromArgbInt(343176320);
        secondary = ColorUtil.fromArgb(2570861635L);
        onPrimary = ColorUtil.fromArgb(4291940822L);
        onSurfaceVariant = ColorUtil.fromArgb(0xFF49454FL);
    }

    /** The line under the picker's bars: the {@link #divider} colour. */
    public static final long dividerColor = divider;
}
