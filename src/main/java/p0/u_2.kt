@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.ui.focus.FocusInvalidationManager
import app.core.LibraryRunnables

/** Compose's focus invalidation manager, under its shrunk name (DispatchLambda kind 3 is its `::invalidateNodes` reference). */
internal typealias u_2 = FocusInvalidationManager

/** FocusInvalidationManager.invalidateNodes(), private in the served ui jar: run in place by reflection. */
internal fun u_2.M0() = LibraryRunnables.invoke(this, FocusInvalidationManager::class.java.name, "invalidateNodes")
