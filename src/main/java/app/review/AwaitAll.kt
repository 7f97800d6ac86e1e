package app.review

import android.content.Context

/**
 * The one-off step the remove-object screen starts after its first successful object scan (the
 * in-app review request of the app store); this host has no review service, so it asks nothing.
 */
class AwaitAll private constructor(private val context: Context) {
    fun start() {}

    companion object {
        @JvmStatic
        fun of(context: Context): AwaitAll = AwaitAll(context.applicationContext)
    }
}
