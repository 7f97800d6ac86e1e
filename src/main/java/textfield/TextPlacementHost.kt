package textfield

import androidx.compose.ui.layout.MeasurePolicy

/**
 * The measure policy of BasicText's link children (Compose's LinksTextMeasurePolicy, private to
 * the library), seen through its public interface.
 */
typealias TextPlacementHost = MeasurePolicy

/**
 * The policy's shouldMeasureLinks function, which tells whether the link children are measured.
 * Compose keeps it private, so it is reached by the name the library declares it under.
 */
@Suppress("UNCHECKED_CAST")
val MeasurePolicy.offsetProvider: () -> Boolean
    get() = javaClass.getDeclaredField("shouldMeasureLinks").apply { isAccessible = true }.get(this) as () -> Boolean
