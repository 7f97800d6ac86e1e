package app.toast

import app.analytics.ToastEventKey
import app.remove.bindings.MessageType

/** Content of an in-app toast: kind, text, icon and the analytics keys of its click, auto-dismiss and close. */
class ToastMessage {
    var messageType: MessageType = MessageType.WARNING
    var message: CharSequence = ""
    var imageResId: Int = 0
    var clickEventKey: ToastEventKey? = null
    var autoDismissEventKey: ToastEventKey? = null
    var closeEventKey: ToastEventKey? = null
}
