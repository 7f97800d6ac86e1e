package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomLayout

/** The editors' pinch-zoom and pan container: the ZoomLayout library's layout, open for the canvases. */
open class SnapZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZoomLayout(context, attrs, defStyleAttr)
