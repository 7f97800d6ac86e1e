package errors

/**
 * Kotlin's NoWhenBranchMatchedException as R8 merged it: the app's coded exception, thrown with
 * (false, 5) by a `when` that matched no branch.
 */
typealias UnmatchedBranchException = app.core.CodedException
