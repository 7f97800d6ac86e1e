package app.epoxy

import android.net.Uri
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** Epoxy's generated form of [SnapImageEpoxyModel]: builder setters for its attributes. */
class SnapImageEpoxyModel_ : SnapImageEpoxyModel() {

    fun imageUri(imageUri: Uri): SnapImageEpoxyModel_ {
        onMutation()
        this.imageUri = imageUri
        return this
    }

    fun imageUri(): Uri = imageUri

    /** The listener gets this model and its holder when the picture is tapped. */
    fun clickListener(listener: OnModelClickListener<SnapImageEpoxyModel_, SnapImageHolder>?): SnapImageEpoxyModel_ {
        onMutation()
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun equals(other: Any?): Boolean =
        other is SnapImageEpoxyModel_ && super.equals(other) && imageUri == other.imageUri &&
            (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int =
        (super.hashCode() * 31 + imageUri.hashCode()) * 31 + (if (clickListener != null) 1 else 0)
}
