package screenstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The error a screen currently shows: a typed dialog, a message dialog, or none. */
sealed interface ErrorState

/** A typed error dialog; [result] is handed to the activity's `onUiEvent` when its button is tapped. */
data class DialogError(
    val type: ErrorDialogType,
    val message: String?,
    val result: UiEvent,
) : ErrorState

/** An error shown as a message dialog built from resources; a missing title or message shows empty. */
open class MessageError(
    @StringRes val titleRes: Int?,
    @StringRes val messageRes: Int?,
    @DrawableRes val iconRes: Int?,
) : ErrorState

/** A message error after which the session must be set up again: its primary button ends the screen. */
class ReauthContinuation(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @DrawableRes iconRes: Int?,
) : MessageError(titleRes, messageRes, iconRes)

/** No error: any open error dialog is closed. */
data object NoError : ErrorState
