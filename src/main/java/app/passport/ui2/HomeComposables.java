/*
 * Supplies six small, fixed pieces of Compose UI as shared singletons, each picked by kind: a
 * drawable icon, a title text, a search icon, a subtitle text, and two icons taken from
 * icons.IconSet. The Compose runtime calls each instance with the Composer and an Integer of
 * changed flags. When the low two flag bits equal 2 and the composer reports skipping, the
 * instance skips its group instead of drawing. The search vector is built on first use and kept in
 * a static field, so later calls reuse the same ImageVector.
 */
package app.passport.ui2;

import app.viewmodel.factories.LocalTypography;
import app.viewmodel.factories.Text2;
import app.viewmodel.factories.ThemeHolder;

import androidx.compose.runtime.Composer;

import com.facebook.internal.L_2;

import graphics.ColorDefaults;

import kotlin.Unit;
import functions.BrushSizeCallback;

public final class HomeComposables implements BrushSizeCallback {
    /**
     * The output depends on kind, not on the constant's name. SPACER, for example, is kind 0 and
     * draws an icon.
     */
    public static final HomeComposables SPACER = new HomeComposables(0);
    public static final HomeComposables TITLE_TEXT = new HomeComposables(1);
    public static final HomeComposables SEARCH_ICON = new HomeComposables(2);
    public static final HomeComposables SUBTITLE_TEXT = new HomeComposables(3);
    public static final HomeComposables ACTION_ICON = new HomeComposables(4);
    public static final HomeComposables CLOSE_ICON = new HomeComposables(5);
    /**
     * Selects the branch of invoke. Values 0 to 4 pick specific elements, and any other value
     * draws the icon with an empty description.
     */
    public final int kind;

    public HomeComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: { // SPACER
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                // Example: flags 6 gives 6 & 3 = 2, so a skipping composer calls skipToGroupEnd
                // and keeps its previous output. Flags 1 gives 1, so the icon is drawn.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.d_2.i(modifier, 32);
                    // The drawable resource is drawn with an empty content description and the
                    // modifier derived above.
                    images.IconKt.Icon(2131231319, "", sizedModifier, null, null, composer, 438, 4088);
                }
                return unit;
            }
            case 1: { // TITLE_TEXT
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title = L_2.t0(2132018741, composer);
                    // The title colour is derived from the primary colour with 0.2 alpha through
                    // withAlpha, not read from the theme.
                    long color = ColorDefaults.withAlpha(ColorDefaults.primary, 14, 0.2F);
                    Text2.Text(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                }
                return unit;
            }
            case 2: { // SEARCH_ICON
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The static field read here is written below after the first build. Later
                    // compositions therefore skip the path construction and reuse the stored
                    // vector.
                    androidx.compose.ui.graphics.vector.ImageVector searchIcon = android.support.v4.media.session.a_2.b;
                    if (searchIcon == null) {
                        // The default size and the viewport are both 24, so the path coordinates
                        // below map one to one onto the icon.
                        vector.VectorBuilder builder = new vector.VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int pathDefaults = vector.PathDefaults.DEFAULT;
                        androidx.compose.ui.graphics.Brush brush = graphics.SolidFillKt.SolidFill(ColorDefaults.primary);
                        // The first subpath starts at (15.5, 14) and mixes absolute and relative
                        // nodes to trace the outer outline. It is closed before the second subpath
                        // begins.
                        paths.PathBuilder pathBuilder = new paths.PathBuilder((byte) 0, 9);
                        pathBuilder.moveTo(15.5f, 14.0f);
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-0.79f));
                        pathBuilder.relativeLineTo(-0.28f, -0.27f);
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f));
                        pathBuilder.relativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        pathBuilder.relativeLineTo(0.27f, 0.28f);
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(0.79f));
                        pathBuilder.relativeLineTo(5.0f, 4.99f);
                        pathBuilder.lineTo(20.49f, 19.0f);
                        pathBuilder.relativeLineTo(-4.99f, -5.0f);
                        pathBuilder.nodes.add(vector.PathClose.instance);
                        // The second subpath runs four curves around (9.5, 9.5) with radius 4.5,
                        // from (9.5, 14) back to itself, then closes.
                        pathBuilder.moveTo(9.5f, 14.0f);
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f));
                        pathBuilder.nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f));
                        pathBuilder.nodes.add(vector.PathClose.instance);
                        // Both subpaths go into a single path filled with the solid primary brush.
                        vector.VectorBuilder.addPath(builder, pathBuilder.nodes, brush);
                        searchIcon = builder.build();
                        android.support.v4.media.session.a_2.b = searchIcon;
                    }
                    long ripple = ColorDefaults.primary;
                    androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.d_2.i(modifier, 24);
                    // The icon is drawn in the primary colour, with a modifier derived from 24 to
                    // match the 24-unit viewport and an empty content description.
                    widgets.IconViews.vectorIcon(searchIcon, "", sizedModifier, ripple, composer, 3504, 0);
                }
                return unit;
            }
            case 3: { // SUBTITLE_TEXT
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String subtitle = L_2.t0(2132018031, composer);
                    // The text style comes from the ThemeHolder that LocalTypography provides in
                    // the current composition. The cast throws if that local provides another
                    // type.
                    Text2.Text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeHolder) composer.consume(LocalTypography.current)).textStyle, composer, 0, 0, 65534);
                }
                return unit;
            }
            case 4: { // ACTION_ICON
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both icon branches use the same IconSet vector. This one passes a null
                    // description and the onSurface colour, while the default branch passes an
                    // empty description and 0L.
                    androidx.compose.ui.graphics.vector.ImageVector appIcon = icons.IconSet.icon();
                    widgets.IconViews.vectorIcon(appIcon, null, null, ColorDefaults.onSurface, composer, 3120, 4);
                }
                return unit;
            }
            // Handles kind 5 and any value outside 0 to 4.
            default: // CLOSE_ICON
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector appIcon = icons.IconSet.icon();
                    widgets.IconViews.vectorIcon(appIcon, "", null, 0L, composer, 48, 12);
                }
                return unit;
        }
    }
}
