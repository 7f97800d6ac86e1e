package size

import android.view.View

/** Coil's view size resolver: the request is decoded at [view]'s size, less its padding when [subtractPadding]. */
fun <T : View> ViewSizeResolver(view: T, subtractPadding: Boolean): coil.size.ViewSizeResolver<T> =
    coil.size.ViewSizeResolver(view, subtractPadding)
