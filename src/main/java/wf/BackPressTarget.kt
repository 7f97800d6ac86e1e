package wf

/** A screen part that handles the system back press itself while its callback is enabled. */
interface BackPressTarget {
    fun onBackPressed()
}
