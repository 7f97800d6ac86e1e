package app.editor.navigation

import status.RemoveBgStatus

/** The photo is ready: its background was removed, or it needed no removal. */
data object SuccessResult : RemoveBgStatus()

/** The photo's background removal failed, with the message shown for it. */
typealias FailedStatus = Failed

/** The photo waits for its turn. */
data object IdleState : RemoveBgStatus()

/** The photo's background is being removed. */
data object ProgressState : RemoveBgStatus()
