/*
 * Adapts the fragment into a no-argument function that returns its host activity, for code that
 * takes a Function0.
 */
package app.brush

import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

// Supplies the fragment's host activity; every kind resolves it the same way.
class RequireActivityLambda(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val kind: Int
) : Function0<FragmentActivity> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * fails if it is called before attach or after detach.
     */
    override fun invoke(): FragmentActivity {
        return when (this.kind) {
            0 -> {
                fragment.requireActivity()
            }
            1 -> {
                fragment.requireActivity()
            }
            2 -> {
                fragment.requireActivity()
            }
            else -> {
                fragment.requireActivity()
            }
        }
    }
}
