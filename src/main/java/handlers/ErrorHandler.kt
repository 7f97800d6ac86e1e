package handlers

/** An error hook whose [action] runs when a reactive source fails. */
class ErrorHandler(@JvmField val action: Any?)
