@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.util2

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavControllerViewModel
import kotlin.reflect.KClass

// Library members under the names the helpers in BitmapDecoder.kt call them by.

/** The view model of [modelClass] stored under [key], created by the provider's factory when missing. */
fun <T : ViewModel> ViewModelProvider.getViewModel(key: String, modelClass: KClass<T>): T = get(key, modelClass)

/** The factory of a NavController's view model. */
val NavControllerViewModel.Companion.FACTORY: ViewModelProvider.Factory
    get() = viewModelFactory { initializer { NavControllerViewModel() } }

/** The node's semantics merged from its modifiers, or null when it has none. */
fun LayoutNode.collapsedSemantics(): SemanticsConfiguration? = semanticsConfiguration

/** Whether this semantics modifier merges its descendants' semantics into its own. */
fun SemanticsModifierNode.shouldMergeDescendants(): Boolean = shouldMergeDescendantSemantics
