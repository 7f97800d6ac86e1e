/*
 * Supplies the fragment's arguments for id 0, and the fragment itself for any other id.
 */
package app.velvavel.ui

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

internal class FragmentArgumentsProvider(
    private val _fragment: VelvaVelEditorFragment,
    private val _Id: Int,
) : dc.a_2<Any> {
    override fun invoke() = when (_Id) {
        // A missing arguments bundle fails at once instead of returning null.
        0 -> _fragment.arguments
            ?: throw IllegalStateException("Fragment $_fragment has null arguments")
        else -> _fragment
    }
}
