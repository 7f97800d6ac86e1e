package palette

/** The app's named colours under the names some callers read them by; see [theme.AppColors]. */
object AppColors {
    /** The brand accent. */
    @JvmStatic
    val ACCENT: Long get() = theme.AppColors.accent
}
