package layout

/** Compose's PaddingValues, as a Scaffold hands its inner padding to the content. */
typealias InnerPadding = androidx.compose.foundation.layout.PaddingValues
