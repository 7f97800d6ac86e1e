package selection

/**
 * What the selection handle icon draws from: whether the icon shows ([iconVisible]; a callback
 * that gives no Boolean leaves it shown) and whether it is a left handle ([isLeft]).
 */
class ClickableHandler(private val visibility: () -> Any?, val isLeft: Boolean) {
    val iconVisible: () -> Boolean = { visibility() as? Boolean ?: true }
}
