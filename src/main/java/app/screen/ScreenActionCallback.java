/*
 * Click action bound to a LoginViewModel. Every index, 0 to 3 and beyond, calls handleClick, so
 * the index does not change behaviour.
 */
package app.screen;

import functions.ActionCallback;

import kotlin.Unit;

public final class ScreenActionCallback implements ActionCallback {
    public final int index;
    public final LoginViewModel viewModel;

    public ScreenActionCallback(LoginViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // ButtonContent builds indexes 1 and 3; any int reaches handleClick through one of these
        // branches.
        switch (index) {
            case 0:
                viewModel.handleClick();
                return Unit.INSTANCE;
            case 1:
                viewModel.handleClick();
                return Unit.INSTANCE;
            case 2:
                viewModel.handleClick();
                return Unit.INSTANCE;
            default:
                viewModel.handleClick();
                return Unit.INSTANCE;
        }
    }
}
