package oc

/** Hash-code helpers under their shrunk names, as the data classes' hashCode methods call them. */
object m_2 {
    /** Adds the hash of [value] to [hash] and multiplies by [factor]: one step of a field-by-field hash. */
    @JvmStatic
    fun c(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
