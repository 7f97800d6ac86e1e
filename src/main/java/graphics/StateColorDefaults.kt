package graphics

/**
 * Compose's Color, under the name the banner and handle composables read colours by; its named
 * colours and copy helper are extensions on Color's companion beside those callers.
 */
typealias StateColorDefaults = androidx.compose.ui.graphics.Color
