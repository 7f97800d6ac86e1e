/*
 * Restart callback stored by ThemeSurface.SurfaceContent. It keeps the darkTheme value and the
 * original flags, and when the runtime invokes it with a Composer, it calls SurfaceContent again.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.ui.ComposableHolder;

import kotlin.Unit;

import composable.ComposableLambda;

import functions.BrushSizeCallback;

public final class ThemeSurfaceLambda implements BrushSizeCallback {

    public final boolean darkTheme;

    public final int changedFlags;

    public ThemeSurfaceLambda(boolean darkTheme, int changedFlags) {
        ComposableLambda content = ComposableHolder.contentLambda;
        this.darkTheme = darkTheme;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved flags before they go through v_2.C, so the re-run never skips
        // on unchanged input.
        int changed = v_2.C(this.changedFlags | 1);
        ComposableLambda content = ComposableHolder.contentLambda;
        ThemeSurface.SurfaceContent(changed, composer, this.darkTheme);
        return Unit.INSTANCE;
    }
}
