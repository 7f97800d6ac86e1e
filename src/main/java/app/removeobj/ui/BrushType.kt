package app.removeobj.ui

/** How the erase button looks: FREE (plain) or SUPER_ERASE (super erase on: spinning ring). */
enum class BrushType {
    FREE,
    SUPER_ERASE,
}

/** [BrushType] under the name the erase button (RemoveObjectButton) uses. */
typealias ObjectToolType = BrushType
