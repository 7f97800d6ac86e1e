/*
 * Captures a home activity, a NavHostController and the original changed flags, so a later invoke
 * can call renderHomeContent or renderHomeSection with exactly those values. Only p1, the
 * Composer, is used; p2 is ignored.
 */
package app.passport.ui2;

import androidx.navigation.NavHostController;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import functions.BrushSizeCallback;
import kotlin.Unit;

/**
 * Deferred call into one of two activity render methods, passing the same NavHostController. kind 0
 * renders the content and any other kind renders the section.
 */
public final class HomeSectionComposable implements BrushSizeCallback {
    public final int kind;  // 0=renderHomeContent, 1=renderHomeSection
    public final NorviTraHomeComposeActivity activity;
    public final NavHostController state;
    /**
     * The changed flags from the original call. invoke sets bit 0 before handing them on.
     */
    public final int flags;

    public HomeSectionComposable(NorviTraHomeComposeActivity activity, NavHostController state, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        NavHostController navController = state;
        NorviTraHomeComposeActivity homeActivity = activity;
        int changedFlags = flags;
        int currentKind = kind;
        Composer composer = (Composer) p1;
        int requestCode = NorviTraHomeComposeActivity.requestCode;
        switch (currentKind) {
            case 0:
                // Example: flags 4 become 5 after | 1, and the result then goes through v_2.C. The
                // same value is used for both kinds.
                homeActivity.renderHomeContent(navController, composer, v_2.C(changedFlags | 1));
                return unit;
            default:
                homeActivity.renderHomeSection(navController, composer, v_2.C(changedFlags | 1));
                return unit;
        }
    }
}
