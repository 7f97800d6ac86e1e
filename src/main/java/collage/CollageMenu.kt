package collage

/** The tabs of the collage editor's main menu, in tab order. */
enum class CollageMenu { LAYOUT, BORDER, BACKGROUND, ADJUST, FILTERS }
