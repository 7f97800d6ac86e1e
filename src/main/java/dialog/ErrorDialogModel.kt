package dialog

import screenstate.MessageError

/** A message error dialog of resources: title, message and the label of its action; [flags] are unused. */
class ErrorDialogModel(
    titleRes: Int?,
    messageRes: Int?,
    val actionRes: Int?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : MessageError(titleRes, messageRes, null)
