/*
 * Sets an export error event from the referenced error, but only when no event is currently set.
 */
package enhance

import kotlin.jvm.internal.Ref

class ErrorReporter(
    private val viewModel: SkyWizardViewModel,
    private val errorRef: Ref.ObjectRef<Error?>
) {
    fun report() {
        viewModel.exportErrorState.compareAndSet(
            null, ExportErrorEvent(errorRef.element)
        )
    }
}
