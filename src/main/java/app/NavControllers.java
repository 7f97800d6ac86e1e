/*
 * A static entry point that hands the caller's navigators and Composer straight to Navigation
 * Compose and returns the remembered controller.
 */
package app;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

/** Navigation Compose's rememberNavController in its compiled form, for compiled callers. */
public final class NavControllers {
    /**
     * No instances; the class only holds the static method.
     */
    private NavControllers() {
    }

    /** rememberNavController(*navigators). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static NavHostController rememberController(Navigator[] navigators, Composer composer) {
        // The final 0 is Compose's changed-flags argument, and zero marks no argument as already
        // known unchanged.
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }
}
