package textutil

/** Joins the version line and its suffix (the compiler's string concatenation, Intrinsics.stringPlus). */
object VersionFormatter {
    @JvmStatic
    fun formatVersion(text: String, suffix: String): String = text + suffix
}
