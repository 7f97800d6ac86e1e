// Stands in for the Facebook SDK's WebDialog (obfuscated as com.facebook.internal.T); not served by any registry.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

/** The SDK's web dialog; its close button cancels it (Dialog.cancel). No SDK flow opens one on this device. */
open class T(context: Context) : Dialog(context)
