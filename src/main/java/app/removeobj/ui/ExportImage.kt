/*
 * Wraps an EditorScreenState as an export value whose equality, hash code and text form depend
 * only on that state.
 */
package app.removeobj.ui

import export.ExportValue

class ExportImage(val quality: EditorScreenState) : ExportValue() {


    /**
     * Equal only to another ExportImage holding an equal state, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportImage) return false


        return quality == other.quality
    }

    override fun hashCode(): Int {
        return quality.hashCode()
    }

    override fun toString(): String {
        return "ExportImage(quality=$quality)"
    }
}
