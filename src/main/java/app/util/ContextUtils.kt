package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager

/** Context helpers. */
object ContextUtils {
    /** The system audio service. */
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Whether the activity [context] belongs to (unwrapping context wrappers) is finishing or
     * destroyed; false when there is no activity behind it.
     */
    @JvmStatic
    fun isActivityFinished(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current.isFinishing || current.isDestroyed
            current = current.baseContext
        }
        return false
    }
}
