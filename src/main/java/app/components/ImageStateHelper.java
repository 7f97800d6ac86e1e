package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.LimitedDeal;
import kotlin.jvm.functions.Function0;

/** Home screen composables in their compiled form (composer and change flags), for the decompiled callers. */
public final class ImageStateHelper {

    private ImageStateHelper() {
    }

    /** The inline limited deal banner (see LimitedDealContent.kt); a null modifier takes the default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LimitedDealContent(LimitedDeal deal, Function0 onClose, Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        // The caller's change flags describe its own view of the arguments; zero makes the
        // composable compare them itself. A missing modifier is left to the default (bit 3).
        LimitedDealContentKt.limitedDealContent(deal, onClose, onClick, modifier, composer, 0, modifier == null ? 8 : 0);
    }

    /** The login host's main page (see app/screen/LoginContent.kt); a null modifier takes the default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LoginContent(Function0 onClose, Function0 onEmailLogin, app.screen.LoginViewModel viewModel,
            Modifier modifier, Composer composer, int changed) {
        app.screen.LoginContentKt.loginContent(onClose, onEmailLogin, viewModel, modifier, composer, 0, modifier == null ? 8 : 0);
    }

    /** The deal countdown (see app/ui/CountdownTimer.kt); bit 2 of [defaults] leaves the modifier to its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void CountdownText(long startTimeMillis, long durationMillis, Modifier modifier,
            androidx.compose.ui.text.TextStyle style, long color, Function0 onFinished, Composer composer, int changed,
            int defaults) {
        app.ui.CountdownTimerKt.countdownText(startTimeMillis, durationMillis, modifier, style, color, onFinished,
                composer, 0, modifier == null ? (defaults | 4) : defaults & ~4);
    }
}
