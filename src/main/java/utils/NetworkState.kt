package utils

import android.content.Context
import app.common.LazyFactory

/** Whether the device has a network that reaches the internet. */
val Context.isInterNetworkConnected: Boolean
    get() = LazyFactory.isNetworkAvailable(this)
