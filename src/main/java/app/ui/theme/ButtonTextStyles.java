/*
 * Builds one app-wide set of fifteen text styles in a static initialiser and publishes them as the
 * single field textStyles. The weight constants and one shared FontFamily are created first,
 * because every style takes both; the styles are then fed into a ThemeHolder in a fixed order.
 * ThemeSurface.SurfaceContent and ToggleButton.ToggleContent both pass this same holder as the
 * third argument of SurfaceStyle.apply, so any change here shows on both.
 */
package app.ui.theme;

import collections.CollectionsUtil;

import text.TextStyle;

import app.viewmodel.factories.ThemeHolder;

import androidx.compose.ui.text.font.Font;
import font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.bumptech.glide.c_2;

public abstract class ButtonTextStyles {

    /**
     * Assigned exactly once, at the end of the static block; it is read by ThemeSurface and
     * ToggleButton, whose class loading runs this initialiser first.
     */
    public static final ThemeHolder textStyles;

    static {
        // Weights are fetched once and shared, so each style below reuses the same FontWeight
        // instances rather than looking them up again.
        FontWeight weight400 = FontWeight.Companion.getW400();
        FontWeight weight500 = FontWeight.Companion.getW500();
        FontWeight weight600 = FontWeight.Companion.getW600();
        FontWeight weight700 = FontWeight.Companion.getW700();
        FontWeight weight800 = FontWeight.Companion.getW800();
        FontWeight weight900 = FontWeight.Companion.getW900();

        // Eight Font entries, each pairing an integer id with a weight through c_2.d, go into a
        // single family that every style below uses; the ids are passed as they stand.
        FontFamily mainFamily = new FontFamily(
                CollectionsUtil.toList(new Font[]{c_2.d(2131296272, weight400)
                , c_2.d(2131296274, weight500)
                , c_2.d(2131296272, weight400)
                , c_2.d(2131296273, weight600)
                , c_2.d(2131296268, weight800)
                , c_2.d(2131296275, weight700)
                , c_2.d(2131296269, weight900)
                , c_2.d(2131296270, FontWeight.Companion.getW300())}));

        // Every style passes 0L first, then a c_2.G number, the weight, mainFamily, a spacing
        // value, 0, a second c_2.G number and 16645977. Only the two c_2.G numbers, the weight and
        // the spacing differ from style to style. Here they are 57 and 64, with a spacing of -0.25
        // through c_2.F.
        TextStyle displayLargeStyle = new TextStyle(
                0L,
                c_2.G(57),
                weight700,
                mainFamily,
                c_2.F(-0.25),
                0,
                c_2.G(64),
                16645977);

        TextStyle displayMediumStyle = new TextStyle(0L,
                c_2.G(45),
                weight700,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(52),
                16645977);

        TextStyle displaySmallStyle = new TextStyle(0L,
                c_2.G(36),
                weight700,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(44),
                16645977);

        // The display and headline styles all use weight700. Their first number drops 57, 45, 36,
        // 32, 28, 24, and the second runs 8 to 7 above it; here 32 and 40.
        TextStyle headlineLargeStyle = new TextStyle(0L,
                c_2.G(32),
                weight700,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(40),
                16645977);

        TextStyle headlineMediumStyle = new TextStyle(0L,
                c_2.G(28),
                weight700,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(36),
                16645977);

        TextStyle headlineSmallStyle = new TextStyle(0L,
                c_2.G(24),
                weight700,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(32),
                16645977);

        // The title styles switch to weight800 for large and medium, then weight600 for small,
        // while spacing grows from 0 to 0.1.
        TextStyle titleLargeStyle = new TextStyle(0L,
                c_2.G(20),
                weight800,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(28),
                16645977);

        TextStyle titleMediumStyle = new TextStyle(0L,
                c_2.G(16),
                weight800,
                mainFamily,
                c_2.F(0.1),
                0,
                c_2.G(24),
                16645977);

        TextStyle titleSmallStyle = new TextStyle(0L,
                c_2.G(14),
                weight600,
                mainFamily,
                c_2.F(0.1),
                0,
                c_2.G(20),
                16645977);

        // The body styles use weight500, and for each one the second number sits 8 above the first
        // at 16 and 24, 6 above at 14 and 20, and 4 above at 12 and 16.
        TextStyle bodyLargeStyle = new TextStyle(0L,
                c_2.G(16),
                weight500,
                mainFamily,
                c_2.F(0.5),
                0,
                c_2.G(24),
                16645977);

        TextStyle bodyMediumStyle = new TextStyle(0L,
                c_2.G(14),
                weight500,
                mainFamily,
                c_2.F(0.25),
                0,
                c_2.G(20),
                16645977);

        TextStyle bodySmallStyle = new TextStyle(0L,
                c_2.G(12),
                weight500,
                mainFamily,
                c_2.F(0.4),
                0,
                c_2.G(16),
                16645977);

        // The label styles all use weight600. labelSmall keeps the second number at 16 while the
        // first drops to 10.
        TextStyle labelLargeStyle = new TextStyle(0L,
                c_2.G(14),
                weight600,
                mainFamily,
                c_2.F(0.1),
                0,
                c_2.G(20),
                16645977);

        TextStyle labelMediumStyle = new TextStyle(0L,
                c_2.G(12),
                weight600,
                mainFamily,
                c_2.F(0.5),
                0,
                c_2.G(16),
                16645977);

        TextStyle labelSmallStyle = new TextStyle(0L,
                c_2.G(10),
                weight600,
                mainFamily,
                c_2.G(0),
                0,
                c_2.G(16),
                16645977);

        // ThemeHolder takes the styles by position, in display, headline, title, body, label
        // order, each large, medium then small. Swapping two arguments would silently swap those
        // roles wherever the holder is used.
        textStyles = new ThemeHolder(
                displayLargeStyle,
                displayMediumStyle,
                displaySmallStyle,
                headlineLargeStyle,
                headlineMediumStyle,
                headlineSmallStyle,
                titleLargeStyle,
                titleMediumStyle,
                titleSmallStyle,
                bodyLargeStyle,
                bodyMediumStyle,
                bodySmallStyle,
                labelLargeStyle,
                labelMediumStyle,
                labelSmallStyle);
    }
}
