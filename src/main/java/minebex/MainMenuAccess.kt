package minebex

import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView

// The collage listeners and collectors read the main menu's child menus and the adjust state as
// properties; these hand them to the views' getters.

internal val MineBexMainMenuView.layoutMenu: LayoutMenuView get() = getLayoutMenu()
internal val MineBexMainMenuView.borderMenu: BorderMenuView get() = getBorderMenu()
internal val MineBexMainMenuView.backgroundMenu: BackgroundMenuView get() = getBackgroundMenu()
internal val MineBexMainMenuView.adjustMenu: AdjustMenuView get() = getAdjustMenu()
internal val MineBexMainMenuView.filterMenu: LutFilterMenuView get() = getFilterMenu()

internal val AdjustMenuView.adjustState: AdjustState get() = getAdjustState()
