// Stand-in for the Google User Messaging Platform SDK (UMP): com.google.android.ump.FormError.
package com.google.android.ump

/** An error of a consent request or form. */
class FormError(val errorCode: Int, val message: String)
