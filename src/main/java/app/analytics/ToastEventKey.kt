package app.analytics

/** Analytics event name logged for one toast interaction. */
data class ToastEventKey(val name: String)
