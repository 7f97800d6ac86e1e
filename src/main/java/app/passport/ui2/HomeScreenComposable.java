/*
 * Builds the home screen's Compose tree in three nested layers chosen by kind. The default kind
 * wraps a kind-1 instance in a new ComposableLambda and invokes it. Kind 1 places a remembered
 * kind-0 lambda inside ToggleButton.ToggleContent. Kind 0 creates the navigation controller, runs
 * the nav host with the route "home", and hands a remembered callback to v_2.c. Remembered
 * callbacks are rebuilt only on first composition or when the activity or controller instance
 * changes.
 */
package app.passport.ui2;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.editor.TaggedCallback;
import app.ui.theme.ToggleButton;
import functions.BrushSizeCallback;
import functions.ValueCallback2;
import composables.ComposableLambda;
import kotlin.Unit;

public final class HomeScreenComposable implements BrushSizeCallback {
    public final int kind;  // 0=navigation host, 1=themed host, otherwise themed content
    public final NorviTraHomeComposeActivity activity;

    public HomeScreenComposable(NorviTraHomeComposeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        NorviTraHomeComposeActivity homeActivity = activity;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberNavController keeps one controller across recompositions. The empty
                    // array adds no extra navigators.
                    NavHostController navController = androidx.navigation.compose.NavHostControllerKt.rememberNavController(new androidx.navigation.Navigator[0], composer, 0);
                    // Fixed group keys keep each remembered slot in a stable position, so the two
                    // remember blocks below never read each other's stored values.
                    composer.startReplaceGroup(-1547426853);
                    boolean changed1 = composer.changedInstance(homeActivity) | composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.k.a;
                    // The callback is rebuilt when either captured instance changed, or when the
                    // slot still holds the empty marker from first composition. Otherwise the
                    // stored callback is reused, so the nav host keeps getting the same object.
                    if (changed1 || rememberedValue == empty) {
                        rememberedValue = new TaggedCallback(28, homeActivity, navController);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    kotlin.jvm.functions.Function1 builderCallback = (kotlin.jvm.functions.Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // The nav host receives the controller, the route "home" and the remembered
                    // TaggedCallback built with tag 28.
                    navhost.NavHosts.navHost(navController, "home", null, null, null, null, null, null, null, builderCallback, composer, 0, 508);
                    composer.startReplaceGroup(-1547415314);
                    boolean changed = composer.changedInstance(homeActivity);
                    Object value = composer.rememberedValue();
                    if (changed || value == empty) {
                        // Kind 2 selects the HomeComposeCallback branch that is passed to v_2.c
                        // below.
                        value = new HomeComposeCallback(homeActivity, 2);
                        composer.updateRememberedValue(value);
                    }

                    kotlin.jvm.functions.Function1 effectCallback = (kotlin.jvm.functions.Function1) value;
                    composer.endReplaceGroup();
                    v_2.c(unit, effectCallback, composer);
                }
                return unit;
            }

            case 1: {
                Composer composer = (Composer) p1;
                int flags2 = ((Number) p2).intValue();
                if ((flags2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The content is remembered under a fixed key and wraps a kind-0 instance, so
                    // the navigation layer runs inside ToggleContent.
                    ToggleButton.ToggleContent(false, composelambda.ComposableLambdas.rememberLambda(1063454388,
                            new HomeScreenComposable(homeActivity, 0), composer), composer, 48, 1);
                }
                return unit;
            }

            default: {
                Composer composer = (Composer) p1;
                int flags2 = ((Number) p2).intValue();
                if ((flags2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The new kind-1 instance is invoked at once with flags 0. Since 0 & 3 = 0,
                    // its skip check never takes the skip path on this call.
                    HomeScreenComposable content = new HomeScreenComposable(homeActivity, 1);
                    new ComposableLambda(-2113117763, content, true).invoke(composer, Integer.valueOf(0));
                }
                return unit;
            }
        }
    }
}
