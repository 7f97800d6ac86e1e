package app.editor.callbacks

/** State of a layer's retouch request: [Idle], [Loading], then [SuccessResult] or [ErrorResult]. */
sealed class ResultState

/** No request has run yet. */
data object Idle : ResultState()

/** A request is running. */
data object Loading : ResultState()
