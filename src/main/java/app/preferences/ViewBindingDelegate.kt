/*
 * Runs one of two callbacks chosen by kind. Kind 0 finds the view with viewId inside a
 * ViewHolderBase's bound view and fails with the property's name if it is absent. Any other kind
 * draws the home background composable, passing viewId with its lowest bit set through v_2.C.
 */
package app.preferences

import android.view.View
import androidx.compose.runtime.Composer
import app.passport.ui2.PassportHomeScreens
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val viewId: Int, private val kind: Int) : Function2<Any, Any, Any?> {

    override fun invoke(data: Any, type: Any): Any? {
        when (this.kind) {
            // View lookup for a holder property
            0 -> {
                val viewHolderInstance = data as ViewHolderBase
                val holdingListType = type as KProperty<*>
                val viewInstance = viewHolderInstance.view
                // Reading view before bindView has run throws
                // UninitializedPropertyAccessException. findViewById searches the bound view and
                // all of its descendants.
                val foundView = viewInstance.findViewById<View>(this.viewId)
                // For example, id 42 on a property named title fails with "View ID 42 for 'title'
                // not found."
                return foundView ?: throw IllegalStateException("View ID $viewId for '${holdingListType.name}' not found.")
            }

            // Recomposition of the home background
            else -> {
                val currentComposer = data as Composer
                val i = type as Int
                // Setting bit 0 turns 4 into 5 and leaves 5 as 5.
                val updatedI = androidx.compose.runtime.v_2.C(this.viewId or 1)
                PassportHomeScreens.homeBackground(updatedI, currentComposer)
                return Unit
            }
        }
    }
}
