package layout

import androidx.compose.foundation.layout.RowScope

/** Compose's RowScope (the receiver of button content), under the name its callers use. */
typealias FillSpacer = RowScope
