package selection

import androidx.compose.runtime.MutableState

/**
 * A confirm click that hands the current selection to [onSelected]: the value held in [selection]
 * is read when clicked, so the latest choice is reported. [kind] names the call site it was made
 * for (1: the country of the passport home sheet).
 */
class SelectionAction(
    @JvmField val kind: Int,
    @JvmField val selection: MutableState<Any?>,
    @JvmField val onSelected: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected(selection.value as String?)
    }
}
