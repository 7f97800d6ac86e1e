package callbacks

/**
 * Value providers of the home banner carousel. Kind 6 is the pager's page count: the carousel
 * pretends to have 1000 pages and starts in the middle, so it can be swiped both ways and wraps
 * around the real banners.
 */
class ActionCallbackHolder(private val kind: Int) : () -> Int {
    override fun invoke(): Int = when (kind) {
        6 -> CAROUSEL_PAGE_COUNT
        else -> throw IllegalArgumentException("Unknown provider kind $kind")
    }

    companion object {
        /** The carousel's virtual page count. */
        const val CAROUSEL_PAGE_COUNT = 1000
    }
}
