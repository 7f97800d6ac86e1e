/*
 * Wraps captured arguments as a (Composer, Int) function so the same composable call can be run
 * again with them.
 */
package app.remove.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2

class ContentWrapper(
    val enabled: Boolean,
    val content: () -> Unit,
    val changedFlags: Int,
    val modifierFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored; only the captured flags are used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs the composable with the captured changed flags plus bit 0
        val mergedChanged = changedFlags or 1

        com.bumptech.glide.c_2.a(
            enabled,
            content,
            composer,
            v_2.C(mergedChanged),
            modifierFlags
        )
    }
}
