package app.dialogs

import app.remove.premium.BaseActivity

/**
 * Shows the screen's confirm dialog with [title] and [message]: the OK button reads
 * [positiveButtonText] and runs [positiveAction], the cancel button keeps the default text and
 * runs [negativeAction].
 */
fun BaseActivity.showDefaultConfirmDialog(
    title: String,
    message: String?,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
) {
    showConfirmDialog(
        title = title,
        message = message,
        okText = positiveButtonText,
        onCancelCallback = negativeAction,
        onOKCallback = positiveAction,
    )
}
