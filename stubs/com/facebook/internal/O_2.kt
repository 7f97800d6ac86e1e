// Stands in for a Facebook SDK internal callback (com.facebook.internal.O_2); not served by any registry.
package com.facebook.internal

import android.os.Bundle
import com.facebook.k

/** Told when a web dialog completes: its result values, or the error. */
interface O_2 {
    fun g(bundle: Bundle?, error: k?)
}
