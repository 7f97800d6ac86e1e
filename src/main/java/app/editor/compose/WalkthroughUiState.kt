package app.editor.compose

/**
 * The walkthrough's state: the service it explains, its steps, and whether the user has moved on
 * with "next" (the view model starts it with the steps first).
 */
data class WalkthroughUiState(val service: String, val walkthroughData: List<WalkthroughData>, val nextClicked: Boolean) {
    constructor(walkthroughData: List<WalkthroughData>, service: String) : this(service, walkthroughData, false)
}
