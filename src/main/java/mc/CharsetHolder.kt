package mc

import java.nio.charset.Charset

/** The charset text is decoded with. */
object CharsetHolder {
    @JvmField
    val defaultCharset: Charset = Charsets.UTF_8
}
