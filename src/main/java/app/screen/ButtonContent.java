/*
 * Composable content for two login buttons bound to one LoginViewModel: kind 0 renders with
 * buttonA and any other kind with textA. Each branch remembers a ScreenActionCallback as the click
 * action. The same callback is reused across recompositions until the view model instance changes,
 * then passed with the label to AppContextHolder.render.
 */
package app.screen;

import appcontext.AppContextHolder;

import androidx.compose.runtime.k;
import androidx.compose.runtime.Composer;

import functions.ActionCallback;
import functions.BrushSizeCallback;

import kotlin.Unit;

public final class ButtonContent implements BrushSizeCallback {
    public final int kind;
    public final LoginViewModel viewModel;

    public ButtonContent(LoginViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) p0;
                // The group is skipped when the low two bits of the change flags are 2 (for
                // example 6 & 3 == 2) and the composer may skip, so the earlier output is kept.
                // Flags 0 give 0, so the button is emitted.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1058504662);
                    LoginViewModel viewModel = this.viewModel;
                    boolean changed = composer.changedInstance(viewModel);
                    Object value = composer.rememberedValue();

                    // Recreate the callback only when the view model instance changed or the
                    // remembered value is still the k.a marker; otherwise reuse the stored one.
                    if (changed || value == k.a) {
                        value = new ScreenActionCallback(viewModel, 1);
                        composer.updateRememberedValue(value);
                    }

                    ActionCallback callback = (ActionCallback) value;
                    composer.endReplaceGroup();

                    AppContextHolder.render(callback, null, false, null, null, null,
                            null, null, null, ButtonComposables.buttonA, composer,
                            805306368, 510);
                }

                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A group key different from kind 0's keeps the two remembered callbacks
                    // apart. This branch builds index 3 where kind 0 builds index 1.
                    composer.startReplaceGroup(-75014090);
                    LoginViewModel viewModel = this.viewModel;
                    boolean changed = composer.changedInstance(viewModel);
                    Object value = composer.rememberedValue();

                    if (changed || value == k.a) {
                        value = new ScreenActionCallback(viewModel, 3);
                        composer.updateRememberedValue(value);
                    }

                    ActionCallback callback = (ActionCallback) value;
                    composer.endReplaceGroup();

                    AppContextHolder.render(callback, null, false, null, null, null,
                            null, null, null, TextComposables.textA, composer,
                            805306368, 510);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
