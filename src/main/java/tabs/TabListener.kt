package tabs

/** Tab-bar callbacks: a tab was selected, and whether selecting one must be refused. */
interface TabListener {
    fun onTabSelected(position: Int)
    fun shouldBlockTab(position: Int): Boolean
}
