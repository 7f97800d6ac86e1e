package app.remove.bindings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.analytics.ToastEventKey
import app.core.SwitchRunnable
import app.dialogs.TaskDispatcher
import app.toast.ToastMessage
import app.wrapper.RemoveObjectBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R

/** A custom snackbar: shows a [ToastMessage] at the top of an activity and hides it after [duration]. */
class SnackMessage(val toast: ToastMessage) {
    /** Told when the user closes the message. */
    fun interface Listener {
        fun onReset()
    }

    var duration: Long = 3000L
    var listener: Listener? = null
    lateinit var rootView: ViewGroup
    lateinit var snackMessageView: SnackMessageView
    var openAnimation: Animation? = null

    /** The running open animation, cancelled once the message is dismissed. */
    var snackbar: Animation? = null
    val dismissRunnable: Runnable = SwitchRunnable(this, 17)

    fun show(context: Context) {
        val activity = context as? Activity ?: return
        rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        snackMessageView = SnackMessageView(activity).apply {
            val content = LayoutInflater.from(activity).inflate(R.layout.view_snack_message, this, true)
            binding = RemoveObjectBinding.bind(content)
            setColor(toast.messageType.colorRes)
            setIcon(toast.imageResId)
            setMessage(toast.message)
            setOnClosePressedListener(TaskDispatcher(this@SnackMessage, 8))
            setOnClickListener { log(toast.clickEventKey) }
        }
        listener = Listener { log(toast.closeEventKey) }
        rootView.addView(
            snackMessageView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
        )
        openAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
        snackbar = openAnimation
        snackMessageView.startAnimation(openAnimation)
        rootView.postDelayed(autoDismiss, duration)
    }

    private val autoDismiss = Runnable {
        log(toast.autoDismissEventKey)
        dismissRunnable.run()
    }

    /** Stops the countdown and hides the message; the close listener is told after this. */
    fun reset() {
        rootView.removeCallbacks(autoDismiss)
        dismissRunnable.run()
    }

    /** Fades the message out and removes it from [rootView] when the animation ends. */
    fun dismiss() {
        rootView.removeCallbacks(autoDismiss)
        val out = AnimationUtils.loadAnimation(snackMessageView.context, android.R.anim.fade_out)
        out.setAnimationListener(AnimationEndListener(this, 0))
        snackMessageView.startAnimation(out)
    }

    private fun log(key: ToastEventKey?) {
        key ?: return
        Firebase.analytics.logEvent(key.name, Bundle())
    }
}
