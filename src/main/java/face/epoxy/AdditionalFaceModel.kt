package face.epoxy

import android.graphics.Color
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.lottie.SimpleColorFilter
import ixvelio.app.remove.melvovan.R
import java.io.File

/**
 * One entry of the enhance screen's face strip: a detected face (from [facePath]) or the whole
 * image (from [imagePath]), its label, and whether it is selected and enabled. A disabled entry is
 * dimmed but still reports clicks, so the screen can explain why it cannot be picked.
 */
class AdditionalFaceModel : EpoxyModelWithHolder<AdditionalFaceHolder>() {
    private var facePath: String? = null
    private var imagePath: String? = null
    private var faceIndex: Int = 0
    private var hint: String = ""
    private var selected: Boolean = false
    private var enable: Boolean = true
    private var clickListener: OnModelClickListener<AdditionalFaceModel, AdditionalFaceHolder>? = null

    fun facePath(facePath: String?): AdditionalFaceModel {
        onMutation()
        this.facePath = facePath
        return this
    }

    fun imagePath(imagePath: String?): AdditionalFaceModel {
        onMutation()
        this.imagePath = imagePath
        return this
    }

    fun faceIndex(faceIndex: Int): AdditionalFaceModel {
        onMutation()
        this.faceIndex = faceIndex
        return this
    }

    fun faceIndex(): Int = faceIndex

    fun hint(hint: String): AdditionalFaceModel {
        onMutation()
        this.hint = hint
        return this
    }

    fun selected(selected: Boolean): AdditionalFaceModel {
        onMutation()
        this.selected = selected
        return this
    }

    fun enable(enable: Boolean): AdditionalFaceModel {
        onMutation()
        this.enable = enable
        return this
    }

    fun enable(): Boolean = enable

    fun onClick(listener: OnModelClickListener<AdditionalFaceModel, AdditionalFaceHolder>?): AdditionalFaceModel {
        onMutation()
        this.clickListener = listener
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.layout_add_more_edit_face

    override fun createNewHolder(parent: android.view.ViewParent): AdditionalFaceHolder = AdditionalFaceHolder()

    override fun bind(holder: AdditionalFaceHolder) {
        // A face file wins over the whole image; each bind reloads, as recycled holders keep the
        // previous row's picture.
        val path = facePath ?: imagePath
        if (path != null) {
            holder.faceImageView.load(File(path))
        } else {
            holder.faceImageView.setImageDrawable(null)
        }
        holder.faceTextView.text = hint
        if (selected) {
            holder.faceImageView.setStrokeColorResource(R.color.brand_accent)
            holder.faceImageView.colorFilter = SimpleColorFilter(Color.parseColor("#3D0051EE"))
        } else {
            holder.faceImageView.setStrokeColorResource(android.R.color.transparent)
            holder.faceImageView.colorFilter = SimpleColorFilter(Color.TRANSPARENT)
        }
        val alpha = if (enable) 1.0f else 0.4f
        holder.faceImageView.alpha = alpha
        holder.faceTextView.alpha = alpha
        holder.container.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun unbind(holder: AdditionalFaceHolder) {
        holder.container.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalFaceModel || !super.equals(other)) return false
        return facePath == other.facePath && imagePath == other.imagePath && faceIndex == other.faceIndex &&
            hint == other.hint && selected == other.selected && enable == other.enable &&
            (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (facePath?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + faceIndex
        result = 31 * result + hint.hashCode()
        result = 31 * result + if (selected) 1 else 0
        result = 31 * result + if (enable) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }
}
