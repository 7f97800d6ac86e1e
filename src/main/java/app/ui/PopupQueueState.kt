package app.ui

/** The home screen's popup queue: [PopupUiState] holds the queued popups, front first. */
typealias PopupQueueState = PopupUiState
