/*
 * update is the only switch. Turning it on registers receiver on the application context, and
 * turning it off posts to handler. enabled makes a repeated call with the same value do nothing.
 */
package app.wrapper

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import app.core.ActionCallback
import app.core.StartProcessingBlock
import app.core.SwitchRunnable

/**
 * Listens for ACTION_AUDIO_BECOMING_NOISY while [enabled] (media3's AudioBecomingNoisyManager):
 * [receiver] pauses the player of [listener]; unregistering runs on [handler] as SwitchRunnable
 * kind 0.
 */
class WrapperHolder(context: Context, private val handler: Handler, listener: ActionCallback) {
    /**
     * The application context outlives any activity, so the registration holds no activity.
     */
    val context: Any = context.applicationContext
    val receiver: Any = StartProcessingBlock(this, listener, handler)
    var enabled: Boolean = false
        private set

    fun update(enable: Boolean) {
        // The check against enabled stops the same receiver from being registered twice.
        if (enable && !enabled) {
            (context as Context).registerReceiver(
                receiver as StartProcessingBlock,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
            )
            enabled = true
        } else if (!enable && enabled) {
            // enabled turns false immediately, before the posted runnable has run.
            handler.post(SwitchRunnable(this, 0))
            enabled = false
        }
    }
}
