package app.layers

/** The stock photo source the stock picker reads; ModuleDefinition 19 resolves it for the picker's view model. */
interface StockSource
