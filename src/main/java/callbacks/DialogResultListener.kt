package callbacks

/** The dialog result listener under the package some callers use. */
typealias DialogResultListener = result.DialogResultListener
