/*
 * Routes a view click to one of two controller handlers, chosen by the integer kind given at
 * construction; the stored EpoxyController is cast to the matching controller type and passed on
 * with the clicked view.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController;

public final class ControllerClickListener implements View.OnClickListener {

    // Selects which controller handles the click.
    public final int kind;
    public final EpoxyController controller;

    public ControllerClickListener(EpoxyController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 goes to the add-text handler and every other value goes to the
        // background-generation handler, so the controller must be of the type the chosen branch
        // casts to or the click throws ClassCastException.
        switch (kind) {
            case 0:
                AddTextController.onItemClick((AddTextController) controller, v);
                break;
            default:
                BackgroundGenerationController.onGenMoreClick((BackgroundGenerationController) controller, v);
                break;
        }
    }
}
