package semantics

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose semantics property keys, under the names the accessibility bridge reads them by. */
object SemanticsKeys {
    @JvmField
    val COLLECTION_INFO: SemanticsPropertyKey<CollectionInfo> = SemanticsProperties.CollectionInfo

    @JvmField
    val COLLECTION_ITEM_INFO: SemanticsPropertyKey<CollectionItemInfo> = SemanticsProperties.CollectionItemInfo

    @JvmField
    val SELECTABLE_GROUP: SemanticsPropertyKey<Unit> = SemanticsProperties.SelectableGroup

    @JvmField
    val SELECTED: SemanticsPropertyKey<Boolean> = SemanticsProperties.Selected

    /** The order accessibility services visit an element in among its siblings (its traversal index). */
    @JvmField
    val progress: SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex
}

/** Sets this property of [receiver] to [value] (the key's setter in its compiled form). */
fun <T> SemanticsPropertyKey<T>.setValue(receiver: SemanticsPropertyReceiver, value: T) {
    receiver[this] = value
}
