package errors

import com.google.android.gms.ads.AdError

/** Errors reported for the Pangle ad network. */
object PangleErrors {
    /** An error raised by the Pangle SDK itself (domain "com.pangle.ads"). */
    @JvmStatic
    fun createPangleSdkError(code: Int, message: String): AdError = app.util.createPangleSdkError(code, message)
}
