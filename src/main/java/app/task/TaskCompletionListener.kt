package app.task

/** The listener that resumes a coroutine with a Play services task's outcome; see [listeners.TaskCallback]. */
typealias TaskCompletionListener<T> = listeners.TaskCallback<T>
