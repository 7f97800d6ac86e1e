/*
 * Builds AudioAttributes in steps: newBuilder first, then contentType and usage on that same
 * builder in either order, and build last; each step returns the builder it changed.
 */
package notifications

import android.media.AudioAttributes

/** AudioAttributes builder steps, in the form the notification code calls them. */
object AudioAttributesHelper {
    @JvmStatic
    fun newBuilder(): AudioAttributes.Builder = AudioAttributes.Builder()

    @JvmStatic
    fun contentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    @JvmStatic
    fun usage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    @JvmStatic
    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
