package screenstate

/** What an editing screen's action area shows. */
sealed interface ScreenState

/** Nothing in progress. */
data object Hidden : ScreenState

/** The last action finished. */
data object Finished : ScreenState

/** The action needs a connection and there is none. */
data object NoInternet : ScreenState
