package o6;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function4;

/** Library top-level functions under a shrunk holder, in their compiled form (only the members the app calls). */
public final class l_2 {

    private l_2() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a continuation resumed with. */
    public static void z(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure: the failure value runCatching's catch branch returns. */
    public static Object i(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * NavGraphBuilder.composable(route, arguments, content) in its defaults form: no deep links, the
     * graph's own transitions, and a null {@code arguments} means none.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void h(NavGraphBuilder builder, String route, List arguments, Function4 content, int mask) {
        NavGraphBuilderKt.composable(builder, route, arguments != null ? arguments : Collections.emptyList(),
                Collections.emptyList(), null, null, null, null, null, content);
    }

    /** Modifier.navigationBarsPadding(). */
    public static Modifier u(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}
