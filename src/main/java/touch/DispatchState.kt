package touch

/** Whether a touch stream is being handed to an Android view. */
typealias DispatchState = gesture.DispatchState
