package pc

/** The Android main dispatcher (kotlinx.coroutines.android's HandlerContext), under its shrunk name; seen as the MainCoroutineDispatcher it is. */
typealias e_2 = kotlinx.coroutines.MainCoroutineDispatcher
