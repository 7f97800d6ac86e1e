package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import java.io.File
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.melvovan.data.template.Template

/** Epoxy model of one generated background: the template's thumbnail, tappable. */
class GenerateBackgroundItemBindingModel_ : SimpleViewModel<ImageView>({ context ->
    ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }
}) {
    fun id(id: CharSequence): GenerateBackgroundItemBindingModel_ = apply { super.id(id) }

    /** Shows the template's thumbnail, or its generated background while it has no thumbnail (white until generated). */
    fun item(item: Template): GenerateBackgroundItemBindingModel_ =
        apply {
            prop("item", item) { view ->
                val generated = item.background?.image?.path?.let(::File)
                if (item.optimizeThumbnailUrl == null && generated == null) view.setImageDrawable(ColorDrawable(Color.WHITE))
                else view.load(item.optimizeThumbnailUrl ?: generated)
            }
        }

    /** The grid column hint; only used to tell models apart. */
    fun gridCol(gridCol: String?): GenerateBackgroundItemBindingModel_ = apply { prop("gridCol", gridCol) { } }

    fun clickListener(listener: (View) -> Unit): GenerateBackgroundItemBindingModel_ =
        apply { callback("clickListener", listener) { it.setOnClickListener(listener) } }
}
