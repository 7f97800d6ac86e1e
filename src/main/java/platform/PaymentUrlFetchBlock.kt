package platform

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The keyboard controller called to show the keyboard (Compose's SoftwareKeyboardController; its
 * implementation is DelegatingSoftwareKeyboardController).
 */
typealias PaymentUrlFetchBlock = SoftwareKeyboardController

/** Shows the software keyboard: SoftwareKeyboardController.show(). */
fun SoftwareKeyboardController.execute() = show()
