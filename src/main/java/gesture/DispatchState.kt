package gesture

/** Whether a touch stream is being handed to an Android view. */
enum class DispatchState { Unknown, Dispatching, NotDispatching }
