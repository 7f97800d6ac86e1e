package dialogs

import app.remove.premium.BaseActivity

/** The static form in which the code calls [BaseActivity.showConfirmDialog]. */
object ConfirmDialogs {

    /**
     * Shows the activity's confirm dialog with [title], [message] and [okText]; [onCancel] and
     * [onOk] run on its two buttons. The cancel button keeps its default text (the call's [defaults]
     * mask is 4, the bit of that text).
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: BaseActivity,
        title: String,
        message: String?,
        okText: String,
        onCancel: (() -> Any?)?,
        onOk: (() -> Any?)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        activity.showConfirmDialog(
            title = title,
            message = message,
            okText = okText,
            onCancelCallback = onCancel?.let { action -> { action() } },
            onOKCallback = onOk?.let { action -> { action() } },
        )
    }
}
