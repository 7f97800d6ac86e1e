/*
 * Adapts a single-argument callback to one of two static handlers on the main editor menu
 * controller, picked by kind; the held item and the incoming item, cast to LayerMenuItem, are
 * passed on and the handler's result is returned.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import app.editor.listeners2.LayerMenuItem;

public final class EditorMainMenuCallback implements callbacks.ValueCallback2 {

    // Selects which controller handler receives the item.
    public final int kind;
    public final LayerMenuItem controller;

    public EditorMainMenuCallback(LayerMenuItem controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object item) {
        // Kind 0 selects onItemSelected; any other kind selects onItemAction.
        switch (kind) {
            case 0:
                return EditorMainMenuEpoxyController.onItemSelected(controller, (LayerMenuItem) item);
            default:
                return EditorMainMenuEpoxyController.onItemAction(controller, (LayerMenuItem) item);
        }
    }
}
