@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.fragment.app

import android.view.ViewGroup

/**
 * A fragment special-effects operation (SpecialEffectsController.Operation). The older fragment library
 * cancelled it from its CancellationSignal's cancel listener (app.core.WrappedCallback.onCancel).
 */
internal typealias z0_2 = SpecialEffectsController.Operation

/**
 * Operation.cancel() of the older library. Fragment 1.8 cancels an operation with the container it runs in,
 * which is the parent of the operation's fragment view; an operation whose fragment has no view in a
 * container has nothing to cancel.
 */
internal fun z0_2.a() {
    val container = fragment.view?.parent as? ViewGroup ?: return
    cancel(container)
}
