package Ub

/** kotlin.coroutines.CoroutineContext under its shrunk name (e.g. the array a combined context is written into). */
typealias j_2 = kotlin.coroutines.CoroutineContext
