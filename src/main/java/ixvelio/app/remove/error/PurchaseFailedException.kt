package ixvelio.app.remove.error

/** A billing flow that Play refused to start. */
class PurchaseFailedException(message: String) : Exception(message)
