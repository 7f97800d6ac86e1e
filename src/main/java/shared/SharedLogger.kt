package shared

/** The grab-bag's cached icon slot (its static a_5), which holds a built ImageVector as in l_2. */
typealias SharedLogger = androidx.compose.ui.graphics.vector.ImageVector
