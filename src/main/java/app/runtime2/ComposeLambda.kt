/*
 * Stores Unit under SemanticsKeys.markerKey in every LayoutScope it is invoked with.
 */
package app.runtime2

import semantics.LayoutScope
import semantics.SemanticsKeys

object ComposeLambda : Function1<LayoutScope, Unit> {
    override fun invoke(scope: LayoutScope) {
        scope.set(SemanticsKeys.markerKey, Unit)
    }
}
