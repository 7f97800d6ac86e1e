// Stand-in for the AdColony SDK internal (shrunk into this package by the app's build) that holds
// the timestamp format of the SDK's heartbeat payload. AdColony is not served; the stand-in writes
// timestamps in ISO 8601 with milliseconds and zone offset, in the US locale.
package app.wrapper

import java.text.SimpleDateFormat
import java.util.Locale

/** The heartbeat timestamp format under its shrunk owner's name. */
object ClickListener {
    @JvmField
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
}
