/*
 * Chooses between two fixed colour schemes by the checked flag and renders the given label inside
 * SurfaceStyle.apply, using the same 4, 4 and 0 dp shapes and ButtonTextStyles.textStyles as
 * ThemeSurface. Both schemes are built once at class load from ColorPalette.primary, white, and
 * either ColorPalette.surface or black. ToggleContent runs the restart-group protocol, and its
 * ToggleContentLambda re-runs it with the stored arguments.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.material3.ColorScheme;
import app.viewmodel.factories.EditorViewModel;
import app.viewmodel.factories.ShapeStyle;
import app.viewmodel.factories.SurfaceStyle;

import composable.ComposableLambda;

import shape.DpFactory;

import graphics.ColorDefaults;

public abstract class ToggleButton {

    /**
     * The active scheme puts white alongside ColorPalette.surface in the content positions,
     * whereas the inactive one pairs black with white.
     */
    public static final ColorScheme activeStyle;
    public static final ColorScheme inactiveStyle;

    static {
        long primary = ColorPalette.primary;
        long defaultColor = ColorDefaults.white;
        long surface = ColorPalette.surface;

        // active
        activeStyle = EditorViewModel.createColorScheme(primary, defaultColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, defaultColor, surface, defaultColor, surface, 0L, 0L, defaultColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -647172);

        // inactive
        long contentColor = ColorDefaults.black;
        inactiveStyle = EditorViewModel.createColorScheme(primary, defaultColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, contentColor, defaultColor,contentColor, defaultColor,0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -122884);
    }

    public static final void ToggleContent(
            boolean checked,
            androidx.compose.runtime.internal.ComposableLambda label,
            Composer composer,
            int compositionKey,
            int parameters) {

        composer.startRestartGroup(-402176380);

        int paramsMask = compositionKey;

        // Bit 0 of parameters means checked was not supplied. Its slot is then marked static (6)
        // and checked is forced to true below, before the scheme is chosen.
        if ((parameters & 1) != 0) {
            paramsMask |= 6;
        } else if ((compositionKey & 6) == 0) {
            paramsMask |= composer.changed(checked) ? 4 : 2;
        }

        if ((compositionKey & 48) == 0) {
            paramsMask |= composer.changedInstance(label) ? 32 : 16;
        }

        // Mask 19 covers the force bit plus the same bits of both parameters. The value 18 means
        // both are unchanged and no recomposition is forced, which is the only case that skips.
        if ((paramsMask & 19) != 18 || !composer.getSkipping()) {
            if ((parameters & 1) != 0) {
                checked = true;
            }
            ColorScheme style = checked ? activeStyle : inactiveStyle;

            // The label's change bits are shifted into apply's fourth slot, as in ThemeSurface.
            // Only 384 is added, marking the text styles static but not the scheme, which depends
            // on checked.
            SurfaceStyle.apply(
                    style,
                    new ShapeStyle(DpFactory.dp(4), DpFactory.dp(4), DpFactory.dp(0), 17),
                    ButtonTextStyles.textStyles,
                    label,
                    composer,
                    ((paramsMask << 6) & 7168) | 384);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(scope, new ToggleContentLambda(
                    checked,
                    label,
                    compositionKey,
                    parameters));
        }
    }
}
