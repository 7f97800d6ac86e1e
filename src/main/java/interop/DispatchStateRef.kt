package interop

import gesture.DispatchState

/** The dispatch state of the gesture in progress, decided on its ACTION_DOWN. */
class DispatchStateRef {
    var current: DispatchState = DispatchState.Unknown
}
