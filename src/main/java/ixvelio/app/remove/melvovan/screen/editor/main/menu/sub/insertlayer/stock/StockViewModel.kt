package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/** The stock picker's view model under the name its page and loads use. */
typealias StockViewModel = StockPickerViewModel
