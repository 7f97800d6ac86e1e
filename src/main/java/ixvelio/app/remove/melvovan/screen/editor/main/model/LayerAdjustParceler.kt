package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.os.Parcel
import kotlinx.parcelize.Parceler

/** Writes a [LayerAdjust] as its id and value, for the parcelled layer items. */
object LayerAdjustParceler : Parceler<LayerAdjust> {
    override fun create(parcel: Parcel): LayerAdjust = LayerAdjust(parcel.readString().orEmpty(), parcel.readFloat())

    override fun LayerAdjust.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(value)
    }
}
