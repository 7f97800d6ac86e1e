package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** Bundle calls of API 33 and later (androidx.core's BundleCompat, API 33 branch). */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object BundleApi34 {
    /** The Parcelable under [key] if it is a [clazz]; null otherwise. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? = bundle.getParcelable(key, clazz)
}
