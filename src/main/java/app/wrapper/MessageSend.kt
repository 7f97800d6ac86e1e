package app.wrapper

import org.json.JSONObject

/**
 * A message of the AdColony SDK to its ad controller: [type] with its JSON [data]. No ad
 * controller runs in this app's offline setup, so a sent message reaches nobody.
 */
class MessageSend(private val kind: Int, @JvmField val data: JSONObject, @JvmField val type: String) {
    /** The reply to this message, carrying [result]. */
    fun reply(result: JSONObject): MessageSend = MessageSend(kind, result, "$type.reply")

    fun send() {}
}
