/*
 * Builds a new TextColorEpoxyController on each call, loaded with the palette from
 * AddTextViewModel.buildColorPalette and given callbacks chosen by kind.
 */
package ixvelio.app.remove.screen.editor.addtext;

import functions.ActionCallback;
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController;

public final class TextColorsProvider implements ActionCallback {
    public final EditorTextInputActivity activity;
    public final int kind;

    public TextColorsProvider(EditorTextInputActivity editorTextInputActivity, int kind) {
        this.kind = kind;
        this.activity = editorTextInputActivity;
    }

    @Override
    public final Object invoke() {
        EditorTextInputActivity editorTextInputActivity = this.activity;
        // Kind 0 builds a controller with false and uses the activity itself as callbacks; kind 1
        // and any other value build one with true and use TextInputCallbacks, passing 1 for kind 1
        // and 0 otherwise, e.g. kind 2 ends with TextInputCallbacks(activity, 0).
        switch (this.kind) {
            case 0: {
                int requestCode = EditorTextInputActivity.requestCode;
                TextColorEpoxyController controller = new TextColorEpoxyController(false, 1, null);
                editorTextInputActivity.getViewModel().getClass();
                controller.setColors(AddTextViewModel.buildColorPalette());
                controller.setCallbacks(editorTextInputActivity);
                return controller;
            }
            case 1: {
                int requestCode = EditorTextInputActivity.requestCode;
                TextColorEpoxyController controller = new TextColorEpoxyController(true);
                editorTextInputActivity.getViewModel().getClass();
                controller.setColors(AddTextViewModel.buildColorPalette());
                controller.setCallbacks(new TextInputCallbacks(editorTextInputActivity, 1));
                return controller;
            }
            default: {
                int requestCode = EditorTextInputActivity.requestCode;
                TextColorEpoxyController controller = new TextColorEpoxyController(true);
                editorTextInputActivity.getViewModel().getClass();
                controller.setColors(AddTextViewModel.buildColorPalette());
                controller.setCallbacks(new TextInputCallbacks(editorTextInputActivity, 0));
                return controller;
            }
        }
    }
}
