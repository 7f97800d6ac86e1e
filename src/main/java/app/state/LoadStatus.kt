package app.state

/** Whether a screen's data is still loading. */
sealed interface LoadStatus

/** The load is running. */
data object Loading : LoadStatus

/** The load ended, with data or with an error already reported. */
data object LoadCompleted : LoadStatus
