package com.facebook.appevents

import androidx.core.util.Preconditions

/** Library helpers that the code calls under short names. */
object h_2 {
    /** androidx.core's check that [value] is not negative; returns it. */
    @JvmStatic
    fun q(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}
