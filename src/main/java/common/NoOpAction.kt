package common

/**
 * A dialog button action that does nothing beyond the dialog closing itself (the "stay" choice of a
 * confirmation). [kind] is the R8 lambda index it was compiled from.
 */
class NoOpAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
