package callbacks

/**
 * The tap handler of a home banner page: hands the tapped banner to [onClick]. Kinds 1, 2 and 3
 * are the video, still-image and Lottie banners.
 */
class ClickHandler(private val kind: Int, private val onClick: Function1<*, *>, private val banner: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1, 2, 3 -> (onClick as (Any) -> Unit).invoke(banner)
            else -> throw IllegalArgumentException("Unknown banner kind $kind")
        }
    }
}
