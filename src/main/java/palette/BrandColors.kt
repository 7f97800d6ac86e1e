package palette

import theme.AppColors

/** The brand colours the home sheets read, as packed Long values; see [AppColors]. */
object BrandColors {
    /** The brand accent (links, tinted icons). */
    @JvmStatic
    val accent: Long get() = AppColors.accent

    /** The content (label) colour of the light secondary buttons: the dark text colour. */
    @JvmStatic
    val buttonContent: Long get() = AppColors.textPrimary
}
