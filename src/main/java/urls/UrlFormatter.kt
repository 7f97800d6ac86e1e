package urls

/** Normalises backend addresses. */
object UrlFormatter {
    /** [url] ending in exactly one "/", so a path can be appended to it. */
    fun normalize(url: String): String = url.trimEnd('/') + "/"
}
