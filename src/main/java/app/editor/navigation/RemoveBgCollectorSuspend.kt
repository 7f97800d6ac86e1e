/*
 * Builds a flow with v_2.B from GridStateLambda over state, and collects it into a
 * SheetStateCollector bound to collector.
 */
package app.editor.navigation

import H.z_2
import collectors.SheetStateCollector

suspend fun RemoveBgCollectorSuspend(
    state: z_2,
    collector: PickerSheetState,
) {
    val snapshotFlow = androidx.compose.runtime.v_2.B(GridStateLambda(state, 1))
    snapshotFlow.collect(SheetStateCollector(collector, 10))
}
