package app.ui

import androidx.compose.runtime.setValue

// Sets the state to true on a press event and to false on a release event, forever.
suspend fun D0.L_2.StateCollector(state: androidx.compose.runtime.a0_2) {
    // Suspends until the next pointer event; only types 1 and 2 are handled and every other type
    // is ignored.
    while (true) {
        val event = c(D0.l_2.Main)
        val key = event.d
        if (D0.H_2.e(key, 1)) {
            state.setValue(true)
        } else if (D0.H_2.e(key, 2)) {
            state.setValue(false)
        }
    }
}
