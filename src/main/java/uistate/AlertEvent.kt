package uistate

import androidx.annotation.StringRes

/** A one-off event: show the message [messageRes] in a dialog, with [detail] below it when given. */
data class AlertEvent(@StringRes val messageRes: Int, val detail: String? = null) : screenstate.UiEvent
