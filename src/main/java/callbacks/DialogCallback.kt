package callbacks

/**
 * A dialog button action that captures nothing (kind 16: the purchase error's OK). The dialog
 * closes itself on the tap, so there is nothing more to do.
 */
class DialogCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
