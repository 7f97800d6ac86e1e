package platform

/** The software keyboard controller of the composition (Compose's SoftwareKeyboardController). */
typealias PaymentFlowBlock = androidx.compose.ui.platform.SoftwareKeyboardController
