package ixvelio.app.remove.screen.restyle

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.otaliastudios.zoom.ZoomLayout
import ixvelio.app.remove.R

/** View binding of activity_restyle: the zoomable preview of the restyled image. */
class RestyleBinding(val root: View, val zoomLayout: ZoomLayout, val imgPreview: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater): RestyleBinding {
            val root = inflater.inflate(R.layout.activity_restyle, null, false)
            return RestyleBinding(root, root.findViewById<ZoomLayout>(R.id.zoomLayout)!!, root.findViewById<ImageView>(R.id.imgPreview)!!)
        }
    }
}
