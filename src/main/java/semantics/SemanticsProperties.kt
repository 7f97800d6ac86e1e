package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Compose semantics setters in the static form callers use. */
object SemanticsProperties {
    /** Sets the content description read by accessibility services. */
    @JvmStatic
    fun setDescription(scope: SemanticsPropertyReceiver, description: String) {
        scope.contentDescription = description
    }

    /** Sets the element's role from its code (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    @JvmStatic
    fun setRole(scope: SemanticsPropertyReceiver, code: Int) {
        scope.role = when (code) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
    }
}
