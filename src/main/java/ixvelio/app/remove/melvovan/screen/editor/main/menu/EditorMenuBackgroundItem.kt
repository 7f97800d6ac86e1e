/*
 * Holds one background layer of the editor's layer menu: a colour or image uri, a title and the
 * layer state shared with other layer items, and copies itself through a Parcel. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in that same order. The
 * nested transform, shadow and outline write themselves into the same parcel and are read back
 * through their own CREATORs. Adjusts, replacement flags and sample state are computed, not
 * stored.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val generationStyleId: String? = null
) : LayerMenuItem, Parcelable {
    override val adjusts: List<LayerAdjust>
        get() = emptyList()
    override val wasReplaced: Boolean
        get() = false
    override val isReplaceable: Boolean
        get() = false
    /**
     * isReplaceable is always false, so this is always false.
     */
    override val isSample: Boolean
        get() = isReplaceable && !wasReplaced

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel field by field: adding, dropping or reordering a
     * write here shifts every later read there. Booleans go out as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeParcelable(uri, flags)
        dest.writeString(title)
        dest.writeInt(layerId)
        transformInfo.writeToParcel(dest, flags)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeInt(if (isShow) 1 else 0)
        shadow.writeToParcel(dest, flags)
        outline.writeToParcel(dest, flags)
        dest.writeString(generationStyleId)
    }

    companion object CREATOR : Parcelable.Creator<EditorMenuBackgroundItem> {
        override fun createFromParcel(source: Parcel): EditorMenuBackgroundItem {
            // Arguments are named, but their order follows the reads, and that order must match
            // the writes. A missing title becomes empty because title is non-null.
            return EditorMenuBackgroundItem(
                color = source.readString(),
                uri = source.readParcelable(
                    Uri::class.java.classLoader,
                    Uri::class.java
                ),
                title = source.readString().orEmpty(),
                layerId = source.readInt(),
                transformInfo = LayerTransformInfo.CREATOR.createFromParcel(
                    source
                ),
                isLocked = source.readInt() == 1,
                isShow = source.readInt() == 1,
                shadow = LayerShadow.CREATOR.createFromParcel(source),
                outline = LayerOutline.CREATOR.createFromParcel(source),
                generationStyleId = source.readString()
            )
        }

        /**
         * Returns an array of the requested size holding only nulls.
         */
        override fun newArray(size: Int): Array<EditorMenuBackgroundItem?> {
            return arrayOfNulls(size)
        }
    }

}
