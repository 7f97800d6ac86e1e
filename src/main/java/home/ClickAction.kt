package home

/** A remembered tap handler ([kind] 1: the "load more" button): runs [onClick]. */
class ClickAction(
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    override fun toString(): String = "ClickAction(kind=$kind)"
}
