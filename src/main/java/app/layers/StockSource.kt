package app.layers

import ixvelio.app.remove.melvovan.data.editor.stock.StockRepository

/** The stock photo source the stock picker reads (the stock routes and the context their collection id comes from); ModuleDefinition 19 resolves it for the picker's view model. */
typealias StockSource = StockRepository
