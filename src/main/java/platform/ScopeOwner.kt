package platform

import kotlinx.coroutines.CoroutineScope

/** Something that runs its work in a coroutine scope of its own, cancelled when it goes away. */
interface ScopeOwner {
    val scope: CoroutineScope
}
