package androidx.appcompat.app;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Reads the container view of a WindowDecorActionBar (its package-private mContainerView), for the
 * code that copies the action bar's show/hide animation update listener.
 */
public final class ActionBarFields {
    private ActionBarFields() {
    }

    /** The view that holds the action bar. */
    public static ActionBarContainer containerView(WindowDecorActionBar actionBar) {
        return actionBar.mContainerView;
    }
}
