package app.ui

import androidx.compose.runtime.MutableState

/**
 * A click that opens something by switching its shown-state on: [state] is set to true. [kind]
 * names the call site it was made for (4: the country picker of the passport home sheet).
 */
class StateAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
