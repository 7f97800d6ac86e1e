package analytics

import android.os.Bundle

/** Builds the app's analytics events; [Event.send] logs one. */
object EventFactory {
    /** An analytics event ready to log. */
    class Event(private val name: String, private val params: Bundle) {
        fun send() {
            AnalyticsHolder.getInstance().logEvent(name, params)
        }
    }

    /** An erase request on the remove-object screen: its inputs, the objects picked and the mode. */
    @JvmStatic
    fun removeObjectRequest(maskUrl: String, imageUrl: String, objects: List<String>, mode: String): Event =
        Event(
            "REMOVE_OBJECT_REQUEST",
            Bundle().apply {
                putString("mask_url", maskUrl)
                putString("image_url", imageUrl)
                putString("objects", objects.joinToString(","))
                putString("mode", mode)
            },
        )
}
