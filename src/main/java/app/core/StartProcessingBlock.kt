package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import app.wrapper.WrapperHolder

/**
 * Pauses playback when audio becomes noisy, e.g. headphones unplugged (media3's
 * AudioBecomingNoisyReceiver): the pause runs on [handler] as SwitchRunnable kind 1, and only while
 * [flag] (the registering WrapperHolder) is still enabled.
 */
class StartProcessingBlock(
    val flag: Any,
    val owner: Any,
    private val handler: Handler,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            handler.post(SwitchRunnable(this, 1))
        }
    }
}
