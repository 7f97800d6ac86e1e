package encoding

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** UTF-8 encoding into Okio byte strings. */
object Utf8 {
    @JvmStatic
    fun encode(text: String): ByteString = text.encodeUtf8()
}
