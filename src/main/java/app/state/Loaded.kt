package app.state

/** The load ended (the same as [LoadCompleted]). */
typealias Loaded = LoadCompleted
