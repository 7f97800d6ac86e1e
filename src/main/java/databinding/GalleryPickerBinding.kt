/*
 * Binds the gallery picker screen. Inflate creates the layout and hands it to bind, which fills
 * each field by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** View binding of layout fragment_gallery_picker: album list, picture grid, settings button, progress. */
class GalleryPickerBinding private constructor(
    @JvmField val root: View,
    @JvmField val albumList: EpoxyRecyclerView,
    @JvmField val imageGrid: EpoxyRecyclerView,
    @JvmField val openSettings: Button,
    @JvmField val progressBar: ProgressBar,
) {
    companion object {
        /**
         * The parent supplies layout params only, and the returned root is never attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): GalleryPickerBinding =
            bind(inflater.inflate(R.layout.fragment_gallery_picker, parent, false))

        @JvmStatic
        fun bind(root: View): GalleryPickerBinding {
            // The view type is inferred from the constructor parameter it fills; a missing id
            // fails with the resource name.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return GalleryPickerBinding(
                root,
                find(R.id.gallery_album_list),
                find(R.id.gallery_image_grid),
                find(R.id.gallery_open_settings),
                find(R.id.gallery_progress),
            )
        }
    }
}
