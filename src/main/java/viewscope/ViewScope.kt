package viewscope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope tied to a view; it is cancelled when the view detaches. */
class ViewScope(override val coroutineContext: CoroutineContext) : CoroutineScope
