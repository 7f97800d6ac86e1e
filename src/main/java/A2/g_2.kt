package A2

/** String-building helpers under their shrunk names, as the data classes' toString methods call them. */
object g_2 {
    /** Appends [value] and [suffix] to [builder] and returns the built string. */
    @JvmStatic
    fun i(builder: StringBuilder, value: Float, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }
}
