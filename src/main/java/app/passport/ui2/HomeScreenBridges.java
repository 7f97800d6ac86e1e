/*
 * Forwards Java calls to the activity's home and template-selection composables, passing the
 * composer and change flags through unchanged and narrowing the navigation controller to the host
 * type the activity takes.
 */
package app.passport.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

/** The passport home activity's screen composables, called in their compiled form (composer, flags). */
public final class HomeScreenBridges {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private HomeScreenBridges() {
    }

    /** NorviTraHomeComposeActivity.HomeScreen(navController). */
    public static void homeScreen(NorviTraHomeComposeActivity activity, NavController navController, Composer composer,
            int changed) {
        // The cast throws ClassCastException unless the caller passes a NavHostController; the
        // same holds below.
        activity.HomeScreen((androidx.navigation.NavHostController) navController, composer, changed);
    }

    /** NorviTraHomeComposeActivity.SelectTemplateScreen(navController), the screen after home. */
    public static void detailScreen(NorviTraHomeComposeActivity activity, NavController navController, Composer composer,
            int changed) {
        activity.SelectTemplateScreen((androidx.navigation.NavHostController) navController, composer, changed);
    }
}
