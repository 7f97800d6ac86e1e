package app.editor.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [refresh] in [scope], one run at a time: a new run cancels the previous one, whose [job] is
 * kept here.
 */
class RefreshController(@JvmField val scope: CoroutineScope, val refresh: suspend () -> Unit) {
    @JvmField
    var job: Job? = null
}
