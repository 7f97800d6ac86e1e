package screens

/** A remembered click handler that runs [onClick]. */
class ClickAction(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
