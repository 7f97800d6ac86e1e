package theme

/** Colours of the picker's texts and lines, packed as compiled composables pass them. */
object Palette {
    /** The samples header above the picker's grid: the dark title colour. */
    val sectionHeader: Long get() = AppColors.titleColor

    /** Lines under bars (app.ui.theme.ColorPalette.divider). */
    val dividerColor: Long get() = app.ui.theme.ColorPalette.divider
}
