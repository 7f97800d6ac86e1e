/*
 * Forwards Compose's infinite-transition calls for callers that pass the composer and change flags
 * themselves: rememberInfinite makes the transition once per composition slot, and animateFloat
 * drives a float on it with a repeating spec.
 */
package animation;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Compose's infinite transitions in their compiled form (explicit composer), for compiled callers. */
public final class Transitions {
    private Transitions() {
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition rememberInfinite(String label, Composer composer, int changed) {
        // The trailing 0 is the defaults mask, so no argument is defaulted and the given label is
        // always used.
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        // Unlike rememberInfinite, the caller's defaults bits pass through, so each flagged
        // argument takes the library's default.
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer,
                changed, defaults);
    }
}
