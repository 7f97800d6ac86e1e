package com.bumptech.glide

import android.view.View

/** Library helpers that the code calls under short names. */
abstract class c_2 {
    companion object {
        /** Runs [action] on the view's thread after [delayMillis]. */
        @JvmStatic
        fun A(view: View, delayMillis: Long, action: Runnable) {
            view.postDelayed(action, delayMillis)
        }
    }
}
