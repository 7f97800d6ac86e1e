package dialog

import androidx.fragment.app.FragmentActivity
import app.rating.ConfirmDialog

/** Shows the app's confirm dialog. */
object ConfirmDialogs {

    /**
     * Shows [title] and [message] (with [icon], if any); [onPositive] and [onNegative] run on the
     * right and left buttons. [flags] are unused.
     */
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        title: String,
        message: String?,
        icon: Int?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) {
        ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.icon = icon
            positiveAction = onPositive
            negativeAction = onNegative
        }.show(activity.supportFragmentManager, null)
    }
}
