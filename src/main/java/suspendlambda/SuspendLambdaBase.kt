package suspendlambda

/** The frame base of decompiled suspend lambdas, under this package's name. */
typealias SuspendLambdaBase = coroutines.SuspendLambdaBase
