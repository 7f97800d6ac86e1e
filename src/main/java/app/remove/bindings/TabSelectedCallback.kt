package app.remove.bindings

/** Told which tab of a tool switcher was selected (0-based). */
interface TabSelectedCallback {
    fun selectTab(tab: Int)
}
