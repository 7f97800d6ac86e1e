package text

import java.nio.charset.Charset

/** The character sets text is encoded with. */
object TextCharsets {
    /** UTF-8, the encoding of serialized payloads. */
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
