package ixvelio.app.remove.screen.crop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import bindings.ItemCropBinding
import ixvelio.app.remove.R

/** One crop option of the crop menu; its setters store values that the model's post-bind step shows. */
class CropItemView(context: Context) : FrameLayout(context, null) {

    @JvmField
    val binding: ItemCropBinding =
        ItemCropBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_crop, this, false).also { addView(it) })

    var title: String? = null

    /** Icon resource; zero or less means no icon. */
    @JvmField
    var icon: Int = 0

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    fun setIcon(icon: Int) {
        this.icon = icon
    }

    fun setItemSelected(itemSelected: Boolean) {
        this.itemSelected = itemSelected
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
