package minebex

/** The template list starts out loading, before the first fetch reports. */
internal val InitialTemplateState: UiState = LoadingState
