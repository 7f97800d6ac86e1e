package androidx.appcompat.view.menu;

/**
 * Reads the menu a presenter is attached to (BaseMenuPresenter.mMenu, protected, so reachable only
 * from this package) for the code that copies AppCompat's presenter callbacks.
 */
public final class MenuPresenterFields {
    private MenuPresenterFields() {
    }

    /** The menu [presenter] was initialised for, or null before initForMenu. */
    public static MenuBuilder menuOf(BaseMenuPresenter presenter) {
        return presenter.mMenu;
    }
}
