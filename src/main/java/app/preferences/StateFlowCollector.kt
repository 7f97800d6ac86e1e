/*
 * Suspends while collecting the wrapper's flow, passing each value to a BridgeCollector created
 * with this wrapper and 6.
 */
package app.preferences

import app.bridge.BridgeCollector

suspend fun StateFlowWrapper.stateFlowCollector() {
    flow.collect(BridgeCollector(this, 6))
}
