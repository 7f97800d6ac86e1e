/*
 * Binds the crop screen in one step. Inflate creates the layout, attaches it if asked, and fills
 * every field by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R

/** View binding of the result crop screen: toolbar with close and done, the crop view and the ratio list. */
class FragmentCropImageBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val closeButton: ImageButton,
    @JvmField val doneButton: TextView,
    @JvmField val cropContainer: FrameLayout,
    @JvmField val cropView: CropImageView,
    @JvmField val ratioList: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCropImageBinding {
            // The parent only supplies layout params, and attaching is done on the next line.
            val root = inflater.inflate(R.layout.fragment_crop_image, parent, false)
            // With a null parent, the view stays detached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Each lookup uses !!, so a missing id throws a plain NullPointerException without the
            // resource name.
            return FragmentCropImageBinding(
                root,
                root.findViewById<Toolbar>(R.id.crop_toolbar)!!,
                root.findViewById<ImageButton>(R.id.crop_close)!!,
                root.findViewById<TextView>(R.id.crop_done)!!,
                root.findViewById<FrameLayout>(R.id.crop_container)!!,
                root.findViewById<CropImageView>(R.id.crop_view)!!,
                root.findViewById<EpoxyRecyclerView>(R.id.crop_ratio_list)!!,
            )
        }
    }
}
