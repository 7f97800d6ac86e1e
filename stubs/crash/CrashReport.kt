// Stands in for the Facebook SDK's ErrorReportData (an error report the SDK keeps in its instrument
// folder); not served by any registry.
package crash

import org.json.JSONObject

/**
 * An SDK error report made from [message] at the current time (in seconds): valid when both the
 * message ([reason]) and the time ([details]) are present; saved under [fileName] as its JSON text.
 */
class CrashReport(message: String?) {
    val details: Long? = System.currentTimeMillis() / 1000
    val reason: String? = message
    val fileName: String = "error_log_$details.json"

    override fun toString(): String {
        val json = JSONObject()
        details?.let { json.put("timestamp", it) }
        reason?.let { json.put("error_message", it) }
        return json.toString()
    }
}
