package vc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' IO dispatcher holder under its shrunk name: [b] is Dispatchers.IO. */
object d_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
