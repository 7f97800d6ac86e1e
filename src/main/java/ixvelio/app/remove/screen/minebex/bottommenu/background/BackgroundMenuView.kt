package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.screen.editor.addtext.ColorPickerCallbacks
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController

/**
 * Background menu of the collage screen: a row with the colour picker and the palette, and a row
 * of background pictures. A picked or chosen colour, clearing it, or a picked picture goes to the
 * collage screen through [listener].
 */
class BackgroundMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** The collage screen's menu listener; without one the row does nothing. */
    var listener: BackgroundMenuListener? = null

    private val colorController = TextColorEpoxyController(ColorPickerCallbacks(this, 2))
    private val colorList = EpoxyRecyclerView(context)
    private val imageController = BackgroundImageEpoxyController { image -> listener?.onBackgroundImageSelected(image) }
    private val imageList = EpoxyRecyclerView(context)

    init {
        orientation = VERTICAL
        colorList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        colorList.setController(colorController)
        addView(colorList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imageList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        imageList.setController(imageController)
        addView(imageList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The pictures offered as collage backgrounds. */
    fun setBgImages(images: List<ImageGraphicShape>) {
        imageController.setImages(images)
    }

    fun setCallbacks(listener: BackgroundMenuListener?) {
        this.listener = listener
    }
}
