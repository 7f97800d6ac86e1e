package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/** The adapter of the stock-image list; its item holders keep a reference to it. */
class StockImagesAdapter
