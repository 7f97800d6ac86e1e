package navhost;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;

/** Navigation Compose's NavHost (string routes, four transitions) in its compiled form. */
public final class NavHosts {
    private NavHosts() {
    }

    /** NavHost(navController, startDestination, modifier, contentAlignment, route, enter, exit, popEnter, popExit, builder). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void navHost(NavHostController navController, String startDestination, Modifier modifier,
            Alignment contentAlignment, String route, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function1 builder, Composer composer,
            int changed, int defaults) {
        // The current NavHost has a sizeTransform before the builder: it is left at its default, and the
        // builder's change slot (the tenth) is left uncertain for the runtime to compare.
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, null, builder, composer,
                changed & 0x0fffffff, 0, defaults | 0x200);
    }
}
