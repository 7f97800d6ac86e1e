/*
 * Routes a back press by kind: 0 goes to the editor fragment's handleBackPress, 1 to a stored
 * lambda given this callback, and any other kind to a BackPressTarget, but only while enabled.
 */
package app.brush

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import wf.BackPressTarget

class BackPressCallback : OnBackPressedCallback {

    // Selects how the target handles the back press
    val kind: Int
    val target: Any

    /**
     * Starts enabled; kind 0 needs a RemoveBackgroundMainEditorFragment, or the cast throws.
     */
    constructor(fragment: Fragment, kind: Int) : super(true) {
        this.kind = kind
        target = fragment
    }

    /**
     * Always kind 1; define sets the starting enabled state.
     */
    constructor(callback: (OnBackPressedCallback) -> Unit, define: Boolean) : super(define) {
        kind = 1
        target = callback
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as RemoveBackgroundMainEditorFragment).handleBackPress()
            1 -> (target as (OnBackPressedCallback) -> Unit).invoke(this)
            else -> if (isEnabled) (target as BackPressTarget).onBackPressed()
        }
    }
}
