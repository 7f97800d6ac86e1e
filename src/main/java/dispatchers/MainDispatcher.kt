package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher, under the name the sky wizard imports. */
val MainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
