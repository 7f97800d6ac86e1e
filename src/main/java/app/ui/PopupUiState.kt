/*
 * Holds a list of popup entries, empty by default, buildable from an ArrayList.
 */
package app.ui

data class PopupUiState(
    val popups: List<Any?> = emptyList()
) {
    companion object {
        @JvmStatic
        fun fromList(list: ArrayList<*>): PopupUiState = PopupUiState(list)
    }
}
