package app.editor

import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import kotlinx.coroutines.flow.StateFlow

/** The photo editor's adjust menu: its items, each at the value the current edit gives it. */
class AdjustMenuItems(val items: StateFlow<List<AdjustItem>>)
