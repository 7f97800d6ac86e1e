package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Reads the two listeners an ActionMenuView keeps in package-private fields (set through
 * setOnMenuItemClickListener and setMenuCallbacks), for the code that copies the view's menu
 * builder callback.
 */
public final class ActionMenuViewFields {
    private ActionMenuViewFields() {
    }

    /** The listener told of item clicks, or null. */
    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    /** The outer menu builder callback handed to setMenuCallbacks, or null. */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
