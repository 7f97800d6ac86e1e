package Te

/** The tool a pick was started for before the user chose an image (from a home shortcut or a link). */
sealed interface PresetAction {
    /** No tool was chosen in advance. */
    data object Unknown : PresetAction

    /** The pick opens the tool of [route] (e.g. "enhance", "remove_bg"). */
    data class Route(val route: String) : PresetAction
}
