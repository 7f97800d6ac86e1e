package topics

/** What a topics fetch asks for: whether the call may be recorded as an observation of the caller. */
class EditorScreenState(val canObserveTopics: Boolean = false)
