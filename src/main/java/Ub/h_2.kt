package Ub

/** kotlin.coroutines.CoroutineContext.Element under its shrunk name (a context's single element, as folds hand it on). */
typealias h_2 = kotlin.coroutines.CoroutineContext.Element
