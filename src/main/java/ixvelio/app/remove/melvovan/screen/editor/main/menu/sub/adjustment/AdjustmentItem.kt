package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

/** The layer editor's adjustment item ([AdjustItem]) under the name the adjust restore reads it by. */
typealias AdjustmentItem = AdjustItem
