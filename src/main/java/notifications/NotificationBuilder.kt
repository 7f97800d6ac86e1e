/*
 * Gathers a notification's settings in mutable fields, then build copies them into a fresh
 * NotificationCompat.Builder. Title, text and ticker pass through limitLength when set, so
 * over-long strings are cut before they are stored. Icon, sound, vibration, lights, defaults,
 * delete intent and time have no setters here: callers write them onto the raw notification field
 * before build, which reads them from there.
 */
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Collects a push notification's content and settings; [notification] holds the raw fields (icon,
 * sound, vibration, lights, defaults, delete intent, time) that [build] carries over.
 */
class NotificationBuilder(@JvmField val context: Context, private val channelId: String?) {
    @JvmField
    val notification = Notification()
    var contentIntent: PendingIntent? = null
    var color: Int = 0
    var localOnly: Boolean = false
    var priority: Int = 0
    var visibility: Int = 0
    var number: Int = 0
    var showWhen: Boolean = false
    var largeIcon: IconCompat? = null
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var ticker: CharSequence? = null
    private var autoCancel = false
    private var style: NotificationCompat.Style? = null

    fun setTitle(title: CharSequence?) {
        this.title = limitLength(title)
    }

    fun setText(text: CharSequence?) {
        this.text = limitLength(text)
    }

    fun setTicker(ticker: CharSequence?) {
        this.ticker = limitLength(ticker)
    }

    fun setAutoCancel(autoCancel: Boolean) {
        this.autoCancel = autoCancel
    }

    fun setStyle(style: NotificationCompat.Style) {
        this.style = style
    }

    fun build(): Notification {
        // A null channel id becomes the empty string, since NotificationCompat.Builder takes a
        // non-null id.
        val builder = NotificationCompat.Builder(context, channelId ?: "")
            .setSmallIcon(notification.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(ticker)
            .setAutoCancel(autoCancel)
            .setContentIntent(contentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setColor(color)
            .setLocalOnly(localOnly)
            .setPriority(priority)
            .setVisibility(visibility)
            .setNumber(number)
            .setShowWhen(showWhen)
            .setWhen(notification.`when`)
            .setDefaults(notification.defaults)
        // Style, large icon, sound and vibration are set only when present, so a null one is never
        // passed to the builder.
        style?.let { builder.setStyle(it) }
        // The large icon is turned into a platform Icon using this builder's context.
        largeIcon?.let { builder.setLargeIcon(it.toIcon(context)) }
        notification.sound?.let { builder.setSound(it) }
        notification.vibrate?.let { builder.setVibrate(it) }
        // Lights are set only when an on or off time is nonzero; for example ledOnMS 0 and
        // ledOffMS 0 skip them, while 300 and 1000 set ledARGB with those on and off times.
        if (notification.ledOnMS != 0 || notification.ledOffMS != 0) {
            builder.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
        }
        return builder.build()
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Text longer than 5120 characters is cut there, as notifications allow no more. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
