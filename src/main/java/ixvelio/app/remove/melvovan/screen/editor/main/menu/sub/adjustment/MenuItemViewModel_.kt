package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

/** The generated model of [MenuItemView] (the first commit's decompiled form), under its generated name. */
typealias MenuItemViewModel_ = AdjustItemModel
