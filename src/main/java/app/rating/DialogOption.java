package app.rating;

import android.app.Dialog;

/** A button of an action dialog: the label it shows and what a tap does with the open dialog. */
public interface DialogOption {
    String getLabel();

    void handleDialogAction(Dialog dialog);
}
