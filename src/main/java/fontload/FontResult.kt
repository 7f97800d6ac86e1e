package fontload

import android.graphics.Typeface

/** The outcome of a font fetch: status 0 with the [typeface], or a failure status. */
class FontResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
