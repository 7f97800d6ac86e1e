package tc

/** kotlinx.coroutines' CoroutineScope (the scope CoroutineScope(context) builds), under its shrunk name. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
