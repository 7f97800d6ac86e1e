package listeners

/** Told when a registered value changes. */
interface ChangeListener {
    fun onChanged(key: String)
}
