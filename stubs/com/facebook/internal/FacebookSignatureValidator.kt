// Stands in for the Facebook SDK's FacebookSignatureValidator (facebook-core); not served by any registry.
package com.facebook.internal

import android.content.Context

/** Tells whether an installed package is signed as a Facebook app: no package is trusted here. */
object FacebookSignatureValidator {
    @JvmStatic
    fun validateSignature(context: Context, packageName: String): Boolean = false
}
