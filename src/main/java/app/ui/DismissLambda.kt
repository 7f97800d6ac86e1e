package app.ui

/**
 * A click or dismiss handler that runs [action]; [variant] tells the call sites apart (2: the editor
 * layer list's drag listener, 10: the passport promo banner's click).
 */
class DismissLambda(
    @JvmField val action: () -> Any?,
    @JvmField val variant: Int,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
