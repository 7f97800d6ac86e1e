package minebex.border2

import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import minebex.border.CollageCallbacks

/** The border menu's callbacks under the name its slider listeners read. */
internal val BorderMenuView.listener: CollageCallbacks? get() = callbacks
