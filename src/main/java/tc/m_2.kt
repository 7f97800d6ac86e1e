package tc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines' main-dispatcher loader under its shrunk name: [a] is the main dispatcher (Dispatchers.Main). */
object m_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
