package rating;

import android.app.Dialog;

/** A dialog button whose tap only closes the dialog; the same button contract as DialogOption. */
public interface LabelProvider extends app.rating.DialogOption {
    void dismissDialog(Dialog dialog);

    @Override
    default void handleDialogAction(Dialog dialog) {
        dismissDialog(dialog);
    }
}
