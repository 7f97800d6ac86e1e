package ixvelio.app.remove.melvovan.screen.home.list

/** The template list's grid cell: the home template cell, with the same item, column, click and load-more properties. */
typealias TemplateGridItemView = ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
