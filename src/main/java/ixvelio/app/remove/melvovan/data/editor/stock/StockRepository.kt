package ixvelio.app.remove.melvovan.data.editor.stock

import android.content.Context

/** What the stock picker loads from: the [api] and the [context] its resource strings come from. */
class StockRepository(
    val context: Context,
    val api: StockApi,
)
