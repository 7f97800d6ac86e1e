/*
 * Composable content for the login activity, built in two layers. The default kind wraps a kind 0
 * instance in a ToggleContent. Kind 0 remembers a TaskDispatcher for the activity and hands it,
 * with the activity's view model, to f_2.f.
 */
package app.screen;

import app.dialogs.TaskDispatcher;

import app.ui.theme.ToggleButton;

import androidx.compose.runtime.k;
import androidx.compose.runtime.Composer;

import functions.ActionCallback;
import functions.BrushSizeCallback;

import composelambda.ComposableLambdas;

import kotlin.Unit;

import ixvelio.app.remove.screen.login.LoginActivity;

public final class LoginScreenContent implements BrushSizeCallback {
    public final LoginActivity activity;
    public final int kind;

    public LoginScreenContent(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        LoginActivity activity = this.activity;
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) p0;
                // When the low two change bits equal 2 and the composer is skipping, no input
                // changed, so the previous output is reused.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-766658841);
                    boolean changed = composer.changedInstance(activity);
                    Object value = composer.rememberedValue();

                    // Build the dispatcher only when the activity instance changed or nothing is
                    // remembered yet, so recompositions share one callback.
                    if (changed || value == k.a) {
                        value = new TaskDispatcher(activity, 4);
                        composer.updateRememberedValue(value);
                    }

                    ActionCallback callback = (ActionCallback) value;
                    composer.endReplaceGroup();

                    int noFlags = LoginActivity.NO_FLAGS;
                    com.bumptech.glide.f_2.f((kotlin.jvm.functions.Function0) callback, activity.getViewModel(), composer, 0);
                }

                return unit;
            }
            default:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner kind 0 content is remembered under a fixed key so its lambda
                    // survives recomposition; the toggle itself is passed false.
                    ToggleButton.ToggleContent(false, ComposableLambdas.rememberLambda(-1120112791,
                            new LoginScreenContent(activity, 0), composer), composer, 48, 1);
                }

                return unit;
            }
        }
    }
}
