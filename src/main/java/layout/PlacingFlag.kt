package layout

import androidx.compose.ui.layout.Placeable

/**
 * Whether placements in this scope are made in the motion frame of reference (what
 * PlacementScope.withMotionFrameOfReferencePlacement sets around its block; Compose keeps the
 * flag private, so it is reached by the name the library declares it under).
 */
var Placeable.PlacementScope.isPlacing: Boolean
    get() = motionFlag().getBoolean(this)
    set(value) {
        motionFlag().setBoolean(this, value)
    }

private fun motionFlag() = Placeable.PlacementScope::class.java
    .getDeclaredField("motionFrameOfReferencePlacement")
    .apply { isAccessible = true }
