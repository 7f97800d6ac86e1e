/*
 * Wraps the shared ComposableHolder.contentLambda in a fixed colour scheme, 4, 4 and 0 dp shapes
 * and ButtonTextStyles.textStyles, all applied through SurfaceStyle.apply. SurfaceContent follows
 * the Compose restart-group protocol. It derives dirty flags for the content and skips when
 * nothing changed; otherwise it reads the configuration's night bits into darkTheme and applies
 * the theme. Finally it registers a ThemeSurfaceLambda so the runtime can re-run it with the same
 * darkTheme and flags.
 */
package app.ui.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.viewmodel.factories.ColorScheme;
import app.viewmodel.factories.EditorViewModel;
import app.viewmodel.factories.ShapeStyle;
import app.viewmodel.factories.SurfaceStyle;

import app.ui.ComposableHolder;

import composable.ComposableLambda;

import shape.DpFactory;

import graphics.ColorDefaults;
import graphics.ColorUtil;

import config.ThemeVersion;

public abstract class ThemeSurface {

    /**
     * Created once at class load, so every composition passes the same scheme instance; that is
     * why the flags at the apply call can mark it static.
     */
    public static final ColorScheme colorScheme = EditorViewModel.createColorScheme(ColorUtil.fromArgb(4278221567L), ColorDefaults.white, ColorUtil.fromArgb(4291617023L), ColorUtil.fromArgb(4278198605L), ColorUtil.fromArgb(4278879487L), ColorUtil.fromArgb(4294913365L), ColorDefaults.white, ColorUtil.fromArgb(4294957538L), ColorUtil.fromArgb(4282384404L), ColorUtil.fromArgb(4281648985L), ColorDefaults.white, ColorUtil.fromArgb(4290772943L), ColorUtil.fromArgb(4278198542L), ColorUtil.fromArgb(4294967295L), ColorUtil.fromArgb(4278190080L), ColorUtil.fromArgb(4294967295L), ColorUtil.fromArgb(4278190080L), ColorUtil.fromArgb(4293256682L), ColorUtil.fromArgb(4282137667L), ColorUtil.fromArgb(4278221567L), ColorUtil.fromArgb(4280032286L), ColorUtil.fromArgb(4294967295L), ColorUtil.fromArgb(4294916912L), ColorDefaults.white, ColorUtil.fromArgb(4294957782L), ColorUtil.fromArgb(4282449922L), ColorUtil.fromArgbInt(775699523), ColorUtil.fromArgb(4287532691L), ColorUtil.fromArgb(3422552064L), -536870912);

    static {
        // These conversions are evaluated without being stored.
        ColorUtil.fromArgb(4278879487L);
        ColorUtil.fromArgb(4278206624L);
        ColorUtil.fromArgb(4292272895L);
        ColorUtil.fromArgb(4294915935L);
        ColorUtil.fromArgb(4284420647L);
        ColorUtil.fromArgb(4294957538L);
        ColorUtil.fromArgb(4281389400L);
        ColorUtil.fromArgb(4278211107L);
        ColorUtil.fromArgb(4290772943L);
        ColorUtil.fromArgb(4294919482L);
        ColorUtil.fromArgb(4287823882L);
        ColorUtil.fromArgb(4294957782L);
        ColorUtil.fromArgb(4280032286L);
        ColorUtil.fromArgb(4294967295L);
        ColorUtil.fromArgb(4280032286L);
        ColorUtil.fromArgb(4294967295L);
        ColorUtil.fromArgb(4281084974L);
        ColorUtil.fromArgb(4293651445L);
        ColorUtil.fromArgbInt(787213301);
        ColorUtil.fromArgb(4287532691L);
        ColorUtil.fromArgb(4278879487L);
        ColorUtil.fromArgb(4294967295L);
        ColorUtil.fromArgb(4278190080L);
        ColorUtil.fromArgb(4278221567L);
        ColorUtil.fromArgb(3422552064L);
        int version = ThemeVersion.value;
    }

    public static final void SurfaceContent(int changedFlags, Composer composer, boolean darkTheme) {
        ComposableLambda content = ComposableHolder.contentLambda;
        // The same group key opens and closes the group; every branch below falls through to
        // endRestartGroup, so start and end stay balanced.
        composer.startRestartGroup(1467832188);
        int dirty;
        // Bits 4 to 5 (mask 48) carry the content's change state. When the caller left them empty,
        // the instance is compared: 32 means changed and 16 means the same.
        if ((changedFlags & 48) == 0) {
            dirty = (composer.changedInstance(content) ? 32 : 16) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Mask 17 tests bit 0, which forces recomposition, together with the content's 16 bit. For
        // example, dirty 16 can skip when the composer allows it, but dirty 17 or 32 recomposes.
        if ((dirty & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32) {
                darkTheme = true;
            } else {
                darkTheme = false;
            }
            // Mask 14 clears the first parameter's bits. The shift by 6 then moves the content
            // bits, mask 48, into mask 7168: 48 << 6 is 3072, which is the fourth argument's slot
            // in apply. Adding 390 sets bits 1 to 2 and 7 to 8, marking the scheme and the text
            // styles static.
            int themeFlags = dirty & ~14;
            composer.endDefaults();
            SurfaceStyle.apply(
                    colorScheme,
                    new ShapeStyle(DpFactory.dp(4), DpFactory.dp(4), DpFactory.dp(0), 17),
                    ButtonTextStyles.textStyles,
                    content,
                    composer, ((themeFlags << 6) & 7168) | 390);
        }
        // A null scope means nothing has to restart, so no callback is stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(scope, new ThemeSurfaceLambda(darkTheme, changedFlags));
        }
    }
}
