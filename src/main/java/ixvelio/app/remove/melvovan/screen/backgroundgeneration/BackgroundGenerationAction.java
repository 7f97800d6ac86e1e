/*
 * An ActionCallback whose kind picks what invoke does. Kind 0 builds a
 * BackgroundGenerationController and returns it. Any other kind launches GenerateSuspendLambda or
 * opens the picker, and returns Unit. Kind 0 wires the controller's gen-more callback to a new
 * kind-1 action on the same activity, so one instance leads to the other.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.Unit;

import app.preferences.AppPreferences;

import androidx.lifecycle.ViewModelKt;

import dc.ActionCallback;

import coroutines.CoroutineLauncher;

public final class BackgroundGenerationAction implements ActionCallback {
    public final int kind;
    public final BackgroundGenerationActivity activity;

    public BackgroundGenerationAction(BackgroundGenerationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // dc.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        BackgroundGenerationActivity backgroundGenerationActivity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = BackgroundGenerationActivity.DEFAULT_INDEX;
                BackgroundGenerationController controller = new BackgroundGenerationController();
                controller.setCallback(new BackgroundTemplateClick(backgroundGenerationActivity));
                controller.setGenMoreCallback(new BackgroundGenerationAction(backgroundGenerationActivity, 1));
                return controller;
            }
            default: {
                int defaultIndex = BackgroundGenerationActivity.DEFAULT_INDEX;
                // When billing is supported, GenerateSuspendLambda runs in the ViewModel's scope
                // and so lives as long as that ViewModel, not this call. Otherwise the activity's
                // picker opens.
                if (AppPreferences.isBillingSupported()) {
                    BackgroundGenerationViewModel viewModel = backgroundGenerationActivity.getViewModel();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new GenerateSuspendLambda(viewModel, null), 3);
                } else {
                    backgroundGenerationActivity.launchPicker();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
