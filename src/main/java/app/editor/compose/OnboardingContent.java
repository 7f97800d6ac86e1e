/*
 * Builds onboarding UI around an OnboardingActivity in two layers chosen by kind. Kind 1 renders
 * ToggleContent, whose body is a remembered lambda wrapping a new kind 0 instance for the same
 * activity. Kind 0 renders a Banner whose action is an OnboardingActionCallback bound to that
 * activity.
 */
package app.editor.compose;

import app.ui.theme.ToggleButton;
import functions.ActionCallback;
import kotlin.jvm.functions.Function2;
import composelambda.ComposableLambdas;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import widgets.BitmapDecoder;

public final class OnboardingContent implements Function2 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingContent(OnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int kind = this.kind;
        OnboardingActivity activity = this.activity;
        switch (kind) {
            case 0:
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // nothing is emitted and the group is skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The callback is kept in the composer inside a replace group and is rebuilt
                    // only when the activity instance changes or the remembered value is k.a, so
                    // recompositions reuse one callback object.
                    composer.startReplaceGroup(1438121461);
                    boolean activityChanged = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == androidx.compose.runtime.k.a) {
                        remembered = new OnboardingActionCallback(activity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    BitmapDecoder.Banner((ActionCallback) remembered, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested instance gets this same activity, so both layers act on one
                    // activity.
                    ToggleButton.ToggleContent(true, ComposableLambdas.rememberLambda(-1994942191, new OnboardingContent(activity, 0), composer), composer, 54, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
