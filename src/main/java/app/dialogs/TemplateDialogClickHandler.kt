/*
 * Serves as the click and image callback for the template preview sheet, with behaviour chosen by
 * kind. Kind 0 dismisses the sheet. Kind 1 posts true under "data" with the key
 * "BackgroundGenerationConfirmDialogFragment" and then dismisses. Other kinds take a Uri and load
 * it into the binding's image view. TemplatePreviewDialogFragment creates kinds 0 and 1 for its
 * cancel and confirm buttons, and kind 2 as the callback handed to TemplateImageLoader.load.
 */
package app.dialogs

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.common.FragmentResultHelper
import app.wrapper.RemoveObjectBinding
import com.google.android.material.imageview.ShapeableImageView
import imageload.ImageLoadClient
import imageload.ImageLoaders
import imagerequest.ImageRequestBuilder

class TemplateDialogClickHandler(
    val kind: Int,
    val dialog: TemplatePreviewDialogFragment,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> {
                (arg as View)
                this.dialog.dismiss()
            }
            1 -> {
                val view: View = arg as View
                val ab = arrayOf<Pair<String, Any?>>(Pair("data", true))
                val fab_value = bundleOf(*ab)
                // The result is set while the dialog is still shown; dismissal comes after.
                FragmentResultHelper.setResult(fab_value, this.dialog, "BackgroundGenerationConfirmDialogFragment")
                this.dialog.dismiss()
            }
            else -> {
                // This kind expects a Uri, not a View, so a click routed here would throw
                // ClassCastException.
                val uri: Uri = arg as Uri
                // binding is lateinit, so this throws UninitializedPropertyAccessException if
                // onCreateView has not yet run.
                val binding: RemoveObjectBinding = this.dialog.binding
                val templatePhoto: ShapeableImageView = binding.imageView as ShapeableImageView

                val loader: ImageLoadClient = ImageLoaders.get(templatePhoto.getContext())

                val builder = ImageRequestBuilder(templatePhoto.getContext())
                builder.data(uri)
                builder.target(templatePhoto)
                builder.placeholder(2131231389)

                val request = builder.build()
                loader.enqueue(request)
            }
        }
    }
}
