package common

import app.editor.databinding.TypedHolder

/** Delivers a posted event on the handler's thread: kind 8 hands [event] to the holder's listener. */
class PostedRunnable(private val kind: Int, private val holder: TypedHolder, private val event: PendingEvent) : Runnable {
    override fun run() {
        (holder.second as ((Any?) -> Any?)?)?.invoke(event.payload)
    }
}
