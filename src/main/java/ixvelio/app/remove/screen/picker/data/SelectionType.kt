package ixvelio.app.remove.screen.picker.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How many assets one pick takes. */
sealed interface SelectionType : Parcelable {

    /** One asset; the pick ends on the first tap. */
    @Parcelize
    data object Single : SelectionType

    /** Between [minCount] and [maxCount] assets, confirmed with a button. */
    @Parcelize
    data class Multiple(val minCount: Int, val maxCount: Int) : SelectionType
}
