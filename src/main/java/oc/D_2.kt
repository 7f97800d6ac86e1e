package oc

/** kotlinx.coroutines' CoroutineScope under its shrunk name. */
typealias D_2 = kotlinx.coroutines.CoroutineScope
