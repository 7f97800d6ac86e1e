package callbacks

/** A click callback that runs [action]; [kind] names the call site it was made for. */
class ClickInvoker(
    @JvmField val action: () -> Unit,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
