package collage

import ixvelio.app.remove.R

/** The tabs of the collage editor's main menu, in tab order, each with its tab title. */
enum class CollageMenu(val titleRes: Int) {
    LAYOUT(R.string.collage_menu_layout),
    BORDER(R.string.collage_menu_border),
    BACKGROUND(R.string.collage_menu_background),
    ADJUST(R.string.collage_menu_adjust),
    FILTERS(R.string.collage_menu_filters),
}
